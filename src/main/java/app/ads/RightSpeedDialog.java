/*
 * Shows a side dialog that lists playback speeds in a vertical RecyclerView and reports the chosen
 * speed through a callback. onCreate inflates the binding, styles the window, then wires the
 * lazily built LandSpeedAdapter, so binding must be set before setupRecyclerView runs. Once the
 * list is submitted, the entry whose speed equals currentSpeed is highlighted. A tap shows a
 * toast, marks the entry selected, passes its speed as a Float to onSpeedSelected and dismisses
 * the dialog.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvofen.xytx.film.bean.PlayerSpeedEntity;
import com.dorvofen.xytx.film.databinding.DialogSpeedRightBinding;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class RightSpeedDialog extends Dialog {
    public DialogSpeedRightBinding binding;
    public final Activity activity;
    public final List speeds;
    public final float currentSpeed;
    public final Function1 onSpeedSelected;
    /**
     * Built on the first getAdapter call, so the adapter is created only after activity has been
     * assigned.
     */
    public final Lazy adapter;

    public RightSpeedDialog(Activity activity, List speeds, float currentSpeed, Function1 onSpeedSelected) {
        super(activity, StyleRes.RightSpeedDialogStyle);
        // Null arguments fail here with a NullPointerException, before any field is assigned.
        activity.getClass();
        speeds.getClass();
        onSpeedSelected.getClass();
        this.activity = activity;
        this.speeds = speeds;
        this.currentSpeed = currentSpeed;
        this.onSpeedSelected = onSpeedSelected;
        this.adapter = LazyKt.lazy(() -> {
            return createAdapter(this);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSpeedRightBinding dialogSpeedRightBindingInflate = DialogSpeedRightBinding.inflate(LayoutInflater.from(this.activity));
        dialogSpeedRightBindingInflate.getClass();
        this.binding = dialogSpeedRightBindingInflate;
        if (dialogSpeedRightBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogSpeedRightBindingInflate = null;
        }
        setContentView(dialogSpeedRightBindingInflate.getRoot());
        applyWindowStyle();
        setupRecyclerView();
    }

    public final void applyWindowStyle() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0.4f);
            // Fixed width of 160dp, e.g. 480 pixels at density 3.
            window.setLayout((int) (160 * this.activity.getResources().getDisplayMetrics().density), -1);
            window.setGravity(8388629);
        }
    }

    public final void setupRecyclerView() {
        DialogSpeedRightBinding dialogSpeedRightBinding = this.binding;
        DialogSpeedRightBinding dialogSpeedRightBinding2 = null;
        if (dialogSpeedRightBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogSpeedRightBinding = null;
        }
        dialogSpeedRightBinding.rvSpeed.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
        DialogSpeedRightBinding dialogSpeedRightBinding3 = this.binding;
        if (dialogSpeedRightBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            dialogSpeedRightBinding2 = dialogSpeedRightBinding3;
        }
        dialogSpeedRightBinding2.rvSpeed.setAdapter(getAdapter());
        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            onSpeedClicked(this, adapter, view, position);
        });
        // Selection runs in the commit callback, so it applies to the submitted items rather than
        // an empty list.
        getAdapter().submitList(this.speeds, () -> {
            scrollToCurrentSpeed(this);
        });
    }

    public static LandSpeedAdapter createAdapter(RightSpeedDialog this$0) {
        return new LandSpeedAdapter(this$0.activity);
    }

    /**
     * position indexes the adapter's current items, which are the submitted speeds.
     */
    public static void onSpeedClicked(RightSpeedDialog this$0, BaseListAdapter adapter, View view, int position) {
        adapter.getClass();
        view.getClass();
        PlayerSpeedEntity playerSpeedEntity = (PlayerSpeedEntity) this$0.getAdapter().getItems().get(position);
        ToastHelper.showToast(this$0.activity, String.valueOf(playerSpeedEntity.getSpeedText()));
        this$0.getAdapter().selectSpeed(position);
        // The callback fires before dismiss, so it runs while the dialog is still showing.
        this$0.onSpeedSelected.invoke(Float.valueOf(playerSpeedEntity.getSpeed()));
        this$0.dismiss();
    }

    public static void scrollToCurrentSpeed(RightSpeedDialog this$0) {
        // Linear search that uses exact float equality against currentSpeed.
        Iterator it = this$0.speeds.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (((PlayerSpeedEntity) it.next()).getSpeed() == this$0.currentSpeed) {
                break;
            }
            i++;
        }
        // With no match, i is -1 and is raised to 0, so the first entry is selected: speeds 0.5,
        // 1.0, 1.5 with currentSpeed 1.25 select index 0.
        this$0.getAdapter().selectSpeed(RangesKt.coerceAtLeast(i, 0));
    }

    public final LandSpeedAdapter getAdapter() {
        return (LandSpeedAdapter) this.adapter.getValue();
    }
}
