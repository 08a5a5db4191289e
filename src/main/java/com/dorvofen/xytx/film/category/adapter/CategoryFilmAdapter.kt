/*
 * A grid adapter that inflates one cover card per film and fills in its title and cover image from
 * the CategoryFilmEntity.
 */
package com.dorvofen.xytx.film.category.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.AppDrawables
import app.ads.BaseListAdapter
import app.ads.ImageLoader
import com.dorvofen.xytx.film.bean.CategoryFilmEntity
import com.dorvofen.xytx.film.databinding.CategoryMovieLayoutItemBinding

/** 分类影片: cover and title of each film in the category grid. */
class CategoryFilmAdapter(val context: Context) :
    BaseListAdapter<CategoryFilmEntity, CategoryFilmAdapter.FilmViewHolder>() {

    class FilmViewHolder(val binding: CategoryMovieLayoutItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        FilmViewHolder(CategoryMovieLayoutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FilmViewHolder, position: Int, item: CategoryFilmEntity?) {
        /**
         * A null item returns early, so a recycled holder keeps the content it was last bound
         * with.
         */
        if (item == null) return
        holder.binding.tvTitle.text = item.name
        /**
         * The image is loaded with the adapter's constructor context, and
         * AppDrawables.shape_e5e5e5_0dp is passed along to the loader.
         */
        ImageLoader.ImageLoaderHolder.getInstance().load(context, item.imageUrl, holder.binding.sivFilmCover, AppDrawables.shape_e5e5e5_0dp)
    }
}
