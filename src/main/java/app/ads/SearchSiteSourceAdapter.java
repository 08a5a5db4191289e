/*
 * An adapter over a list it owns: setItems replaces the list, setSelectedIndex moves the
 * highlight, and clicks go to clickListener. It never changes selectedIndex itself, so the
 * listener has to call setSelectedIndex to move the highlight.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvofen.xytx.film.bean.WebSiteEntity;
import com.dorvofen.xytx.film.databinding.SearchSiteSourceItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Lists the source sites a search can run on. The row at selectedIndex is drawn selected; a tap
 * reports the adapter, the row and its position.
 */
public final class SearchSiteSourceAdapter extends RecyclerView.Adapter<SearchSiteSourceAdapter.SiteViewHolder> {
  public final Context context;

  public final List<WebSiteEntity> items;

  public int selectedIndex;

  public Function3<SearchSiteSourceAdapter, View, Integer, Unit> clickListener;

  public SearchSiteSourceAdapter(Context context) {
    super();
    this.context = context;
    this.items = new ArrayList<>();
    // -1 means no row is drawn selected.
    this.selectedIndex = -1;
  }

  /**
   * Returns the live backing list; changes made through it show only after a notify call.
   */
  public List<WebSiteEntity> getData() {
    return items;
  }

  public WebSiteEntity getItem(int position) {
    return items.get(position);
  }

  /**
   * selectedIndex is kept, so it points at the same position in the new list. If index 2 was
   * selected and the new list has one row, no row is drawn selected.
   */
  public void setItems(List<WebSiteEntity> list) {
    items.clear();
    items.addAll(list);
    notifyDataSetChanged();
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  /**
   * Rebinds every row, so the old highlight is cleared as well.
   */
  public void setSelectedIndex(int index) {
    selectedIndex = index;
    notifyDataSetChanged();
  }

  /**
   * Stores the click listener, replacing any earlier one.
   */
  public void setDiffCallback(Function3<SearchSiteSourceAdapter, View, Integer, Unit> listener) {
    this.clickListener = listener;
  }

  @Override
  public SiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    SearchSiteSourceItemBinding binding =
        SearchSiteSourceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    SiteViewHolder holder = new SiteViewHolder(binding);
    binding.getRoot().setOnClickListener((v) -> {
      int position = holder.getBindingAdapterPosition();
      // Clicks are ignored before a listener is set, or while the holder has no position.
      if (position != RecyclerView.NO_POSITION && clickListener != null) {
        clickListener.invoke(this, v, position);
      }
    });
    return holder;
  }

  @Override
  public void onBindViewHolder(SiteViewHolder holder, int position) {
    holder.binding.tvSite.setText(items.get(position).getTitle());
    // setSelected drives the selected-state resources of the row's text view.
    holder.binding.tvSite.setSelected(position == selectedIndex);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static final class SiteViewHolder extends RecyclerView.ViewHolder {
    public final SearchSiteSourceItemBinding binding;

    public SiteViewHolder(SearchSiteSourceItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
