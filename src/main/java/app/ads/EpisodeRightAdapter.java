/*
 * Lists episodes as labelled rows for the side dialog and keeps one row checked. A full bind
 * writes the label and selected state and notes the checked row in selectedPosition. selectItem
 * clears the previous row, marks the new one and sends payload 2 for both. The payload bind then
 * only updates the selected state. -1 means no row is checked.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvofen.xytx.film.bean.VideoEpisodeEntity;
import com.dorvofen.xytx.film.databinding.ItemEpisodeRightBinding;

import java.util.List;

public final class EpisodeRightAdapter
        extends BaseListAdapter<VideoEpisodeEntity, EpisodeRightAdapter.ViewHolder>{
    /**
     * Holds -1 until a checked episode is bound or selectItem runs.
     */
    public int selectedPosition = -1;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, VideoEpisodeEntity item) {
        bindEpisode(holder, position, item);
    }

    public void bindEpisode(@NonNull  ViewHolder holder, int position, VideoEpisodeEntity item) {
        if (item != null) {
            // The episode number is wrapped in a Chinese "episode N" label, so episode 7 reads
            // 第7集.
            holder.getBinding().tvEpisode.setText("第" + item.getEpisode() + "集");
            holder.getBinding().tvEpisode.setSelected(item.getChecked());
            if (item.getChecked()) {
                // Saves the checked row's layout position, so selectItem can clear it later.
                selectedPosition = holder.getLayoutPosition();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @Nullable VideoEpisodeEntity item, @NonNull List<Object> payloads) {
        // A payload means only the checked flag changed, so the label text is kept.
        if(!payloads.isEmpty()){
            if (item != null) {
                holder.getBinding().tvEpisode.setSelected(item.getChecked());
            }
        } else {
            super.onBindViewHolder(holder, position, item,payloads);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public final void selectItem(int position) {
        // Rejects negative positions and positions past the end.
        if (position < 0 || position >= getItems().size()) return;
        if (selectedPosition == position) return; //重复点击当前已选项，忽略

        // Skips clearing when selectedPosition is -1 or points past the current list.
        if (selectedPosition >= 0 && selectedPosition < getItems().size()) {
            getItems().get(selectedPosition).setChecked(false);
            notifyItemChanged(selectedPosition, 2);
        }

        selectedPosition = position;
        getItems().get(position).setChecked(true);
        // Example: with row 2 checked, selectItem(4) clears row 2, sets row 4 and notifies both,
        // leaving selectedPosition at 4.
        notifyItemChanged(position, 2);
    }


    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemEpisodeRightBinding binding;


        public ViewHolder(ViewGroup parent, ItemEpisodeRightBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        public ViewHolder(ViewGroup parent) {
            // The layout is inflated against the parent without attaching it; RecyclerView
            // attaches it itself.
            this(parent, ItemEpisodeRightBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,
                    false));
        }

        public final ItemEpisodeRightBinding getBinding() {
            return binding;
        }
    }
}
