/*
 * Adds horizontal gaps around items in a RecyclerView. The first item gets edgeSpacing on the left
 * and every other item gets spacing. Only the last item gets a right gap, equal to edgeSpacing.
 */
package app.ads;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int edgeSpacing;
    public final int spacing;

    public SpacingItemDecoration(int edgeSpacing, int spacing) {
        this.edgeSpacing = edgeSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // A view with no adapter position (-1), such as one being removed, keeps its current
        // offsets.
        if (childAdapterPosition == -1) {
            return;
        }
        int itemCount = state.getItemCount();

        // 左侧
        rect.left = (childAdapterPosition == 0) ? edgeSpacing : spacing;

        // 右侧（最后一项 padding 更大）
        rect.right = (childAdapterPosition == itemCount - 1) ? edgeSpacing : 0;
    }
}
