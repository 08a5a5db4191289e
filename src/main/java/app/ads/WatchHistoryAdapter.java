/*
 * Lists watch-history entries, and each row shows a video's title, cover image, aggregate text,
 * actors and play time. onCreateViewHolder inflates the history item layout. onBindViewHolder
 * casts the holder and item, and bindItem fills the row.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvofen.xytx.film.bean.WatchHistoryEntity;
import com.dorvofen.xytx.film.databinding.HistoryItemVideoBinding;

/** 观影历史栏目 */
public final class WatchHistoryAdapter extends BaseListAdapter {

    public final Context context;

    public WatchHistoryAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        // Throws ClassCastException if the list holds any other holder or item type.
        bindItem((WatchHistoryViewHolder) holder, position, (WatchHistoryEntity) item);
    }

    public void bindItem(@NonNull WatchHistoryAdapter.WatchHistoryViewHolder holder, int position, @Nullable WatchHistoryEntity bean) {
        // A null entry skips binding, so the reused row keeps its previous content.
        if (bean == null) return;
        // String.valueOf turns each field into text, and a null reference would show as the word
        // null.
        holder.getBinding().tvVideoTitle.setText(String.valueOf(bean.getVideoTitle()));
        // The cover loads through the shared image loader with the same fixed drawable the banner
        // adapter uses.
        ImageLoader.ImageLoaderHolder.getInstance().load(context, bean.getImgUrl(), holder.getBinding().ivCoverImage, AppDrawables.shape_e5e5e5_0dp);
        holder.getBinding().tvVideoSubTitle.setText(String.valueOf(bean.getAggregate()));
        holder.getBinding().tvVideoSub2Title.setText(String.valueOf(bean.getActors()));
        holder.getBinding().tvTime.setText(String.valueOf(bean.getPlayTime()));
    }

    public static final class WatchHistoryViewHolder extends RecyclerView.ViewHolder {
        public final HistoryItemVideoBinding binding;

        /**
         * The parent argument is accepted but not stored.
         */
        public WatchHistoryViewHolder(@NonNull ViewGroup parent, @NonNull HistoryItemVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final HistoryItemVideoBinding getBinding() { return binding; }
    }

    @NonNull
    @Override
    public WatchHistoryViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new WatchHistoryViewHolder(parent, HistoryItemVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
