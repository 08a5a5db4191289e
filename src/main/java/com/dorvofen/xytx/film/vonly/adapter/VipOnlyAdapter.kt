/*
 * Binds VIP-only resource entries with two row layouts, chosen per item by whether it has an image
 * URL. getItemViewType picks the type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills the row by holder class, so the three must agree. Both rows show the
 * name, description, source type and first link.
 */
package com.dorvofen.xytx.film.vonly.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.AppDrawables
import app.ads.BaseListAdapter
import app.ads.ImageLoader
import com.dorvofen.xytx.film.bean.VipOnlyDataEntity
import com.dorvofen.xytx.film.databinding.VipDataItemBinding
import com.dorvofen.xytx.film.databinding.VipDataOnImageItemBinding

/**
 * VIP专享 / 福利 resources: a row with a cover when the item has an image, a text row otherwise.
 * Both rows carry tv_copy (copy the link) and tv_invitation (open the link).
 */
class VipOnlyAdapter(val context: Context) : BaseListAdapter<VipOnlyDataEntity, RecyclerView.ViewHolder>() {

    class ImageViewHolder(val binding: VipDataItemBinding) : RecyclerView.ViewHolder(binding.root)

    class TextViewHolder(val binding: VipDataOnImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null item or a null or empty imageUrl gives TYPE_TEXT; for example, imageUrl "" makes a
     * text row.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position)?.imageUrl.isNullOrEmpty()) TYPE_TEXT else TYPE_IMAGE

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than TYPE_IMAGE inflates the text row, so TYPE_TEXT needs no branch of
        // its own.
        return if (viewType == TYPE_IMAGE) {
            ImageViewHolder(VipDataItemBinding.inflate(inflater, parent, false))
        } else {
            TextViewHolder(VipDataOnImageItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: VipOnlyDataEntity?) {
        // A null item is skipped, and the recycled row keeps whatever it showed before.
        if (item == null) return
        when (holder) {
            is ImageViewHolder -> with(holder.binding) {
                // Loads with the context the adapter was built with, not the holder's view
                // context.
                ImageLoader.ImageLoaderHolder.getInstance().load(context, item.imageUrl, ivCoverImage, AppDrawables.shape_e5e5e5_0dp)
                tvTitle.text = item.dataName
                tvDescription.text = item.dataDesc
                tvSourceType.text = item.sourceType01
                tvLink.text = item.sourceUrl01
            }
            is TextViewHolder -> with(holder.binding) {
                tvName.text = item.dataName
                tvDetailsDesc.text = item.dataDesc
                tvSourceTypeText.text = item.sourceType01
                tvLink.text = item.sourceUrl01
            }
        }
    }

    companion object {
        private const val TYPE_IMAGE = 1
        private const val TYPE_TEXT = 2
    }
}
