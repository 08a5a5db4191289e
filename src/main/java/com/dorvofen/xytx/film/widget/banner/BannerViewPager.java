/*
 * Wraps a ViewPager2, a row of dot views built from the adapter's item count, and a timer that
 * turns pages. Callers chain the setters, calling setAdapter before setOnItemClickListener and
 * create, and then call refreshData with items. The loop is a Runnable posted on this view that
 * reposts itself every interval ms. A lifecycle given to setLifecycle starts the loop on resume
 * and stops it on pause, and detaching from the window stops it too. When a corner radius is set,
 * dispatchDraw clips the children to a rounded rectangle.
 */
package com.dorvofen.xytx.film.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvofen.xytx.film.R;

import java.util.List;

import app.ads.AppLayouts;

/**
 * A banner: the pages of its BannerAdapter in a ViewPager2 (bvp_layout), a row of indicator dots,
 * and a turn to the next page every interval ms while its lifecycle is resumed.
 */
public class BannerViewPager extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager2 viewPager;
    private final LinearLayout indicatorView;
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();
    private BannerAdapter adapter;
    private Lifecycle lifecycle;
    /**
     * Dot radius in pixels: each dot is twice this wide, with a gap of twice this before every dot
     * but the first.
     */
    private int indicatorRadius = 4;
    /**
     * Both colours stay 0, which is transparent, until setIndicatorSliderColor runs. Dots are
     * coloured when they are built, so set the colours before create or refreshData.
     */
    private int checkedColor;
    private int normalColor;
    private int cornerX;
    private int cornerY;
    /**
     * Milliseconds between page turns. The value is read at each post, so setInterval takes effect
     * from the next post.
     */
    private long interval = 3000;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // Wraps back to 0 after the last page: with 3 pages, item 2 moves to (2+1)%3 = 0. With
            // 0 or 1 page it does not move but keeps rescheduling.
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            // Reposts even when nothing moved, so pages added later start turning without
            // restarting the loop.
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public BannerViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(AppLayouts.bvp_layout, this, true);
        viewPager = findViewById(R.id.vp_main);
        indicatorView = findViewById(R.id.indicator_view);
        // Dots follow every page change, whether it comes from a swipe, the timer or
        // setCurrentItem.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /** Turns pages only while this lifecycle is resumed. */
    public BannerViewPager setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // Only resume and pause are handled, and nothing starts here. A lifecycle that is already
        // resumed waits for refreshData or its next resume.
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                startLoop();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager setAdapter(BannerAdapter adapter) {
        // Only stores the adapter; it reaches the ViewPager2 in create.
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager setPageMargin(int margin) {
        // ViewPager2 holds one transformer, so this replaces any earlier one.
        viewPager.setPageTransformer(new MarginPageTransformer(margin));
        return this;
    }

    public BannerViewPager setIndicatorSliderRadius(int radius) {
        this.indicatorRadius = radius;
        return this;
    }

    public BannerViewPager setIndicatorSliderColor(int checkedColor, int normalColor) {
        this.checkedColor = checkedColor;
        this.normalColor = normalColor;
        return this;
    }

    /** Rounds the banner's corners with these x and y radii. */
    public BannerViewPager setRoundCorner(int radiusX, int radiusY) {
        this.cornerX = radiusX;
        this.cornerY = radiusY;
        // invalidate makes dispatchDraw run again with the new radii.
        invalidate();
        return this;
    }

    public BannerViewPager setInterval(int interval) {
        // A turn that is already scheduled keeps the old delay; the new value applies from the
        // following post.
        this.interval = interval;
        return this;
    }

    /** Lets the neighbouring pages show by these widths on the left and right. */
    public BannerViewPager setPadding(int left, int right) {
        // Treats ViewPager2's first child as its RecyclerView. Setting clipToPadding to false lets
        // pages draw into the padding instead of being cut at it.
        RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
        pages.setPadding(left, 0, right, 0);
        pages.setClipToPadding(false);
        return this;
    }

    public BannerViewPager setOnItemClickListener(OnPageClickListener listener) {
        // The listener is stored on the adapter, so setAdapter must run first.
        adapter.onPageClickListener = listener;
        return this;
    }

    public void create() {
        // The dots are built from the item count of the adapter just attached.
        viewPager.setAdapter(adapter);
        buildIndicator();
    }

    public void refreshData(List<?> data) {
        adapter.setData(data);
        buildIndicator();
        // With no lifecycle the loop always starts. With one, it starts only if the lifecycle is
        // already resumed; otherwise onResume starts it.
        if (lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            startLoop();
        }
    }

    public List<?> getData() {
        return adapter.getData();
    }

    private void startLoop() {
        // Removing first leaves a single pending post, so repeated starts never make the pages
        // turn faster.
        stopLoop();
        postDelayed(nextPage, interval);
    }

    private void stopLoop() {
        removeCallbacks(nextPage);
    }

    private void buildIndicator() {
        indicatorView.removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorRadius * 2, indicatorRadius * 2);
            // For example, radius 4 gives 8×8 dots spaced 8 apart.
            params.setMarginStart(i == 0 ? 0 : indicatorRadius * 2);
            // Each dot gets its own drawable so updateIndicator can colour it alone.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            indicatorView.addView(dot, params);
        }
        // Rebuilding the dots fires no page selection, so they are coloured here at once.
        updateIndicator(viewPager.getCurrentItem());
    }

    /**
     * Casts each dot's background to the GradientDrawable that buildIndicator set. A position past
     * the last dot leaves every dot normalColor.
     */
    private void updateIndicator(int position) {
        for (int i = 0; i < indicatorView.getChildCount(); i++) {
            ((GradientDrawable) indicatorView.getChildAt(i).getBackground()).setColor(i == position ? checkedColor : normalColor);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // With both radii at 0 nothing is clipped and the children draw as usual.
        if (cornerX > 0 || cornerY > 0) {
            // The path and rectangle are reused fields, so no objects are allocated per frame.
            clipRect.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(clipRect, cornerX, cornerY, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-posting loop once the view leaves the window. A later lifecycle resume
        // starts it again.
        stopLoop();
        super.onDetachedFromWindow();
    }
}
