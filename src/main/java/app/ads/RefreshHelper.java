/*
 * Drives pull-to-refresh and load-more paging on a SmartRefreshLayout and feeds the results into a
 * BaseListAdapter. The layout calls onRefresh or onLoadMore, which set the page number and the
 * refreshing flag and switch off the opposite gesture before invoking the PagingCallback. The
 * caller then passes the fetched page to setData or appendData, which use that flag to choose
 * between replacing and appending adapter items, end the layout's animation and re-enable
 * gestures. A page shorter than pageSize marks the end of the data. Every layout call is skipped
 * when the layout is null.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public final class RefreshHelper implements OnRefreshListener, OnLoadMoreListener {
    public final BaseListAdapter adapter;
    /**
     * Null until setPagingCallback is called; while it is null, onRefresh and onLoadMore change no
     * state.
     */
    public PagingCallback listener;
    public final SmartRefreshLayout refreshLayout;
    public final int pageSize;
    /**
     * Page number seen by the callback: 1 after construction and after onRefresh, raised by one on
     * each onLoadMore, and set to any value by setPage.
     */
    public int page;
    /**
     * True means the next result is a refresh page; it starts true, so the first setData or
     * appendData replaces the adapter contents.
     */
    public boolean refreshing;

    public RefreshHelper(BaseListAdapter adapter, SmartRefreshLayout refreshLayout, int pageSize) {
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.pageSize = pageSize;
        this.page = 1;
        this.refreshing = true;

        SmartRefreshLayout layout = this.refreshLayout;
        // All layout setup is skipped for a null layout; if the footer is a ClassicsFooter, it
        // gets a zero finish duration and the translate spinner style.
        if (layout != null) {

            // Footer
            if (layout.getRefreshFooter() instanceof ClassicsFooter) {
                ((ClassicsFooter) layout.getRefreshFooter()).setFinishDuration(0);
                ((ClassicsFooter) layout.getRefreshFooter()).setSpinnerStyle(SpinnerStyle.Translate);
            }

            // With auto load-more off, reaching the end of the list does not by itself trigger
            // onLoadMore.
            layout.setEnableAutoLoadMore(false);
            // The helper is passed to the layout twice; it implements both OnRefreshListener
            // and OnLoadMoreListener.
            layout.setOnRefreshListener(this);
            layout.setOnLoadMoreListener(this);
            layout.setDisableContentWhenLoading(true);
        }


    }

    // The page size defaults to 10.
    public RefreshHelper(BaseListAdapter baseListAdapter, SmartRefreshLayout smartRefreshLayout) {
        this(baseListAdapter, smartRefreshLayout, 10);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Without a callback the gesture is ignored, so page and refreshing keep their values.
        PagingCallback pagingCallback = this.listener;
        if (pagingCallback != null) {
            SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
            if (smartRefreshLayout != null) {
                // Load-more is off while a refresh runs; setData and appendData turn it back on
                // only when the refresh page is full.
                smartRefreshLayout.setEnableLoadMore(false);
            }
            this.refreshing = true;
            // Reset before the callback runs, so the callback reads getPage() == 1 and
            // isFirstPage() as true.
            this.page = 1;
            pagingCallback.onRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        PagingCallback pagingCallback = this.listener;
        if (pagingCallback != null) {
            SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
            if (smartRefreshLayout != null) {
                // Refresh is off while loading more; both the empty and the non-empty load-more
                // results in setData and appendData turn it back on.
                smartRefreshLayout.setEnableRefresh(false);
            }
            this.refreshing = false;
            // Raised before the callback runs, so after page 1 the callback sees getPage() == 2;
            // an empty result later does not lower it again.
            this.page++;
            pagingCallback.onLoadMore();
        }
    }

    /**
     * Same first call as finishLoadMore, then the call used in onRefresh with false.
     */
    public final void finishRefreshAndLoad() {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
        SmartRefreshLayout smartRefreshLayout2 = this.refreshLayout;
        if (smartRefreshLayout2 != null) {
            smartRefreshLayout2.setEnableLoadMore(false);
        }
    }

    public final void finishRefresh() {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    public final void finishLoadMore() {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    public final int getPage() {
        return this.page;
    }

    public final boolean isFirstPage() {
        // True after construction, after onRefresh, or after setPage(1).
        return this.page == 1;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final boolean isRefreshing() {
        return this.refreshing;
    }

    /**
     * Handles both refresh and load-more results according to the refreshing flag. After any
     * load-more result, refreshing returns to true, so a later call is treated as a refresh unless
     * onLoadMore runs first.
     */
    public final void setData(List<?> list) {
        // Null and empty lists take the same path, which then splits on whether the pending result
        // is a refresh or a load-more.
        if (list == null || list.size() <= 0) {
            if (this.refreshing) {
                // Empty refresh result: the refresh animation ends and submitList receives null;
                // load-more is not re-enabled here.
                AdLogger.INSTANCE.log("setRefreshData", "7");
                SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }
                this.adapter.submitList(null);
                return;
            }
            // Empty load-more result: refresh is re-enabled, the footer shows no more data, and
            // page keeps its raised value.
            AdLogger.INSTANCE.log("setRefreshData", "8");
            SmartRefreshLayout smartRefreshLayout2 = this.refreshLayout;
            if (smartRefreshLayout2 != null) {
                smartRefreshLayout2.setEnableRefresh(true);
            }
            SmartRefreshLayout smartRefreshLayout3 = this.refreshLayout;
            if (smartRefreshLayout3 != null) {
                smartRefreshLayout3.finishLoadMoreWithNoMoreData();
            }
            this.refreshing = true;
            return;
        }

        AdLogger adLogger = AdLogger.INSTANCE;
        adLogger.log("isRefresh", String.valueOf(this.refreshing));
        if (this.refreshing) {
            adLogger.log("setRefreshData", "1");
            this.adapter.submitList(list);
            SmartRefreshLayout smartRefreshLayout4 = this.refreshLayout;
            if (smartRefreshLayout4 != null) {
                smartRefreshLayout4.finishRefresh();
            }
            // A short page means there are no further pages: with pageSize 10, 7 items disable
            // load-more, while 10 items enable it.
            if (list.size() < this.pageSize) {
                adLogger.log("setRefreshData", "2");
                SmartRefreshLayout smartRefreshLayout5 = this.refreshLayout;
                if (smartRefreshLayout5 != null) {
                    smartRefreshLayout5.setEnableLoadMore(false);
                    return;
                }
                return;
            }
            adLogger.log("setRefreshData", "3");
            SmartRefreshLayout smartRefreshLayout6 = this.refreshLayout;
            if (smartRefreshLayout6 != null) {
                smartRefreshLayout6.setEnableLoadMore(true);
                return;
            }
            return;
        }


        // Load-more page: items go to addItems and are added to the existing list instead of
        // replacing it.
        this.adapter.addItems(list);
        adLogger.log("setRefreshData", "4");
        // Same short-page test: with pageSize 10, 4 items end paging with the no-more-data footer,
        // while 10 items only end the load animation.
        if (list.size() < this.pageSize) {
            adLogger.log("setRefreshData", "5");
            SmartRefreshLayout smartRefreshLayout7 = this.refreshLayout;
            if (smartRefreshLayout7 != null) {
                smartRefreshLayout7.finishLoadMoreWithNoMoreData();
            }
        } else {
            adLogger.log("setRefreshData", "6");
            SmartRefreshLayout smartRefreshLayout8 = this.refreshLayout;
            if (smartRefreshLayout8 != null) {
                smartRefreshLayout8.finishLoadMore();
            }
        }

        SmartRefreshLayout smartRefreshLayout9 = this.refreshLayout;
        if (smartRefreshLayout9 != null) {
            // Restores the refresh gesture that onLoadMore switched off.
            smartRefreshLayout9.setEnableRefresh(true);
        }
        this.refreshing = true;
    }

    /**
     * No range check; the next onLoadMore counts on from this value.
     */
    public final void setPage(int page) {
        this.page = page;
    }

    /**
     * Like setData with three differences. An empty refresh result leaves the adapter untouched.
     * An empty load-more result keeps refreshing false. So does a successful load-more result,
     * which leaves refreshing false until onRefresh runs.
     */
    public final void appendData(List<?> list) {
        if (list == null || list.size() <= 0) {
            if (this.refreshing) {
                AdLogger.INSTANCE.log("setRefreshData", "7");
                SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                return;
            }
            AdLogger.INSTANCE.log("setRefreshData", "8");
            SmartRefreshLayout smartRefreshLayout2 = this.refreshLayout;
            if (smartRefreshLayout2 != null) {
                smartRefreshLayout2.setEnableRefresh(true);
            }
            SmartRefreshLayout smartRefreshLayout3 = this.refreshLayout;
            if (smartRefreshLayout3 != null) {
                smartRefreshLayout3.finishLoadMoreWithNoMoreData();
                return;
            }
            return;
        }

        AdLogger adLogger = AdLogger.INSTANCE;
        adLogger.log("isRefresh", String.valueOf(this.refreshing));
        // A non-empty refresh result is handled exactly as in setData.
        if (this.refreshing) {
            adLogger.log("setRefreshData", "1");
            this.adapter.submitList(list);
            SmartRefreshLayout smartRefreshLayout4 = this.refreshLayout;
            if (smartRefreshLayout4 != null) {
                smartRefreshLayout4.finishRefresh();
            }
            if (list.size() < this.pageSize) {
                adLogger.log("setRefreshData", "2");
                SmartRefreshLayout smartRefreshLayout5 = this.refreshLayout;
                if (smartRefreshLayout5 != null) {
                    smartRefreshLayout5.setEnableLoadMore(false);
                    return;
                }
                return;
            }
            adLogger.log("setRefreshData", "3");
            SmartRefreshLayout smartRefreshLayout6 = this.refreshLayout;
            if (smartRefreshLayout6 != null) {
                smartRefreshLayout6.setEnableLoadMore(true);
                return;
            }
            return;
        }


        // Rows are added with addItems, and the pageSize test then chooses between the
        // no-more-data footer and a normal finish, as in setData.
        this.adapter.addItems(list);
        adLogger.log("setRefreshData", "4");
        if (list.size() < this.pageSize) {
            adLogger.log("setRefreshData", "5");
            SmartRefreshLayout smartRefreshLayout7 = this.refreshLayout;
            if (smartRefreshLayout7 != null) {
                smartRefreshLayout7.finishLoadMoreWithNoMoreData();
            }
        } else {
            adLogger.log("setRefreshData", "6");
            SmartRefreshLayout smartRefreshLayout8 = this.refreshLayout;
            if (smartRefreshLayout8 != null) {
                smartRefreshLayout8.finishLoadMore();
            }
        }

        SmartRefreshLayout smartRefreshLayout9 = this.refreshLayout;
        if (smartRefreshLayout9 != null) {
            smartRefreshLayout9.setEnableRefresh(true);
        }


    }

    public final void setPagingCallback(PagingCallback pagingCallback) {
        // A new callback takes effect on the next gesture; passing null makes both gestures leave
        // page and refreshing unchanged.
        this.listener = pagingCallback;
    }
}
