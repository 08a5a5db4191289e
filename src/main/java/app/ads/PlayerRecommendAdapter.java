/*
 * RecyclerView adapter that shows CategoryFilmEntity items as rows with a title and a cover image.
 * onCreateViewHolder inflates a PlayerRecommendLayoutItemBinding for each row. Binding writes the
 * entity's name into tvTitle and loads its image URL into sivFilmCover through the shared
 * ImageLoader, passing a shape resource. The base class supplies untyped holders and items, which
 * are cast to this adapter's ViewHolder and CategoryFilmEntity.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvofen.xytx.film.bean.CategoryFilmEntity;
import com.dorvofen.xytx.film.databinding.PlayerRecommendLayoutItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlayerRecommendAdapter extends BaseListAdapter {
    /**
     * Used only for image loading; rows are inflated from the parent's context.
     */
    public final Context context;

    public PlayerRecommendAdapter(Context context) {
        this.context = context;
    }

    // Forwards the untyped base callback to the typed overload.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        // The casts throw ClassCastException if the base passes any other holder or item type.
        onBindViewHolder((ViewHolder) holder, position, (CategoryFilmEntity) item);
    }

    public void onBindViewHolder(ViewHolder viewHolder, int position, CategoryFilmEntity categoryFilmEntity) {
        CategoryFilmEntity item = categoryFilmEntity;
        // A null item leaves the recycled row showing its previous title and image.
        if (item != null) {
            // String.valueOf turns a null name into the text "null" instead of throwing.
            viewHolder.getBinding().tvTitle.setText(String.valueOf(item.getName()));
            ImageLoader.ImageLoaderHolder.getInstance().load(this.context, item.getImageUrl(), viewHolder.getBinding().sivFilmCover, ShapeResources.shape_e5e5e5_0dp);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Mask 2 with a null binding makes the ViewHolder inflate a fresh binding against the
        // parent without attaching it.
        return new ViewHolder(parent, (PlayerRecommendLayoutItemBinding) null, 2, (DefaultConstructorMarker) null);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final PlayerRecommendLayoutItemBinding binding;

        public ViewHolder(ViewGroup parent, PlayerRecommendLayoutItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final PlayerRecommendLayoutItemBinding getBinding() {
            return this.binding;
        }

        public ViewHolder(ViewGroup viewGroup, PlayerRecommendLayoutItemBinding playerRecommendLayoutItemBinding, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 2 of i selects inflation from the parent's context over the given binding.
            this(viewGroup, (i & 2) != 0 ? PlayerRecommendLayoutItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false) : playerRecommendLayoutItemBinding);
        }
    }
}
