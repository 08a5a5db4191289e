/*
 * Binds VIP package entries to recharge cards, taking each card's selected look from the item's
 * own selected flag. setSelectedPosition rewrites that flag on every item and rebinds the whole
 * list, so the selection lives in the data rather than in the adapter.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.bean.VipPackageEntity
import com.dorvofen.xytx.film.databinding.VipRechargeRvItemBinding

/** 会员套餐: one card per package; the selected one carries the check mark (iv_vip_sss). */
class VipPackageAdapter : BaseListAdapter<VipPackageEntity, VipPackageAdapter.VipPackageViewHolder>() {

    /** Marks the package at position as the only selected one. */
    fun setSelectedPosition(position: Int) {
        // A position outside the list, such as -1, clears every flag and leaves no card selected.
        items.forEachIndexed { i, item -> item.selected = i == position }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        VipPackageViewHolder(VipRechargeRvItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: VipPackageViewHolder, position: Int, item: VipPackageEntity?) {
        if (item == null) return
        with(holder.binding) {
            tvVipTime.text = item.label
            // Prices are shown as given with a ¥ prefix, so a bidPrice of 30 shows as ¥30.
            tvPayPrice.text = "¥${item.bidPrice}"
            tvYuanPrice.text = "¥${item.price}"
            tvZhekou.text = item.discount
            llItem.isSelected = item.selected
            ivVipSss.visibility = if (item.selected) View.VISIBLE else View.GONE
        }
    }

    class VipPackageViewHolder(val binding: VipRechargeRvItemBinding) : RecyclerView.ViewHolder(binding.root)
}
