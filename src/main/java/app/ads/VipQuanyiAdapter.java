/*
 * Adapter that binds VipQYEntity items into holders that each wrap an inflated item binding,
 * setting the item's image resource and text. Holder creation passes mask 2, which makes the
 * holder inflate its own binding into the parent instead of using the null binding it is given.
 * The base class's bind callback casts its arguments and delegates to bindEntity.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvofen.xytx.film.bean.VipQYEntity;
import com.dorvofen.xytx.film.databinding.VipQuanyiRvItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Adapter showing VIP benefit items, each with an image and a text.
 */
public final class VipQuanyiAdapter extends BaseListAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        // Both casts assume this adapter only receives its own holders and VipQYEntity items;
        // anything else throws ClassCastException.
        this.bindEntity((VipQyViewHolder)holder, position, (VipQYEntity)item);
    }

    public void bindEntity(VipQyViewHolder vh, int position, VipQYEntity item) {
        // A null item leaves the holder's views untouched, so a recycled holder keeps showing its
        // previous content.
        if (item != null) {
            vh.getBinding().ivImage.setImageResource(item.getImage());
            vh.getBinding().tvText.setText(item.getText());
        }

    }

    @Override
    public VipQyViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Bit 2 is set in the mask, so the null binding is ignored and a fresh one is inflated
        // without being attached to parent.
        return new VipQyViewHolder(parent, (VipQuanyiRvItemBinding)null, 2, (DefaultConstructorMarker)null);
    }

    public static final class VipQyViewHolder extends RecyclerView.ViewHolder {
        public final VipQuanyiRvItemBinding binding;

        public VipQyViewHolder(ViewGroup parent, VipQuanyiRvItemBinding binding) {
            // Calls getRoot on the binding, so this constructor requires a non-null binding.
            super(binding.getRoot());
            this.binding = binding;
        }

        // Inflates a new item binding into the parent when bit 2 of the mask is set.
        public VipQyViewHolder(ViewGroup parent, VipQuanyiRvItemBinding binding, int mask, DefaultConstructorMarker marker) {
            this(parent, (mask & 2) != 0
                    ? VipQuanyiRvItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : binding);
        }

        public final VipQuanyiRvItemBinding getBinding() {
            return binding;
        }
    }
}
