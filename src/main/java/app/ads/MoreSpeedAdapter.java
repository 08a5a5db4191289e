/*
 * Shows playback-speed entries in the grid of the player's more-options sheet, coloring a row's
 * text orange when its entity is checked and gray_1200 otherwise. Selection state is the checked
 * flag on each entity, with selectedPosition tracking the checked index. selectSpeed updates both
 * and notifies only the affected rows with a payload, so the payload bind overload just swaps
 * colors instead of rebinding the text.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvofen.xytx.film.R;
import com.dorvofen.xytx.film.bean.PlayerSpeedEntity;
import com.dorvofen.xytx.film.databinding.PlayerMoreSpeedAdapterBinding;

import java.util.List;

// 倍速
public final class MoreSpeedAdapter extends BaseListAdapter<PlayerSpeedEntity, MoreSpeedAdapter.MoreSpeedHolder> {
    public final Context context;
    /**
     * Starts at -1, meaning no row is checked yet; in that case selectSpeed only checks the new
     * row.
     */
    public int selectedPosition;

    public MoreSpeedAdapter(Context context) {
        super();
        this.context = context;
        this.selectedPosition = -1;
    }

    public static final class MoreSpeedHolder extends RecyclerView.ViewHolder {
        public final PlayerMoreSpeedAdapterBinding binding;

        public MoreSpeedHolder(ViewGroup parent) {
            // attachToParent is false because RecyclerView adds the inflated root to the list
            // itself.
            this(parent, PlayerMoreSpeedAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public MoreSpeedHolder(ViewGroup parent, PlayerMoreSpeedAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public PlayerMoreSpeedAdapterBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public MoreSpeedHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new MoreSpeedHolder(parent);
    }

    @Override 
    public void onBindViewHolder(MoreSpeedHolder holder, int position, PlayerSpeedEntity item) {
        if (item != null) {
            holder.getBinding().tvSpeedText.setText(String.valueOf(item.getSpeedText()));
            if (item.getChecked()) {
                // Keeps selectedPosition pointing at whichever row the data marks checked, even if
                // selectSpeed was never called.
                selectedPosition = holder.getLayoutPosition();
                holder.getBinding().tvSpeedText.setTextColor(ContextCompat.getColor(context, R.color.orange));
            } else {
                holder.getBinding().tvSpeedText.setTextColor(ContextCompat.getColor(context, R.color.gray_1200));
            }
        }
    }

    @Override 
    public void onBindViewHolder(MoreSpeedHolder holder, int position, PlayerSpeedEntity item, List<Object> payloads) {
        // Without a payload the base class performs the full bind; with one, only the text color
        // is refreshed.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, item, payloads);
            return;
        }
        if (item != null) {
            if (item.getChecked()) {
                selectedPosition = holder.getLayoutPosition();
                holder.getBinding().tvSpeedText.setTextColor(ContextCompat.getColor(context, R.color.orange));
            } else {
                holder.getBinding().tvSpeedText.setTextColor(ContextCompat.getColor(context, R.color.gray_1200));
            }
        }
    }

    public final void selectSpeed(int speed) {
        // Re-selecting the already selected row is ignored. From -1 only the new row is checked;
        // otherwise, e.g. moving from row 0 to row 2, row 0 is unchecked and notified first, then
        // row 2 checked and notified. speed is an index into getItems().
        if (selectedPosition == speed && selectedPosition != -1) return;
        if (selectedPosition == -1) {
            selectedPosition = speed;
            getItems().get(selectedPosition).setChecked(true);
            notifyItemChanged(speed, 2);
        } else {
            getItems().get(selectedPosition).setChecked(false);
            notifyItemChanged(selectedPosition, 2);
            selectedPosition = speed;
            getItems().get(speed).setChecked(true);
            notifyItemChanged(speed, 2);
        }
    }
}
