/*
 * Shows episodes as cells labelled with their bare number and keeps track of one checked episode.
 * A full bind writes the text and selected state, and records the row as selectedPosition when
 * that episode is checked. selectItem unchecks the old entry, checks the new one and notifies both
 * rows with a payload, so the payload bind path only flips the selected state. selectedPosition is
 * shared by binding and selectItem, with -1 meaning nothing is checked.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvofen.xytx.film.bean.VideoEpisodeEntity;
import com.dorvofen.xytx.film.databinding.VideoItemEpisodeBinding;

import java.util.List;

public final class EpisodeGridAdapter extends BaseListAdapter<VideoEpisodeEntity, EpisodeGridAdapter.ViewHolder> {
    /**
     * Starts at -1 (none); written both while binding a checked episode and by selectItem.
     */
    public int selectedPosition = -1;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, VideoEpisodeEntity item) {
        bindEpisode(holder, position, item);
    }

    public void bindEpisode(ViewHolder holder,int position, VideoEpisodeEntity episode) {
        if (episode != null) {
            holder.getBinding().tvEpisode.setText(String.valueOf(episode.getEpisode()));
            holder.getBinding().tvEpisode.setSelected(episode.getChecked());
            if (episode.getChecked()) {
                // Remembers where the checked episode sits, so a later selectItem can find it and
                // uncheck it.
                selectedPosition = holder.getLayoutPosition();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @Nullable VideoEpisodeEntity item, @NonNull List<Object> payloads) {
        // A non-empty payload (selectItem sends 2) means only the checked flag changed, so the
        // episode text is left as it is.
        if(!payloads.isEmpty()){
            if (item != null) {
                holder.getBinding().tvEpisode.setSelected(item.getChecked());
            }
        }else {
            // An empty payload asks for a full rebind, which is left to the base class.
            super.onBindViewHolder(holder, position, item, payloads);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    public final void selectItem(int position) {
        // Positions outside the list are ignored.
        if (position < 0 || position >= getItems().size()) return;
        if (selectedPosition == position) return; //重复点击当前已选项，忽略

        // This bounds check skips an old selectedPosition that no longer fits, for example after a
        // shorter list was submitted.
        if (selectedPosition >= 0 && selectedPosition < getItems().size()) {
            getItems().get(selectedPosition).setChecked(false);
            notifyItemChanged(selectedPosition, 2);
        }

        // Example: selectedPosition 3, selectItem(5) unchecks and notifies row 3, then checks and
        // notifies row 5, leaving selectedPosition at 5.
        selectedPosition = position;
        getItems().get(position).setChecked(true);
        notifyItemChanged(position, 2);
    }


    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final VideoItemEpisodeBinding binding;


        public ViewHolder(ViewGroup parent, VideoItemEpisodeBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        public ViewHolder(ViewGroup parent) {
            // Inflates with attachToRoot false, because RecyclerView adds the item view to the
            // parent itself.
            this(parent,
                    VideoItemEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent,
                            false));
        }

        public final VideoItemEpisodeBinding getBinding() {
            return binding;
        }
    }
}
