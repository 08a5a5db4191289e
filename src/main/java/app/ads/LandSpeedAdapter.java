/*
 * Shows playback-speed entries in the landscape player's list, painting a row's speed text orange
 * when its entity is checked and white otherwise. The checked flag lives on the entities
 * themselves, and selectedPosition mirrors it: selectSpeed sets it, and so does binding any
 * checked row. selectSpeed flips the flags and notifies with a payload, which routes to the
 * payload bind overload so rows are only recolored and keep their text.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvofen.xytx.film.R;
import com.dorvofen.xytx.film.bean.PlayerSpeedEntity;
import com.dorvofen.xytx.film.databinding.PlayerLandSpeedAdapterBinding;

import java.util.List;

// 倍速
public final class LandSpeedAdapter extends BaseListAdapter<PlayerSpeedEntity, LandSpeedAdapter.LandSpeedHolder> {
    public final Context context;
    /**
     * Index of the checked row, or -1 while nothing is checked; selectSpeed reads -1 as "no old
     * row to uncheck".
     */
    public int selectedPosition;

    public LandSpeedAdapter(Context context) {
        super();
        this.context = context;
        this.selectedPosition = -1;
    }

    public static final class LandSpeedHolder extends RecyclerView.ViewHolder {
        public final PlayerLandSpeedAdapterBinding binding;

        public LandSpeedHolder(ViewGroup parent) {
            // Inflates with attachToParent false because the RecyclerView attaches the item view
            // itself.
            this(parent, PlayerLandSpeedAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public LandSpeedHolder(ViewGroup parent, PlayerLandSpeedAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public PlayerLandSpeedAdapterBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public LandSpeedHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new LandSpeedHolder(parent);
    }

    @Override 
    public void onBindViewHolder(LandSpeedHolder holder, int position, PlayerSpeedEntity item) {
        if (item != null) {
            holder.getBinding().tvSpeedText.setText(String.valueOf(item.getSpeedText()));
            if (item.getChecked()) {
                // Records the checked row's position, so a list that arrives with an entry already
                // checked stays in sync with selectSpeed.
                selectedPosition = holder.getLayoutPosition();
                holder.getBinding().tvSpeedText.setTextColor(ContextCompat.getColor(context, R.color.orange));
            } else {
                holder.getBinding().tvSpeedText.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        }
    }

    @Override 
    public void onBindViewHolder(LandSpeedHolder holder, int position, PlayerSpeedEntity item, List<Object> payloads) {
        // An empty payload list means a full rebind, handed to the base class; any payload, as
        // sent by selectSpeed, only recolors the row.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, item, payloads);
            return;
        }
        if (item != null) {
            if (item.getChecked()) {
                selectedPosition = holder.getLayoutPosition();
                holder.getBinding().tvSpeedText.setTextColor(ContextCompat.getColor(context, R.color.orange));
            } else {
                holder.getBinding().tvSpeedText.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        }
    }

    public final void selectSpeed(int speed) {
        // Picking the current row again does nothing. Otherwise, with row 1 selected and speed 3,
        // row 1 is unchecked and notified, then row 3 is checked and notified. speed is a list
        // index and must lie within getItems().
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
