/*
 * Shows hot search words as a list, one tag text per item. onCreateViewHolder inflates a hot word
 * item layout and wraps it. onBindViewHolder casts the holder and item, and bindItem then writes
 * the word's search name into the tag view.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvofen.xytx.film.bean.HotSearchWordEntity;
import com.dorvofen.xytx.film.databinding.HotWordItemBinding;

/** 热搜 */
public final class HotWordAdapter extends BaseListAdapter {

    public final Context context;


    public HotWordAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        // Both casts throw ClassCastException if the list holds another holder or item type.
        bindItem((HotWordViewHolder) holder, position, (HotSearchWordEntity) item);
    }

    public void bindItem(@NonNull HotWordAdapter.HotWordViewHolder holder, int position, @Nullable HotSearchWordEntity bean) {
        // A null item leaves the recycled row showing whatever it displayed last.
        if (bean == null) return;
        holder.getBinding().tvTag.setText(String.valueOf(bean.getSearchName()));

    }

    public static final class HotWordViewHolder extends RecyclerView.ViewHolder {
        public final HotWordItemBinding binding;

        public HotWordViewHolder(@NonNull ViewGroup parent,@NonNull HotWordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final HotWordItemBinding getBinding() { return binding; }
    }

    @NonNull
    @Override
    public HotWordViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching, because the list attaches the row itself.
        return new HotWordViewHolder(parent,HotWordItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
