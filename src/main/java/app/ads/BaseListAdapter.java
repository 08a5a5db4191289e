/*
 * Wraps RecyclerView.Adapter so subclasses work with items instead of positions. The framework's
 * onCreateViewHolder and onBindViewHolder are final here and forward to the abstract versions,
 * passing getItem(position). The item list is owned by this class and meant to change through
 * submitList and addItems, which also notify the view. Click listeners are attached when a holder
 * is created and read the holder's binding position at click time, so a click after inserts or
 * moves reports the item's current index.
 */
package app.ads;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list adapter every screen list extends: it holds the items, creates holders through
 * onCreateViewHolder(context, parent, viewType), binds each item through onBindViewHolder(holder,
 * position, item) and reports item and child clicks with the holder's current position.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Receives the adapter, the clicked view and the item's position. */
    public interface OnItemClickListener<T> {
        void onClick(@NonNull BaseListAdapter<T, ?> adapter, @NonNull View view, int position);
    }

    /**
     * Holds copies of submitted elements in a list owned by the adapter; submitList and addItems
     * keep it and the view's notifications in step.
     */
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;
    /**
     * Keyed by child view id, with one listener per id.
     */
    private final SparseArray<OnItemClickListener<T>> childClickListeners = new SparseArray<>();

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(@NonNull VH holder, int position, @Nullable T item);

    /** A non-empty payload list lands here; by default the item is bound in full. */
    public void onBindViewHolder(@NonNull VH holder, int position, @Nullable T item, @NonNull List<Object> payloads) {
        onBindViewHolder(holder, position, item);
    }

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The subclass inflates with the parent, so its holder can use the parent's context and
        // layout params.
        VH holder = onCreateViewHolder(parent.getContext(), parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            // The binding position is read at click time. It is NO_POSITION while the holder is
            // being removed or not yet bound, and such clicks are dropped.
            int position = holder.getBindingAdapterPosition();
            // The item listener field is read at click time, so it can be set or replaced at any
            // time and still reach existing holders.
            if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onClick(this, v, position);
            }
        });
        for (int i = 0; i < childClickListeners.size(); i++) {
            OnItemClickListener<T> listener = childClickListeners.valueAt(i);
            // The child listeners are copied into each holder here, at creation time.
            View child = holder.itemView.findViewById(childClickListeners.keyAt(i));
            // A layout without a view of that id simply gets no child listener, and no error is
            // raised.
            if (child != null) {
                child.setOnClickListener(v -> {
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onClick(this, v, position);
                    }
                });
            }
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        // The item passed on is null only for a position outside the list, which is why the
        // abstract bind accepts @Nullable.
        onBindViewHolder(holder, position, getItem(position));
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Non-empty payloads go to the four-argument
        // overload, which also does a full bind unless a subclass overrides it.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position, getItem(position));
        } else {
            onBindViewHolder(holder, position, getItem(position), payloads);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the backing list itself, not a copy; changing it directly sends no notify call to
     * the RecyclerView.
     */
    @NonNull
    public List<T> getItems() {
        return items;
    }

    /** The item at position, or null outside the list. */
    @Nullable
    public T getItem(int position) {
        // With three items, getItem(3) and getItem(-1) both return null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** Replaces the items (null clears them); commitCallback runs once the new list is in place. */
    public void submitList(@Nullable List<? extends T> list, @Nullable Runnable commitCallback) {
        // The new elements are copied in, so later changes to the caller's list don't reach the
        // adapter.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Redraws every row without item animations.
        notifyDataSetChanged();
        if (commitCallback != null) {
            // Runs synchronously, before submitList returns.
            commitCallback.run();
        }
    }

    public void submitList(@Nullable List<? extends T> list) {
        submitList(list, null);
    }

    /** Appends the items after the current ones. */
    public void addItems(@NonNull List<? extends T> list) {
        // The old size is the first inserted position. For example, with 5 items, adding 3
        // notifies the range starting at 5 with count 3, so rows 5 to 7 animate in; an empty list
        // notifies a range of 0.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    /** Clicks on the child view with this id, in holders created from now on. */
    public void setOnChildClickListener(int viewId, @NonNull OnItemClickListener<T> listener) {
        // SparseArray.put replaces any listener already registered for the same id.
        childClickListeners.put(viewId, listener);
    }
}
