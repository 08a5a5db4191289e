/*
 * Shows a row of tabs in a RecyclerView and keeps one tab marked as checked. Each item is a
 * TabInfoEntity, whose checked flag chooses between the checked and unchecked icon and text
 * colour. selectTab flips the flags and notifies the changed rows with a payload. The payload bind
 * path then redraws only the icon and colour, while a bind with no payloads goes to the base
 * adapter. selectedPosition is shared by both paths, because binding a checked item also writes
 * it.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvofen.xytx.film.bean.TabInfoEntity;
import com.dorvofen.xytx.film.databinding.AdapterTabItemBinding;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 描述：Tab Adapter
 *
 */
public final class TabAdapter extends BaseListAdapter {
    /**
     * -1 means no tab is selected yet; the field is public, so code outside this class can also
     * change it.
     */
    public int selectedPosition = -1;
    
    /**
     * Wraps a view binding that holds the tab's title text and icon image.
     */
    public static final class TabViewHolder extends RecyclerView.ViewHolder {
        private final AdapterTabItemBinding binding;
        
        public TabViewHolder(
            ViewGroup parent,
            AdapterTabItemBinding binding
        ) {
            super(binding.getRoot());
            this.binding = binding;
        }
        
        // 注意：Java不支持Kotlin的默认参数，需要手动处理
        public TabViewHolder(
            ViewGroup parent, AdapterTabItemBinding binding,
            int mask, DefaultConstructorMarker unused) {
            // When bit 2 of mask is set, a new binding is inflated into parent without attaching
            // it; otherwise the binding passed in is used.
            this(parent, ((mask & 2) != 0 ? AdapterTabItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
            ) : binding));
        }
        
        public final AdapterTabItemBinding getBinding() {
            return binding;
        }
    }
    
    /**
     * Casts without checks, so holders must come from onCreateViewHolder and items must be
     * TabInfoEntity.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object itemData) {
        bindTab((TabViewHolder) holder, position, (TabInfoEntity) itemData);
    }
    
    /**
     * Casts the same way as the bind above, then hands the payloads to the bind method below.
     */
    @Override
    public void onBindViewHolder(
        RecyclerView.ViewHolder holder,
        int position,
        Object itemData,
        List payloads) {
        bindTabWithPayloads(
            (TabViewHolder) holder,
            position,
            (TabInfoEntity) itemData,
            payloads
        );
    }
    
    public void bindTab(TabViewHolder holder, int position, TabInfoEntity tabInfoEntity) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (tabInfoEntity == null) {
            return;
        }
        // 设置标题
        holder.getBinding().tvTabName.setText(tabInfoEntity.getTabName());
        // 设置选中状态
        if (tabInfoEntity.getChecked()) {
            // The layout position is used, not the position argument, so the stored index follows
            // the row's current place in the layout.
            int newselectedPosition = holder.getLayoutPosition();
            selectedPosition = newselectedPosition;
            // 设置图标
            holder.getBinding().ivTab.setImageResource(tabInfoEntity.getCheckedIcon());
            // 设置文字颜色
            holder
                .getBinding()
                .tvTabName
                .setTextColor(tabInfoEntity.getCheckedTabTextColor());
            
        } else {
            // 设置图标
            holder.getBinding().ivTab.setImageResource(tabInfoEntity.getUnCheckedIcon());
            // 设置文字颜色
            holder
                .getBinding()
                .tvTabName
                .setTextColor(tabInfoEntity.getUnCheckedTabTextColor());
        }
    }
    
    public void bindTabWithPayloads(
        TabViewHolder holder,
        int position,
        TabInfoEntity tabInfoEntity,
        List payloads) {
        // A non-empty payload, such as the 1 sent by selectTab, refreshes only the icon and text
        // colour and leaves the title alone.
        if (!payloads.isEmpty()) {
            if (tabInfoEntity != null) {
                if (tabInfoEntity.getChecked()) {
                    int newselectedPosition = holder.getLayoutPosition();
                    selectedPosition = newselectedPosition;
                    // 设置图标
                    holder.getBinding().ivTab.setImageResource(tabInfoEntity.getCheckedIcon());
                    // 设置文字颜色
                    holder
                        .getBinding()
                        .tvTabName
                        .setTextColor(tabInfoEntity.getCheckedTabTextColor());
                } else {
                    // 设置图标
                    holder.getBinding().ivTab.setImageResource(tabInfoEntity.getUnCheckedIcon());
                    holder
                        .getBinding()
                        .tvTabName
                        .setTextColor(tabInfoEntity.getUnCheckedTabTextColor());
                }
            }
        } else {
            // With no payloads the base adapter handles the bind.
            super.onBindViewHolder(holder, position, tabInfoEntity, payloads);
        }
    }
    
    @Override
    public TabViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Passing mask 2 with a null binding makes the holder inflate its own layout.
        return new TabViewHolder(parent, null, 2, null);
    }
    
    public final void selectTab(int position) {
        // Example: with tab 2 selected, selectTab(0) unchecks item 2, checks item 0 and notifies
        // both rows; calling it again with the current position does nothing.
        if (selectedPosition != position && selectedPosition != -1) {
            ((TabInfoEntity) getItems().get(selectedPosition)).setChecked(false);
            // The payload 1 sends the refresh through the payload bind path, so only the icon and
            // colour are redrawn.
            notifyItemChanged(selectedPosition, 1);
            this.selectedPosition = position;
            ((TabInfoEntity) getItems().get(position)).setChecked(true);
            notifyItemChanged(position, 1);
            
        } else if (selectedPosition == -1) {
            selectedPosition = position;
            ((TabInfoEntity) getItems().get(selectedPosition)).setChecked(true);
            notifyItemChanged(position, 1);
        }
    }
    
    
}
