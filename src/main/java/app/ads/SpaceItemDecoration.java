/*
 * Converts dp to pixels once, then gives every placed row the same offsets.
 */
package app.ads;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Insets for the rows of a vertical list, given in dp: left and right on every row, and a top gap
 * above every row.
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int left;
    public final int top;
    public final int right;

    public SpaceItemDecoration(Context context, int leftDp, int topDp, int rightDp) {
        // Rounds to whole pixels: 5dp at density 2.75 is 13.75, which gives 14.
        float density = context.getResources().getDisplayMetrics().density;
        this.left = Math.round(leftDp * density);
        this.top = Math.round(topDp * density);
        this.right = Math.round(rightDp * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
            return;
        }
        // The bottom offset is 0, so the first row also has a top gap and the last row has none
        // below it.
        outRect.set(left, top, right, 0);
    }
}
