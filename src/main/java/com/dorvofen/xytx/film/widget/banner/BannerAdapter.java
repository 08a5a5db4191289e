/*
 * Base adapter for BannerViewPager pages. It owns the item list and the click listener that
 * BannerViewPager sets, and leaves subclasses only the layout id, holder creation and binding. The
 * framework's create and bind methods are final, so every page is forced to full size and gets the
 * same click handling.
 */
package com.dorvofen.xytx.film.widget.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a BannerViewPager: each page inflates getLayoutId, gets its holder from
 * onCreateViewHolder(parent, itemView, viewType) and is filled by bindItem.
 */
public abstract class BannerAdapter<T> extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * setData copies items into this list, so later changes to the caller's list are not seen
     * until setData runs again.
     */
    private final List<T> data = new ArrayList<>();
    /**
     * Package-private so BannerViewPager can set it. While it is null, clicks are ignored.
     */
    BannerViewPager.OnPageClickListener onPageClickListener;

    public abstract int getLayoutId(int viewType);

    @NonNull
    public abstract BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @NonNull View itemView, int viewType);

    public abstract void bindItem(BannerViewHolder holder, T data, int position, int size);

    @NonNull
    @Override
    public final BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 needs every page to fill it.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BannerViewHolder holder = onCreateViewHolder(parent, itemView, viewType);
        itemView.setOnClickListener(v -> {
            // The position is read at click time because it can change after binding. During a
            // data change it is NO_POSITION, and the click is skipped.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && onPageClickListener != null) {
                onPageClickListener.onPageClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        // Subclasses also get the item count, so a subclass can show position 1 of size 5 as
        // "2/5".
        bindItem(holder, data.get(position), position, data.size());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the live list. Changing it directly skips notifyDataSetChanged and leaves the pager
     * and the dots out of step.
     */
    public List<T> getData() {
        return data;
    }

    public void setData(List<? extends T> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }
}
