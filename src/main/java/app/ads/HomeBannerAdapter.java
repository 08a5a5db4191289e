/*
 * Binds home-screen banner entities to banner pages, showing each entity's image in a view from
 * the home banner layout. The banner base class takes its layout from getLayoutId and hands that
 * view to onCreateViewHolder for binding. It then calls bindItem, which forwards to bindBanner.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorvofen.xytx.film.bean.HomeBannerEntity;
import com.dorvofen.xytx.film.databinding.HomeBrowserBannerLayoutBinding;
import com.dorvofen.xytx.film.widget.banner.BannerAdapter;

public final class HomeBannerAdapter extends BannerAdapter {

    public final Context context;

    public HomeBannerAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void bindItem(BannerViewHolder holder, Object data, int position, int size) {
        // Casts the item to a banner entity, so any other item type throws ClassCastException.
        bindBanner(holder, (HomeBannerEntity) data, position, size);
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @NonNull View convertView, int viewType) {
        // Binds the supplied view instead of inflating one, so that view must contain this
        // layout's views.
        return new HomeBannerViewHolder(HomeBrowserBannerLayoutBinding.bind(convertView));
    }

    @Override
    public int getLayoutId(int viewType) {
        return AppLayouts.home_browser_banner_layout;
    }

    public void bindBanner(@NonNull BannerViewHolder holder, @NonNull HomeBannerEntity data, int position, int size) {
        // Only holders created by this adapter get an image, and any other holder is skipped
        // without error.
        if (holder instanceof HomeBannerViewHolder) {
            ImageLoader.ImageLoaderHolder.getInstance().load(context, data.getImageUrl(), ((HomeBannerViewHolder) holder).getBinding().sivBannerImage,
                    AppDrawables.shape_e5e5e5_0dp);
        }
    }

    public static final class HomeBannerViewHolder extends BannerViewHolder {
        public HomeBrowserBannerLayoutBinding binding;

        public HomeBannerViewHolder(@NonNull HomeBrowserBannerLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final HomeBrowserBannerLayoutBinding getBinding() { return binding; }
    }

}
