package app.ads;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Paging state for one list. Page starts at 1 and refreshing starts true, so the first list
 * delivered replaces the adapter items instead of appending.
 */
public final class RefreshHelper implements RefreshFooterListener, ScrollListener {
    public final BaseListAdapter adapter;
    public PagingCallback listener;
    public final SmartRefreshLayout refreshLayout;
    public final int pageSize;
    public int page;
    public boolean refreshing;

    public RefreshHelper(BaseListAdapter adapter, SmartRefreshLayout refreshLayout, int pageSize) {
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.pageSize = pageSize;
        this.page = 1;
        this.refreshing = true;

        SmartRefreshLayout layout = this.refreshLayout;
        // A null layout is accepted; every layout call in this class is null-checked, so paging
        // state still updates without one.
        if (layout != null) {

            // Footer
            if (layout.getRefreshFooter() instanceof ClassicsFooter) {
                ((ClassicsFooter) layout.getRefreshFooter()).O000O0O00OOO0OO0O0O(0);
                ((ClassicsFooter) layout.getRefreshFooter()).O000O0O00OOO0OOO0O0(SpeedPreset.LEVEL_0);
            }

            layout.O000O0O0O0O0OOO0O0O(false);
            // The helper is passed to the layout twice; it implements both RefreshFooterListener
            // and ScrollListener.
            layout.O000O0O0O0OO00OOO0O(this);
            layout.O000O0O0O0OO00OO0OO(this);
            layout.O000O0O0O0O0OOO00OO(true);
        }


    }

    // When bit 2 of mask is set, the page size defaults to 10.
    public RefreshHelper(BaseListAdapter baseListAdapter, SmartRefreshLayout smartRefreshLayout, int pageSize, int mask, ConstructorMarker marker) {
        // Mask 4 or 6 gives a page size of 10 whatever is passed; mask 0 keeps the argument.
        this(baseListAdapter, smartRefreshLayout, (mask & 4) != 0 ? 10 : pageSize);
    }

    @Override
    public void onRefreshStart(RefreshContent refreshContent) {
        PagingCallback pagingCallback = this.listener;
        if (pagingCallback != null) {
            SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
            if (smartRefreshLayout != null) {
                smartRefreshLayout.O000O0O0O0O0OOO0OO0(false);
            }
            // Set before onRefresh, since the callback may deliver data through setData at once
            // and must find refreshing true and page 1.
            this.refreshing = true;
            this.page = 1;
            pagingCallback.onRefresh();
        }
    }

    @Override
    public void onLoadMoreStart(RefreshContent refreshContent) {
        PagingCallback pagingCallback = this.listener;
        if (pagingCallback != null) {
            SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
            if (smartRefreshLayout != null) {
                smartRefreshLayout.O000O0O0O0O0OOOO00O(false);
            }
            this.refreshing = false;
            // Incremented before onLoadMore so the callback can read the next page, e.g. 1 becomes
            // 2.
            this.page++;
            pagingCallback.onLoadMore();
        }
    }

    /**
     * Same first call as finishRefresh, then the call used in onRefreshStart with false.
     */
    public final void finishRefreshAndLoad() {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.O000O0O00OOO0OO0O0O();
        }
        SmartRefreshLayout smartRefreshLayout2 = this.refreshLayout;
        if (smartRefreshLayout2 != null) {
            smartRefreshLayout2.O000O0O0O0O0OOO0OO0(false);
        }
    }

    public final void finishRefresh() {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.O000O0O00OOO0OO0O0O();
        }
    }

    public final void finishLoadMore() {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.O000O0O0O00OO0OOO0O();
        }
    }

    public final int getPage() {
        return this.page;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final boolean getRefreshing() {
        return this.refreshing;
    }

    /**
     * Handles both refresh and load-more results according to the refreshing flag. After any
     * load-more result, refreshing returns to true, so a later call is treated as a refresh unless
     * onLoadMoreStart runs first.
     */
    public final void setData(List<?> list) {
        // A null list and an empty list are handled the same way.
        if (list == null || list.size() <= 0) {
            if (this.refreshing) {
                AdLogger.INSTANCE.log("setRefreshData", "7");
                SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.O000O0O0O00OO0OOO0O();
                }
                // An empty refresh result still reaches the adapter, with null as the items.
                BaseListAdapter.setItems$default(this.adapter, null, null, 2, null);
                return;
            }
            AdLogger.INSTANCE.log("setRefreshData", "8");
            SmartRefreshLayout smartRefreshLayout2 = this.refreshLayout;
            if (smartRefreshLayout2 != null) {
                smartRefreshLayout2.O000O0O0O0O0OOOO00O(true);
            }
            SmartRefreshLayout smartRefreshLayout3 = this.refreshLayout;
            if (smartRefreshLayout3 != null) {
                smartRefreshLayout3.O000O0O00OOOO0O0OO0();
            }
            // Without this reset, the next result would be appended even after a refresh.
            this.refreshing = true;
            return;
        }

        AdLogger adLogger = AdLogger.INSTANCE;
        adLogger.log("isRefresh", String.valueOf(this.refreshing));
        if (this.refreshing) {
            adLogger.log("setRefreshData", "1");
            BaseListAdapter.setItems$default(this.adapter, list, null, 2, null);
            SmartRefreshLayout smartRefreshLayout4 = this.refreshLayout;
            if (smartRefreshLayout4 != null) {
                smartRefreshLayout4.O000O0O0O00OO0OOO0O();
            }
            // A short page, e.g. 7 items with pageSize 10, takes the false branch; exactly 10
            // items take the true branch.
            if (list.size() < this.pageSize) {
                adLogger.log("setRefreshData", "2");
                SmartRefreshLayout smartRefreshLayout5 = this.refreshLayout;
                if (smartRefreshLayout5 != null) {
                    smartRefreshLayout5.O000O0O0O0O0OOO0OO0(false);
                    return;
                }
                return;
            }
            adLogger.log("setRefreshData", "3");
            SmartRefreshLayout smartRefreshLayout6 = this.refreshLayout;
            if (smartRefreshLayout6 != null) {
                smartRefreshLayout6.O000O0O0O0O0OOO0OO0(true);
                return;
            }
            return;
        }


        // On load more, items are appended rather than replacing the list.
        BaseListAdapter.addItems$default(this.adapter, list, null, 2, null);
        adLogger.log("setRefreshData", "4");
        // The same short-page rule as on refresh picks which layout call runs.
        if (list.size() < this.pageSize) {
            adLogger.log("setRefreshData", "5");
            SmartRefreshLayout smartRefreshLayout7 = this.refreshLayout;
            if (smartRefreshLayout7 != null) {
                smartRefreshLayout7.O000O0O00OOOO0O0OO0();
            }
        } else {
            adLogger.log("setRefreshData", "6");
            SmartRefreshLayout smartRefreshLayout8 = this.refreshLayout;
            if (smartRefreshLayout8 != null) {
                smartRefreshLayout8.O000O0O00OOO0OO0O0O();
            }
        }

        SmartRefreshLayout smartRefreshLayout9 = this.refreshLayout;
        if (smartRefreshLayout9 != null) {
            smartRefreshLayout9.O000O0O0O0O0OOOO00O(true);
        }
        this.refreshing = true;
    }

    /**
     * No range check; the next onLoadMoreStart counts on from this value.
     */
    public final void setPage(int page) {
        this.page = page;
    }

    /**
     * Like setData with three differences. An empty refresh result leaves the adapter untouched.
     * An empty load-more result keeps refreshing false. So does a successful load-more result,
     * which leaves refreshing false until onRefreshStart runs.
     */
    public final void appendData(List<?> list) {
        if (list == null || list.size() <= 0) {
            if (this.refreshing) {
                AdLogger.INSTANCE.log("setRefreshData", "7");
                SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.O000O0O0O00OO0OOO0O();
                    return;
                }
                return;
            }
            AdLogger.INSTANCE.log("setRefreshData", "8");
            SmartRefreshLayout smartRefreshLayout2 = this.refreshLayout;
            if (smartRefreshLayout2 != null) {
                smartRefreshLayout2.O000O0O0O0O0OOOO00O(true);
            }
            SmartRefreshLayout smartRefreshLayout3 = this.refreshLayout;
            if (smartRefreshLayout3 != null) {
                smartRefreshLayout3.O000O0O00OOOO0O0OO0();
                return;
            }
            return;
        }

        AdLogger adLogger = AdLogger.INSTANCE;
        adLogger.log("isRefresh", String.valueOf(this.refreshing));
        if (this.refreshing) {
            adLogger.log("setRefreshData", "1");
            BaseListAdapter.setItems$default(this.adapter, list, null, 2, null);
            SmartRefreshLayout smartRefreshLayout4 = this.refreshLayout;
            if (smartRefreshLayout4 != null) {
                smartRefreshLayout4.O000O0O0O00OO0OOO0O();
            }
            if (list.size() < this.pageSize) {
                adLogger.log("setRefreshData", "2");
                SmartRefreshLayout smartRefreshLayout5 = this.refreshLayout;
                if (smartRefreshLayout5 != null) {
                    smartRefreshLayout5.O000O0O0O0O0OOO0OO0(false);
                    return;
                }
                return;
            }
            adLogger.log("setRefreshData", "3");
            SmartRefreshLayout smartRefreshLayout6 = this.refreshLayout;
            if (smartRefreshLayout6 != null) {
                smartRefreshLayout6.O000O0O0O0O0OOO0OO0(true);
                return;
            }
            return;
        }


        BaseListAdapter.addItems$default(this.adapter, list, null, 2, null);
        adLogger.log("setRefreshData", "4");
        if (list.size() < this.pageSize) {
            adLogger.log("setRefreshData", "5");
            SmartRefreshLayout smartRefreshLayout7 = this.refreshLayout;
            if (smartRefreshLayout7 != null) {
                smartRefreshLayout7.O000O0O00OOOO0O0OO0();
            }
        } else {
            adLogger.log("setRefreshData", "6");
            SmartRefreshLayout smartRefreshLayout8 = this.refreshLayout;
            if (smartRefreshLayout8 != null) {
                smartRefreshLayout8.O000O0O00OOO0OO0O0O();
            }
        }

        SmartRefreshLayout smartRefreshLayout9 = this.refreshLayout;
        if (smartRefreshLayout9 != null) {
            smartRefreshLayout9.O000O0O0O0O0OOOO00O(true);
        }


    }

    public final void setListener(PagingCallback pagingCallback) {
        this.listener = pagingCallback;
    }
}
