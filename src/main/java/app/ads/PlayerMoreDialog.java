/*
 * Builds a bottom sheet from which the viewer picks a playback speed in a six-column grid or opens
 * a second sheet of report reasons. The constructor inflates the layout, wires the clicks and
 * fills the grid, and show() displays the sheet. Once the speed list is submitted, the entry equal
 * to currentSpeed is checked. Tapping a speed shows a toast, moves the check, passes the speed to
 * onSpeedSelected and closes the sheet. The report path closes this sheet, opens a new one with
 * five fixed reasons, and passes the tapped reason text to onReportSelected.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorvofen.xytx.film.R;
import com.dorvofen.xytx.film.bean.PlayerSpeedEntity;
import com.dorvofen.xytx.film.databinding.DialogPlayerMoreBinding;
import com.dorvofen.xytx.film.databinding.DialogReportBinding;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import unnamed.VideoPlayer;

public final class PlayerMoreDialog {
    public final Context context;
    public final float currentSpeed; // 当前倍速
    public final List<PlayerSpeedEntity> speeds;
    public final VideoPlayer host;
    public final Function1<Float, Unit> onSpeedSelected;
    public final Function1<String, Unit> onReportSelected;
    public final BottomSheetDialog dialog;
    public final DialogPlayerMoreBinding binding;
    public final Lazy<MoreSpeedAdapter> adapterLazy;

    public PlayerMoreDialog(Context context, float currentSpeed, List speeds, VideoPlayer host, Function1 onSpeedSelected, Function1 onReportSelected) {
        this.context = context;
        this.currentSpeed = currentSpeed;
        this.speeds = speeds;
        this.host = host;
        this.onSpeedSelected = onSpeedSelected;
        this.onReportSelected = onReportSelected;
        // Must be assigned before setupSpeedList runs below, because that call reads getAdapter();
        // the adapter is therefore created during construction.
        this.adapterLazy = LazyKt.lazy(() -> {
            return new MoreSpeedAdapter(this.context);
        });
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.Theme_BottomSheetDialog_NoEdgePadding);
        this.dialog = bottomSheetDialog;
        DialogPlayerMoreBinding layoutPlayerMoreBinding = DialogPlayerMoreBinding.inflate(LayoutInflater.from(context));
        this.binding = layoutPlayerMoreBinding;
        bottomSheetDialog.setContentView(layoutPlayerMoreBinding.getRoot());
        // Each time the sheet is shown, removeSheetPadding clears the padding of the material
        // container view.
        bottomSheetDialog.setOnShowListener(di -> removeSheetPadding(PlayerMoreDialog.this, di));
        Window window = bottomSheetDialog.getWindow();
        if (null != window) {
            window.setFlags(512, 512);
        }
        layoutPlayerMoreBinding.tvSpeed.setOnClickListener(v -> onCancelClicked(PlayerMoreDialog.this, v));
        layoutPlayerMoreBinding.tvReport.setOnClickListener(v -> onReportButtonClicked(PlayerMoreDialog.this, v));
        setupSpeedList();
    }

    public final MoreSpeedAdapter getAdapter() {
        return this.adapterLazy.getValue();
    }

    public final void show() {
        this.dialog.show();
    }

    // 去掉容器的padding
    public static void removeSheetPadding(PlayerMoreDialog dialog, DialogInterface di) {
        // If no view with the container id is found, the padding is left as it is.
        View view = dialog.dialog.findViewById(com.google.android.material.R.id.container);
        if (view != null) {
            view.setPadding(0, 0, 0, 0);
        }
    }

    public final void showReportDialog(Context context) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        DialogReportBinding layoutReportBinding = DialogReportBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(layoutReportBinding.getRoot());
        Window window = dialog.getWindow();
        if (null != window) {
            window.setFlags(512, 512);
        }
        // Each pair ties a reason label to its TextView; the label is both the displayed text and
        // the exact string sent to onReportSelected on tap.
        for (Pair pair : CollectionsKt.listOf(new Pair[]{TuplesKt.to("内容违规", layoutReportBinding.tvReport1), TuplesKt.to("侵权盗版", layoutReportBinding.tvReport2), TuplesKt.to("播放异常", layoutReportBinding.tvReport3), TuplesKt.to("广告骚扰", layoutReportBinding.tvReport4), TuplesKt.to("其他", layoutReportBinding.tvReport5)})) {
            String component1 = (String) pair.component1();
            TextView component2 = (TextView) pair.component2();
            component2.setText(component1);
            component2.setOnClickListener((View view) -> {
                onReportItemClicked(PlayerMoreDialog.this, component1, dialog, view);
            });
        }
        dialog.show();
    }

    // 开始弹窗时，选中当前倍速
    public static void preselectCurrentSpeed(PlayerMoreDialog dialog) {
        // Linear search for the first entity whose speed equals currentSpeed exactly (float ==),
        // leaving i at that index, or at -1 when nothing matches.
        Iterator<PlayerSpeedEntity> it = dialog.speeds.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (it.next().getSpeed() == dialog.currentSpeed) {
                break;
            } else {
                i++;
            }
        }
        // A missing match falls back to the first row: with speeds 0.5, 1.0, 1.5 and currentSpeed
        // 1.0, i is 1; with currentSpeed 3.0, i is -1 and becomes 0.
        int position = RangesKt.coerceAtLeast(i, 0);
        dialog.getAdapter().selectSpeed(position);
    }

    public final void setupSpeedList() {
        // Six columns, so the speeds wrap onto a new row after every sixth entry.
        this.binding.rvSpeed.setLayoutManager(new GridLayoutManager(this.context, 6));
        this.binding.rvSpeed.addItemDecoration(new GridDividerDecoration(this.context, 0, 2, null));
        this.binding.rvSpeed.setAdapter(getAdapter());
        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            onSpeedItemClicked(PlayerMoreDialog.this, adapter, view, position);
        });
        // Preselection is passed as the submit callback, so selectSpeed, which indexes getItems(),
        // runs only after this list has been submitted.
        getAdapter().submitList(speeds, () -> {
            preselectCurrentSpeed(PlayerMoreDialog.this);
        });
    }

    // 选中菜单/举报
    public static void onReportItemClicked(PlayerMoreDialog dialog, String reason, BottomSheetDialog reportDialog, View v) {
        // The reason is delivered before the report sheet closes.
        dialog.onReportSelected.invoke(reason);
        reportDialog.dismiss();
    }

    public static void onReportButtonClicked(PlayerMoreDialog moreDialog, View v) {
        // The more sheet is closed before the report sheet opens, so only one sheet is visible at
        // a time.
        moreDialog.dialog.dismiss();
        moreDialog.showReportDialog(moreDialog.context);
    }

    public static void onSpeedItemClicked(PlayerMoreDialog dialog, BaseListAdapter adapter, View v, int position) {
        // The entity is read before selectSpeed, so the toast and the callback use the tapped
        // row's values; position is the adapter index from the click listener.
        PlayerSpeedEntity dataBean = dialog.getAdapter().getItems().get(position);
        ToastHelper.show(dialog.context, String.valueOf(dataBean.getSpeedText()));
        dialog.getAdapter().selectSpeed(position);
        dialog.onSpeedSelected.invoke(dataBean.getSpeed());
        // Dismissal comes last, after the new speed has been passed to onSpeedSelected.
        dialog.dialog.dismiss();
    }

    public static void onCancelClicked(PlayerMoreDialog dialog, View v) {
        dialog.dialog.dismiss();
    }
}
