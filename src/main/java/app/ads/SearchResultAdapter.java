/*
 * Binds search results to video rows. onBindViewHolder casts each item to SearchResultEntity and
 * passes it to bindItem, which fills the title, source subtitle and update time and loads the
 * cover image. onCreateViewHolder builds holders that inflate their own row binding. sourceName
 * starts empty and is shared by every row.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorvofen.xytx.film.bean.SearchResultEntity;
import com.dorvofen.xytx.film.databinding.SearchItemVideoBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchResultAdapter extends BaseListAdapter {
  public final Context context;

  public String sourceName;

  public SearchResultAdapter(Context context) {
    super();
    context.getClass();
    this.context = context;
    this.sourceName = "";
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
    bindItem((ResultViewHolder) holder, position, (SearchResultEntity) item);
  }

  public void bindItem(ResultViewHolder holder, int position, SearchResultEntity item) {
    holder.getClass();
    // A null item returns before any field is set, so a recycled row keeps its previous text and
    // image.
    if (item == null) {
      return;
    }
    // String.valueOf turns a null name into the text null instead of throwing.
    holder.getBinding().tvVideoTitle.setText(String.valueOf(item.getName()));
    // Wraps sourceName in a fixed prefix and suffix. Rows already bound keep the old name until
    // they are bound again.
    holder.getBinding().tvVideoSubTitle.setText("\u6b64\u7247\u7531" + this.sourceName + "\u63d0\u4f9b");
    holder.getBinding().tvVideoSub2Title.setText(String.valueOf(item.getFilmInfo().getUpdateTime()));
    ImageLoader imageLoader = ImageLoader.ImageLoaderHolder.getInstance();
    String imgUrl = item.getImgUrl();
    ShapeableImageView ivCoverImage = holder.getBinding().ivCoverImage;
    imageLoader.load(this.context, imgUrl, ivCoverImage, DrawableRes.shape_e5e5e5_0dp);
  }

  @Override
  public ResultViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
    context.getClass();
    parent.getClass();
    // Passing mask 2 makes the holder inflate the row with attachToRoot false. RecyclerView
    // attaches the view itself, and it rejects holder views that are already attached.
    return new ResultViewHolder(parent, (SearchItemVideoBinding) null, 2, (DefaultConstructorMarker) null);
  }

  /**
   * The null check rejects null, so sourceName is never null.
   */
  public final void setSourceName(String name) {
    name.getClass();
    this.sourceName = name;
  }

  public static final class ResultViewHolder extends RecyclerView.ViewHolder {
    public final SearchItemVideoBinding binding;

    public ResultViewHolder(ViewGroup parent, SearchItemVideoBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    // Bit 2 of the mask means the binding was not supplied and is inflated into the parent.
    public ResultViewHolder(ViewGroup parent, SearchItemVideoBinding binding, int mask, DefaultConstructorMarker marker) {
      this(parent, (mask & 2) != 0 ? SearchItemVideoBinding.inflate(
          LayoutInflater.from(parent.getContext()),
          parent,
          false
      ) : binding);
    }

    public final SearchItemVideoBinding getBinding() {
      return binding;
    }
  }
}
