/*
 * Draws thin vertical divider bars between neighbouring items of a RecyclerView. getItemOffsets
 * reserves dividerWidth pixels to the right of each item that ends neither a grid row nor, for
 * other layouts, the list. onDraw then paints a bar in that gap using the shared paint, centred
 * vertically and dividerHeight tall. Both methods apply the same (position + 1) % spanCount test,
 * so the gaps and bars line up in grids. onDraw paints nothing when the layout manager is not a
 * GridLayoutManager.
 */
package app.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

public final class GridDividerDecoration extends RecyclerView.ItemDecoration {
    public final Context context;
    public final int color;
    public final float density;
    /**
     * 1dp truncated to whole pixels and raised to at least 1: density 0.75 gives (int) 0.75 = 0,
     * which is then raised to 1, while density 2.0 gives 2.
     */
    public final int dividerWidth;
    /**
     * 15dp truncated with no lower bound, e.g. density 2.75 gives (int) 41.25 = 41.
     */
    public final int dividerHeight;
    public final Paint paint;

    public GridDividerDecoration(Context context, int color) {
        super();
        // Dereferences context so a null argument fails here with a NullPointerException, before
        // any field is set.
        context.getClass();
        this.context = context;
        this.color = color;
        this.density = context.getResources().getDisplayMetrics().density;
        this.dividerWidth = RangesKt.coerceAtLeast((int) (1 * this.density), 1);
        this.dividerHeight = (int) (15 * this.density);
        Paint paint = new Paint(1);
        paint.setColor(color);
        this.paint = paint;
    }

    public GridDividerDecoration(Context context, int color, int mask, DefaultConstructorMarker marker) {
        // When bit 2 of mask is set, the gray resource colour replaces the color argument
        // entirely.
        this(context, (mask & 2) != 0 ? ContextCompat.getColor(context, ColorRes.gray_e8e8e8) : color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.getClass();
        view.getClass();
        parent.getClass();
        state.getClass();
        // A view with no adapter position (-1) gets no offset, which leaves outRect as passed in.
        int position = parent.getChildAdapterPosition(view);
        if (position != -1) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (!(layoutManager instanceof GridLayoutManager)) {
                // Every item except the last gets the right gap; with 5 items, positions 0 to 3
                // get it and position 4 does not.
                if (position < state.getItemCount() - 1) {
                    outRect.right = this.dividerWidth;
                    return;
                }
                return;
            }
            // Positions are counted, not span sizes: with spanCount 3, positions 2, 5 and 8 close
            // a row and get no gap.
            if ((position + 1) % ((GridLayoutManager) layoutManager).getSpanCount() != 0) {
                outRect.right = this.dividerWidth;
            }
        }
    }

    @Override
    public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        c.getClass();
        parent.getClass();
        state.getClass();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        if (gridLayoutManager != null) {
            int spanCount = gridLayoutManager.getSpanCount();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position != -1 && (position + 1) % spanCount != 0) {
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    layoutParams.getClass();
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
                    // The bar starts just past the child's right margin, so it sits inside the gap
                    // reserved by getItemOffsets.
                    int left = child.getRight() + params.rightMargin;
                    int right = left + this.dividerWidth;
                    // Vertical centre of the child; the bar extends half of dividerHeight above
                    // and below it.
                    int top = (child.getTop() + child.getBottom()) / 2;
                    int bottom = top + (this.dividerHeight / 2);
                    int top2 = top - (this.dividerHeight / 2);
                    // Example: top 100, bottom 200 and dividerHeight 41 give centre 150 and
                    // half-height 20, so the rect spans 130 to 170 and the odd pixel is dropped.
                    c.drawRect(left, top2, right, bottom, this.paint);
                }
            }
        }
    }
}
