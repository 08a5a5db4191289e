/*
 * Shows a list of episodes in a five-column grid inside a Material bottom sheet and reports the
 * tapped episode's position through a callback. The sheet is sized to fill the screen below an
 * anchor view in the host activity, found by containerId, and opened fully expanded with no
 * dimming. The view binding lives from onCreateView to onDestroyView, while the lazily made grid
 * adapter lasts for the whole fragment. setupRecyclerView wires up the adapter, spacing, click
 * handling and data, then scrolls to currentPosition. Sizing runs in onStart, once the dialog and
 * its sheet container exist.
 */
package app.ads;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorvofen.xytx.film.bean.VideoEpisodeEntity;
import com.dorvofen.xytx.film.databinding.DialogSelectEpisodeBinding;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/**
 * 剧集选择底部弹窗
 */
public final class EpisodeSelectDialog extends BottomSheetDialogFragment {
    
    /**
     * Id of a view in the host activity; the sheet spans from that view's bottom edge to the
     * bottom of the screen.
     */
    public final int containerId;

    public final List<VideoEpisodeEntity> episodes;
    /**
     * Index to scroll to on open. It is ignored unless it lies within episodes, so the -1 from the
     * no-argument constructor skips scrolling.
     */
    public final int currentPosition;
    /**
     * Called with the tapped position only when the tapped episode was not already checked.
     */
    public final Function1<Integer, ?> onEpisodeSelected;
    /**
     * Built on the first getAdapter call and kept for the fragment's life, so it outlives any
     * single view.
     */
    public final Lazy<EpisodeGridAdapter> adapterLazy = LazyKt.lazy(EpisodeSelectDialog::createAdapter);
    
    public DialogSelectEpisodeBinding binding;
    
    public EpisodeSelectDialog(int containerId,List<VideoEpisodeEntity> episodes, int currentPosition, Function1<Integer, ?> onEpisodeSelected) {
        super();
        this.containerId = containerId;
        this.episodes = episodes;
        this.currentPosition = currentPosition;
        this.onEpisodeSelected = onEpisodeSelected;
    }

    /**
     * For the fragment manager when it rebuilds the sheet; with no episodes and no callback, the
     * rebuilt sheet closes at once.
     */
    public EpisodeSelectDialog() {
        this(0, Collections.emptyList(), -1, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a callback, a tap on an unchecked episode would have nothing to report to, so
        // the sheet is closed before it shows.
        if (onEpisodeSelected == null) {
            dismiss();
        }
    }

    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSelectEpisodeBinding.inflate(inflater);
        return binding.getRoot();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        setupCloseButton();

    }
    
    public final EpisodeGridAdapter getAdapter() {
        return adapterLazy.getValue();
    }

    public final DialogSelectEpisodeBinding getBinding() {
        // Throws NullPointerException if used after onDestroyView has cleared the field or before
        // onCreateView has set it.
        return Objects.requireNonNull(binding);
    }

    public static EpisodeGridAdapter createAdapter() {
        return new EpisodeGridAdapter();
    }

    public final void setupCloseButton() {
        getBinding().ivClose.setOnClickListener(v -> onCloseClick(this, v));
    }

    public static void onCloseClick(EpisodeSelectDialog dialog, View view) {
        dialog.dismiss();
    }

    public final void setupRecyclerView() {
        getBinding().rvEpisode.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        getBinding().rvEpisode.setAdapter(getAdapter());
        
        // 添加间距 (10dp)
        if (getBinding().rvEpisode.getItemDecorationCount() == 0) {
            // Only one spacing decoration is added, so running setup again on the same
            // RecyclerView does not widen the gaps. The 10dp is converted with the system display
            // density and then rounded; for example, density 2.75 gives 27.5, which rounds to 28
            // pixels.
            getBinding().rvEpisode.addItemDecoration(new GridSpaceItemDecoration(
                    MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics())),
                    false
            ));
        }
        
        getAdapter().setOnItemClickListener((adapter, view, position) -> handleItemClick(this, adapter, view, position));

        // 设置数据
        getAdapter().submitList(episodes);
        
        // 滚动到当前选中项
        if (currentPosition >= 0 && currentPosition < episodes.size()) {
            // Posted so the scroll runs on a later pass of the main thread, after this setup has
            // finished.
            getBinding().rvEpisode.post(() ->  scrollToCurrentPosition(this));
        }
    }


    public static void scrollToCurrentPosition(EpisodeSelectDialog dialog) {
        dialog.getBinding().rvEpisode.scrollToPosition(dialog.currentPosition);
    }

    public static void handleItemClick(EpisodeSelectDialog dialog, BaseListAdapter adapter, View view, int position) {
        // getOrNull yields null for a position outside the current items, so such a click is
        // dropped.
        VideoEpisodeEntity entity = CollectionsKt.getOrNull(dialog.getAdapter().getItems(), position);
        if (entity == null) {
            return;
        }

        // Tapping the episode that is already checked just closes the sheet without calling back.
        // Any other episode is first marked selected in the adapter, then reported, and then the
        // sheet closes.
        if (entity.getChecked()) {
            dialog.dismiss();
        } else {
            dialog.getAdapter().selectItem(position);
            dialog.onEpisodeSelected.invoke(position);
            dialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        configureBottomSheet();
    }
    
    public final void configureBottomSheet() {
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            // The Material container that holds this fragment's view inside the dialog; its size
            // and behaviour are set below.
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                View anchorView = requireActivity().findViewById(containerId);
                if (anchorView != null) {
                    // 检查 anchorView 是否已经布局完成
                    if (anchorView.getHeight() == 0) {
                        // A zero-height anchor that is already laid out with no layout pending
                        // will stay at zero, so sizing uses it now. In that case the sheet starts
                        // at the anchor's top edge.
                        if (anchorView.isLaidOut() && !anchorView.isLayoutRequested()) {
                            layoutSheetWhenReady(this, bottomSheet, anchorView);
                        } else {
                            // 如果高度为0，说明还没布局完成，监听布局变化
                            anchorView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                @Override
                                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                                         int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                    // The listener removes itself first, so sizing happens once
                                    // rather than on every later layout of the anchor.
                                    v.removeOnLayoutChangeListener(this);
                                    configurePeekHeight(bottomSheet, v);
                                }
                            });
                        }
                    } else {
                        // 如果高度不为0，直接配置
                        configurePeekHeight(bottomSheet, anchorView);
                    }
                    // 设置底部sheet背景为透明
                    bottomSheet.setBackgroundColor(Color.TRANSPARENT);

                    // 获取窗口对象并设置透明背景
                    Window window = bottomSheetDialog.getWindow();
                    // A zero dim amount leaves the activity behind undarkened, and together with
                    // the transparent sheet set above, only the fragment's own layout is drawn.
                    if (window != null) {
                        // 设置窗口背景为透明
                        window.setDimAmount(0f); // 移除灰色蒙版
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 设置高度为内容高度
                        window.setGravity(Gravity.BOTTOM); // 设置重力为底部
                    }
                    
                    Window window2 = bottomSheetDialog.getWindow();
                    if (window2 != null) {
                        window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 设置高度为内容高度
                        window2.setGravity(Gravity.BOTTOM); // 设置重力为底部
                        
                        // 也可以在这里设置窗口背景为透明
                        window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                }
            }
        }
    }

    public static final void layoutSheetWhenReady(EpisodeSelectDialog dialog, FrameLayout frameLayout, View view) {
        dialog.configurePeekHeight(frameLayout, view);
    }

    public final void configurePeekHeight(FrameLayout bottomSheet, View anchorView) {
        // 获取anchorView的底部位置（相对于屏幕）
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // Bottom edge of the anchor in screen pixels; for example, a top at 300 with a height of
        // 700 gives 1000.
        int anchorViewBottom = location[1] + anchorView.getHeight();

        // 然后获取屏幕总高度
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        
        // 计算bottomSheet的高度：从anchorView底部到屏幕底部的距离
        int bottomSheetHeight = screenHeight - anchorViewBottom;
        // With a 2400-pixel screen and that anchor, the sheet gets 1400 pixels. An anchor reaching
        // past the bottom of the screen would give a negative value, which is clamped to 0.
        bottomSheetHeight = RangesKt.coerceAtLeast(bottomSheetHeight, 0);
        
        // 设置bottomSheet的高度
        ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
        params.height = bottomSheetHeight;
        bottomSheet.setLayoutParams(params);
        
        // 获取BottomSheetBehavior
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        // Peek and max height both equal the computed height and the collapsed state is skipped,
        // so the sheet has a single open size; being hideable lets a downward drag close it.
        behavior.setDraggable(true);
        behavior.setHideable(true);

        behavior.setSkipCollapsed(true);
        
        behavior.setPeekHeight(bottomSheetHeight);
        
        behavior.setMaxHeight(bottomSheetHeight);
        
        // State 3 is the library's expanded state, so the sheet opens at its full computed height.
        behavior.setState(3);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view tree is not held while the fragment lives on; getBinding
        // throws after this.
        binding = null;
    }
}
