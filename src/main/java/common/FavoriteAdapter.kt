/*
 * Shows collected films as rows inflated from CollectionItemVideoBinding, binding only each item's
 * targetTitle into tvVideoTitle.
 */
package common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.BaseListAdapter
import com.dorvofen.xytx.film.bean.CollectionEntity
import com.dorvofen.xytx.film.databinding.CollectionItemVideoBinding

/** 我的收藏: one row per collected film, with its title and a play button (tv_go_player). */
class FavoriteAdapter(val context: Context) :
    BaseListAdapter<CollectionEntity, FavoriteAdapter.FavoriteViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        FavoriteViewHolder(CollectionItemVideoBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int, item: CollectionEntity?) {
        // A null item leaves the row showing whatever it held before.
        if (item == null) return
        holder.binding.tvVideoTitle.text = item.targetTitle
    }

    class FavoriteViewHolder(val binding: CollectionItemVideoBinding) : RecyclerView.ViewHolder(binding.root)
}
