/*
 * Binds episode entities to cells of a RecyclerView episode picker, showing each episode's number
 * and styling the checked one with the checked background and colour while the others get the
 * plain background and unchecked colour. Full binds set both the text and the style, while binds
 * that carry payloads only restyle. Both bind paths record the layout position of any checked item
 * they draw in checkedPosition, so the field follows whichever item was last bound as checked.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvofen.xytx.film.bean.VideoEpisodeEntity;
import com.dorvofen.xytx.film.databinding.PlayerSelectEpisodeItemBinding;

import java.util.List;

public final class EpisodeSelectAdapter extends BaseListAdapter<VideoEpisodeEntity, RecyclerView.ViewHolder> {

    public final Context context;
    public final int checkedTextColor;
    public final int uncheckedTextColor;
    /**
     * Layout position of the last bound checked item; it stays -1 until one is bound.
     */
    public int checkedPosition;

    public EpisodeSelectAdapter(Context context) {
        this.context = context;
        this.checkedTextColor = ContextCompat.getColor(this.context, R.color.white);
        this.uncheckedTextColor = ContextCompat.getColor(this.context, R.color.color_868686);
        this.checkedPosition = -1;
    }

    public static final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final PlayerSelectEpisodeItemBinding binding;

        public EpisodeViewHolder(ViewGroup parent,
                                 PlayerSelectEpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final PlayerSelectEpisodeItemBinding getBinding() {
            return binding;
        }
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(parent,
                PlayerSelectEpisodeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable VideoEpisodeEntity item) {
        bindEpisode((EpisodeViewHolder) holder, position, item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable VideoEpisodeEntity item, @NonNull List<Object> payloads) {
        bindEpisodePayload((EpisodeViewHolder) holder, position, item, payloads);
    }

    public void bindEpisode(@NonNull EpisodeViewHolder holder, int position, @Nullable VideoEpisodeEntity item) {
        if (item == null) {
            return;
        }

        // In lists longer than ten, the last cell shows an ellipsis at a larger size instead of
        // its number. For example, with 12 items the cell at layout position 11 reads "···" while
        // positions 0 to 10 show their episode numbers. Lists of ten or fewer show every number.
        if (getItems().size() > 10 && holder.getLayoutPosition() == (getItemCount() - 1)) {
            holder.getBinding().tvEpisode.setText("···");
            holder.getBinding().tvEpisode.setTextSize(18f);
        } else {
            holder.getBinding().tvEpisode.setText(String.valueOf(item.getEpisode()));
            // The size is reset here because a recycled holder may still carry the 18sp set by the
            // ellipsis branch.
            holder.getBinding().tvEpisode.setTextSize(14f);
        }

        // Both branches set the background and colour, so a recycled holder never keeps the
        // previous item's style.
        if (item.getChecked()) {
            checkedPosition = holder.getLayoutPosition();
            holder.getBinding().tvEpisode.setBackgroundResource(R.drawable.bg_shape_episode_checked);
            holder.getBinding().tvEpisode.setTextColor(checkedTextColor);
        } else {
            holder.getBinding().tvEpisode.setBackgroundResource(R.drawable.bg_shape_episode_item);
            holder.getBinding().tvEpisode.setTextColor(uncheckedTextColor);
        }
    }

    public void bindEpisodePayload(@NonNull EpisodeViewHolder holder, int position, @Nullable VideoEpisodeEntity item, @NonNull List<Object> payloads) {
        // A non-empty payload means only the checked state needs redrawing, so the text and size
        // are left as they were.
        if (!payloads.isEmpty()) {
            if (item == null) {
                return;
            }
            if (item.getChecked()) {
                checkedPosition = holder.getLayoutPosition();
                holder.getBinding().tvEpisode.setBackgroundResource(R.drawable.bg_shape_episode_checked);
                holder.getBinding().tvEpisode.setTextColor(checkedTextColor);
            } else {
                holder.getBinding().tvEpisode.setBackgroundResource(R.drawable.bg_shape_episode_item);
                holder.getBinding().tvEpisode.setTextColor(uncheckedTextColor);
            }
        }
        super.onBindViewHolder(holder, position, item, payloads);
    }
}
