/*
 * Binds film-type entities as selectable labels in a RecyclerView, giving the checked one a
 * background drawable and the checked colour, and the others no background and the unchecked
 * colour. selectItem moves the checked flag between items and asks for payload rebinds of the
 * affected positions. The payload bind path serves those rebinds by restyling without resetting
 * the name. checkedPosition is set by selectItem and by every bind of a checked item, and it is
 * the index that selectItem unchecks next.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvofen.xytx.film.bean.FilmTypeEntity;
import com.dorvofen.xytx.film.databinding.CategorySelectTypeItemBinding;

import java.util.List;

public final class TypeSelectAdapter extends BaseListAdapter<FilmTypeEntity, RecyclerView.ViewHolder> {

    public final Context context;
    public final int checkedTextColor;
    public final int uncheckedTextColor;
    /**
     * A value of -1 means no item is known to be checked; selectItem relies on this field indexing
     * the checked entry in getItems().
     */
    public int checkedPosition;

    public TypeSelectAdapter(Context context) {
        this.context = context;
        this.checkedTextColor = ContextCompat.getColor(this.context, R.color.color_3399ff);
        this.uncheckedTextColor = ContextCompat.getColor(this.context, R.color.gray_171725);
        this.checkedPosition = -1;
    }

    public static final class TypeViewHolder extends RecyclerView.ViewHolder {
        public final CategorySelectTypeItemBinding binding;

        public TypeViewHolder(ViewGroup parent,
                              CategorySelectTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final CategorySelectTypeItemBinding getBinding() {
            return binding;
        }
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new TypeViewHolder(parent,
                CategorySelectTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable FilmTypeEntity item) {
        bindType((TypeViewHolder) holder, position, item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable FilmTypeEntity item, @NonNull List<Object> payloads) {
        bindTypePayload((TypeViewHolder) holder, position, item, payloads);
    }

    public void bindType(@NonNull TypeViewHolder holder, int position, @Nullable FilmTypeEntity item) {
        if (item == null) {
            return;
        }

        holder.getBinding().tvTypeText.setText(String.valueOf(item.getName()));

        if (item.getChecked()) {
            checkedPosition = holder.getLayoutPosition();
            holder.getBinding().tvTypeText.setBackgroundResource(R.drawable.bg_shape_type);
            holder.getBinding().tvTypeText.setTextColor(checkedTextColor);
        } else {
            // Resource 0 removes any background a recycled holder carried over from a checked
            // item.
            holder.getBinding().tvTypeText.setBackgroundResource(0);
            holder.getBinding().tvTypeText.setTextColor(uncheckedTextColor);
        }
    }

    public void bindTypePayload(@NonNull TypeViewHolder holder, int position, @Nullable FilmTypeEntity item, @NonNull List<Object> payloads) {
        // Payloads, such as those from selectItem's notifyItemChanged calls, only change the
        // checked state, so the name is left as bound and the method returns without the base
        // handling.
        if (!payloads.isEmpty()) {
            if (item == null) {
                return;
            }
            if (item.getChecked()) {
                checkedPosition = holder.getLayoutPosition();
                holder.getBinding().tvTypeText.setBackgroundResource(R.drawable.bg_shape_type);
                holder.getBinding().tvTypeText.setTextColor(checkedTextColor);
            } else {
                holder.getBinding().tvTypeText.setBackgroundResource(0);
                holder.getBinding().tvTypeText.setTextColor(uncheckedTextColor);
            }
            return;
        }
        // An empty payload list goes to the base adapter's handling instead.
        super.onBindViewHolder(holder, position, item, payloads);
    }

    public final void selectItem(int position) {
        // For example, with item 2 checked and 5 selected, item 2 is unchecked and rebound with
        // payload 2, then item 5 is checked and rebound, leaving checkedPosition at 5. Selecting
        // the position that is already checked changes nothing.
        if (checkedPosition != position && checkedPosition != -1) {
            getItems().get(checkedPosition).setChecked(false);
            notifyItemChanged(checkedPosition, 2);
            checkedPosition = position;
            getItems().get(position).setChecked(true);
            notifyItemChanged(position, 2);
        } else if (checkedPosition == -1) {
            checkedPosition = position;
            getItems().get(checkedPosition).setChecked(true);
            notifyItemChanged(position, 2);
        }
    }
}
