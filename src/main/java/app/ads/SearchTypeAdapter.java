/*
 * Adapts a list of search types for a PowerSpinner dropdown. onCreateViewHolder gives each row a
 * click handler that reports its position and item to clickListener. A click does not change
 * selectedIndex. Selection changes go through notifyItemSelected, which updates the index and the
 * spinner's text, rebinds every row so bindTypeItem can highlight the chosen one, and then reports
 * the old and new choice to selectionListener. setItems replaces the contents in place and clears
 * the selection.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvofen.xytx.film.bean.SearchTypeEntity;
import com.dorvofen.xytx.film.databinding.SearchTypeItemBinding;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.skydoves.powerspinner.PowerSpinnerInterface;
import com.skydoves.powerspinner.PowerSpinnerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists search types for a PowerSpinner dropdown. The row at selectedIndex gets the spinner's
 * popup background.
 */
public final class SearchTypeAdapter extends RecyclerView.Adapter implements PowerSpinnerInterface<SearchTypeEntity> {
  /**
   * Holds SearchTypeEntity objects. setItems clears and refills this list rather than replacing
   * it, so the field stays final.
   */
  public final List items;

  public SearchTypeSelectListener clickListener;

  public final PowerSpinnerView spinnerView;

  public int selectedIndex;

  public OnSpinnerItemSelectedListener<SearchTypeEntity> selectionListener;

  public SearchTypeAdapter(PowerSpinnerView spinnerView) {
    super();
    // The index is copied from the spinner at construction time and does not follow later changes
    // to the spinner's own index.
    this.selectedIndex = spinnerView.getSelectedIndex();
    this.spinnerView = spinnerView;
    this.items = (List<SearchTypeEntity>) new ArrayList();
  }

  public final PowerSpinnerView getSpinnerView() {
    return spinnerView;
  }

  public int getIndex() {
    return selectedIndex;
  }

  public void setIndex(int index) {
    selectedIndex = index;
  }

  @Override
  public OnSpinnerItemSelectedListener<SearchTypeEntity> getOnSpinnerItemSelectedListener() {
    return selectionListener;
  }

  @Override
  public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener<SearchTypeEntity> diffCallback) {
    SearchTypeAdapter.this.selectionListener = diffCallback;
  }

  @Override
  public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    parent.getClass();
    SearchTypeItemBinding binding =
        SearchTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    binding.getClass();
    TypeViewHolder viewHolder = new TypeViewHolder(binding);
    // getBindingAdapterPosition returns -1 while the holder is unbound or being removed, so such
    // clicks are ignored. Clicks are also ignored while clickListener is null.
    binding.getRoot().setOnClickListener((v) -> {
      int adapterPos = viewHolder.getBindingAdapterPosition();
      Integer nullableAdapterPos = adapterPos == -1 ? null : Integer.valueOf(adapterPos);
      if (nullableAdapterPos != null) {
        int it = nullableAdapterPos.intValue();
        if (clickListener != null) {
          SearchTypeSelectListener listener = clickListener;
          if (listener != null) {
            listener.onItemSelected(it, (SearchTypeEntity) items.get(it));
          }
        }
      }
    });
    return viewHolder;
  }

  public void bindTypeItem(TypeViewHolder holder, int position) {
    holder.getClass();
    // The selected flag is true only for the row at selectedIndex. It is false for every row while
    // the index is -1.
    holder.bind(getSpinnerView(), (SearchTypeEntity) items.get(position), getIndex() == position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void setItems(List items) {
    items.getClass();
    this.items.clear();
    this.items.addAll(items);
    // New items invalidate the old position, so no row is selected until notifyItemSelected runs.
    setIndex(-1);
    notifyDataSetChanged();
  }

  @Override
  public void notifyItemSelected(int index) {
    // An index of -1 means nothing is selected, so the index, spinner and listeners are left as
    // they are.
    if (index == -1) {
      return;
    }

    // The old index is read before it is overwritten so the listener can get both values. For
    // example, with index 2 selected, choosing 0 sets the spinner text to item 0's name and calls
    // onItemSelected(2, item2, 0, item0). Right after setItems, the old index is -1 and the old
    // item is null. An index past the end throws IndexOutOfBoundsException from items.get.
    int oldIndex = getIndex();
    setIndex(index);
    getSpinnerView().notifyItemSelected(index, ((SearchTypeEntity) items.get(index)).getName());
    // Rebinding every row both clears the old highlight and applies the new one.
    notifyDataSetChanged();
    OnSpinnerItemSelectedListener<SearchTypeEntity> diff = getOnSpinnerItemSelectedListener();
    if (diff != null) {
      SearchTypeEntity oldItem = oldIndex == -1 ? null : (SearchTypeEntity) items.get(oldIndex);
      diff.onItemSelected(oldIndex, oldItem, index, (SearchTypeEntity) items.get(index));
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindTypeItem((TypeViewHolder) holder, position);
  }

  public final void setClickListener(SearchTypeSelectListener listener) {
    SearchTypeSelectListener param = (SearchTypeSelectListener) listener;
    // The null check throws on null, so this method cannot clear clickListener.
    listener.getClass();
    this.clickListener = param;
  }

  public static final class TypeViewHolder extends RecyclerView.ViewHolder {
    public final SearchTypeItemBinding binding;

    public TypeViewHolder(SearchTypeItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final void bind(PowerSpinnerView spinnerView, SearchTypeEntity item, boolean isSelect) {
      spinnerView.getClass();
      item.getClass();
      binding.tvSpinnerItem.setText(item.getName());
      // If the spinner has no popup background, every row is cleared, including the
      // selected one.
      if (spinnerView.getSpinnerPopupBackground() != null && isSelect) {
        binding.getRoot().setBackground(spinnerView.getSpinnerPopupBackground());
      } else {
        binding.getRoot().setBackground(null);
      }
    }
  }
}
