/*
 * Shows each play line's name in a list and marks one as checked by swapping its background and
 * text color. The selection lives only in selectedPosition: onBindViewHolder compares each row's
 * position with it, and selectPosition redraws just the old and the new row.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvofen.xytx.film.bean.CloudSourceNameEntity;
import com.dorvofen.xytx.film.databinding.PlayerCloudSourceItemBinding;

/**
 * The film's play lines (sources) by name; the line at selectedPosition is shown checked, and -1
 * means none is.
 */
public final class CloudSourceAdapter extends BaseListAdapter<CloudSourceNameEntity, CloudSourceAdapter.SourceViewHolder> {

    public final Context context;
    public final int checkedTextColor;
    public final int uncheckedTextColor;
    /**
     * Holds a position, not an item, so replacing or appending items doesn't move it.
     */
    public int selectedPosition;

    public CloudSourceAdapter(Context context) {
        this.context = context;
        // Both colors are resolved once, from the context given to the constructor.
        this.checkedTextColor = ContextCompat.getColor(this.context, R.color.white);
        this.uncheckedTextColor = ContextCompat.getColor(this.context, R.color.color_868686);
        this.selectedPosition = -1;
    }

    public static final class SourceViewHolder extends RecyclerView.ViewHolder {
        public final PlayerCloudSourceItemBinding binding;

        public SourceViewHolder(PlayerCloudSourceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final PlayerCloudSourceItemBinding getBinding() {
            return binding;
        }
    }

    @NonNull
    @Override
    public SourceViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new SourceViewHolder(
                PlayerCloudSourceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SourceViewHolder holder, int position, @Nullable CloudSourceNameEntity item) {
        // A null item comes only from a position outside the list; the row is then left as it was.
        if (item == null) {
            return;
        }
        holder.getBinding().tvSourceName.setText(item.getName());
        // Both branches set the background and the color, because a recycled row may still carry
        // the checked look from another position.
        if (position == selectedPosition) {
            holder.getBinding().tvSourceName.setBackgroundResource(R.drawable.bg_shape_episode_checked);
            holder.getBinding().tvSourceName.setTextColor(checkedTextColor);
        } else {
            holder.getBinding().tvSourceName.setBackgroundResource(R.drawable.bg_shape_episode_item);
            holder.getBinding().tvSourceName.setTextColor(uncheckedTextColor);
        }
    }

    /** Checks the line at position; the line checked before is redrawn unchecked. */
    public final void selectPosition(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        // The old row is redrawn only when it lies inside the list, so the first selection from -1
        // skips it. For example, going from 2 to 4 redraws rows 2 and 4.
        if (previous >= 0 && previous < getItemCount()) {
            notifyItemChanged(previous);
        }
        // The new position is passed on without a range check.
        notifyItemChanged(position);
    }
}
