/*
 * Shows a dialog on the right edge listing the given episodes, and reports the one the user picks.
 * onCreate inflates the layout and sets it as content, sizes the window, then calls
 * setupRecyclerView. setupRecyclerView wires a vertical list, the click handler and the episode
 * list, then posts a scroll that centres initialPosition. Tapping an unchecked episode checks it
 * in the adapter, passes its position to onSelect and closes the dialog; tapping the checked one
 * only closes it. The binding field must be set before any setup or scroll runs, or the null
 * checks throw.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvofen.xytx.film.R;
import com.dorvofen.xytx.film.bean.VideoEpisodeEntity;
import com.dorvofen.xytx.film.databinding.DialogEpisodeRightBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class EpisodeRightDialog extends Dialog {

    public final Activity activity;
    public final List<VideoEpisodeEntity> episodes;
    public final int initialPosition;
    /**
     * Receives the index of the newly chosen episode; it is not called when the already-checked
     * episode is tapped.
     */
    public final Function1<Integer, Unit> onSelect;

    /**
     * The adapter is built on the first getAdapter call and then reused for every later call.
     */
    public final Lazy adapterLazy;
    public DialogEpisodeRightBinding binding;

    public EpisodeRightDialog(
            Activity activity,
            List<VideoEpisodeEntity> episodes,
            int initialPosition,
            Function1<Integer, Unit> onSelect) {

        super(activity, R.style.RightSpeedDialogStyle);

        this.activity = activity;
        this.episodes = episodes;
        this.initialPosition = initialPosition;
        this.onSelect = onSelect;
        this.adapterLazy = LazyKt.lazy(EpisodeRightDialog::createAdapter);
    }
    
    public static EpisodeRightAdapter createAdapter() {
        return new EpisodeRightAdapter();
    }
    
    public final EpisodeRightAdapter getAdapter() {
        return (EpisodeRightAdapter) adapterLazy.getValue();
    }

    /**
     * 初始化 RecyclerView
     */
    public final void setupRecyclerView() {
        DialogEpisodeRightBinding binding = this.binding;
        // Throws if this runs before onCreate has assigned binding; the assignment after the throw
        // is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.rvEpisodeRight.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        DialogEpisodeRightBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.rvEpisodeRight.setAdapter(getAdapter());

        // Every click is routed to the static onItemClick together with this dialog.
        getAdapter().setOnItemClickListener((adapter, view, position) -> onItemClick(this, adapter, view, position));

        // selectItem later changes the checked flags of the entities held in the adapter's items.
        getAdapter().submitList(episodes);

        // Only scrolls for an index inside the list. The scroll is posted so it runs after the
        // current pass, once the list has a height.
        if(initialPosition >= 0 && initialPosition < episodes.size()){
            DialogEpisodeRightBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            binding3.rvEpisodeRight.post(() -> scrollToChecked(this));
        }
    }

    public static void onItemClick(EpisodeRightDialog dialog, BaseListAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // getOrNull returns null for an index outside the list, so such a click does nothing.
        VideoEpisodeEntity episode = (VideoEpisodeEntity) CollectionsKt.getOrNull(dialog.getAdapter().getItems(),position);
        if (episode == null) return;

        // Tapping the already-checked episode closes the dialog without calling onSelect.
        if(episode.getChecked()){
            dialog.dismiss();
            return;
        }

        // The adapter's checked state is updated before the caller is told about the new index and
        // the dialog is dismissed.
        dialog.getAdapter().selectItem(position);

        dialog.onSelect.invoke(position);
        dialog.dismiss();
    }

    public final void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.4f);
            // Width is 200dp in pixels; at density 2.0 that is 400 px.
            int width = (int) (200 * activity.getResources().getDisplayMetrics().density);
            window.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT);
            // Pins the panel to the end edge at full height, with the content behind it dimmed to
            // 0.4.
            window.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * 滚动到选中项
     */
    public static void scrollToChecked(EpisodeRightDialog dialog) {
        DialogEpisodeRightBinding binding = dialog.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        RecyclerView.LayoutManager layoutManager = binding.rvEpisodeRight.getLayoutManager();
        // setupRecyclerView installs a LinearLayoutManager before posting this scroll; if none is
        // set, this check throws.
        Intrinsics.checkNotNull(layoutManager, "null cannot be cast to non-null type androidx.recyclerview.widget.LinearLayoutManager");
        LinearLayoutManager layoutManager2 = (LinearLayoutManager) layoutManager;
        // 48dp item height, used to center the checked item
        int itemHeight = (int) (48 * dialog.activity.getResources().getDisplayMetrics().density);
        DialogEpisodeRightBinding binding2 = dialog.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // Offset that centres one row. Example: list 800 px, density 2 gives a 96 px row, so
        // offset is (800 - 96) / 2 = 352. The offset is kept at 0 or more when the list is shorter
        // than a row.
        int offset = RangesKt.coerceAtLeast((binding2.rvEpisodeRight.getHeight() - itemHeight) / 2, 0);
        // Scrolls to the index given at construction, not to the adapter's current
        // selectedPosition.
        layoutManager2.scrollToPositionWithOffset(dialog.initialPosition, offset);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DialogEpisodeRightBinding binding = DialogEpisodeRightBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        setContentView(binding.getRoot());
        
        // The window is sized before the list is filled and the centring scroll is posted.
        setupWindow();
        setupRecyclerView();
    }
}
