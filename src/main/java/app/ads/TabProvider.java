/*
 * Builds the tab descriptions and the VIP benefit entries shown by the UI from string, color and
 * drawable resources. getTabs reads the current user from AppHolder and returns either a single
 * VIP tab or five tabs (home, recommend, VIP, lucky, me). All of these tabs use the same two
 * colors. getVipItems returns four fixed icon and label pairs, and both methods are reached
 * through the INSTANCE singleton.
 */
package app.ads;

import androidx.core.content.ContextCompat;

import com.dorvofen.xytx.film.bean.TabInfoEntity;
import com.dorvofen.xytx.film.bean.UserInfo;
import com.dorvofen.xytx.film.bean.VipQYEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TabProvider {
    /**
     * Holds no state, so each getter rebuilds its list on every call.
     */
    public static final TabProvider INSTANCE = new TabProvider();

    public final List<TabInfoEntity> getTabs() {
        List list = new ArrayList();
        // A null user info skips the restricted branch and falls through to the full tab set.
        UserInfo userInfo = AppHolder.INSTANCE.getApp().getUserInfo();

        //UserInfo.getRiskFlag == 1 时只显示vip
        if (userInfo != null && userInfo.getRiskFlag() == 1) {
            String tabVip = ViewUtils.getAppContext().getString(StringRes.tab_vip);
            // requireNonNull throws NullPointerException if the lookup gives null, instead of
            // adding a tab with no title.
            Objects.requireNonNull(tabVip);
            // The last constructor argument is 1 only for the VIP tab and 0 for every other tab;
            // the boolean before it is false for all of them.
            list.add(new TabInfoEntity(tabVip, ContextCompat.getColor(ViewUtils.getAppContext(), ColorRes.color_3399ff), ContextCompat.getColor(ViewUtils.getAppContext(), ColorRes.color_707070), DrawableRes.ic_vip_checked, DrawableRes.ic_vip_unchecked, false, 1));
            // Returning here keeps the list at exactly one entry.
            return list;
        }

        //其他情况显示全部标签
        String tabHome = ViewUtils.getAppContext().getString(StringRes.tab_home);
        Objects.requireNonNull(tabHome);
        // The order of the add calls sets the tab order, so VIP sits at index 2 in this list but
        // at index 0 in the restricted list.
        list.add(new TabInfoEntity(tabHome, ContextCompat.getColor(ViewUtils.getAppContext(), ColorRes.color_3399ff), ContextCompat.getColor(ViewUtils.getAppContext(), ColorRes.color_707070), DrawableRes.ic_home_checked, DrawableRes.ic_home_unchecked, false, 0));
        String tabRecommend = ViewUtils.getAppContext().getString(StringRes.tab_recommend);
        Objects.requireNonNull(tabRecommend);
        list.add(new TabInfoEntity(tabRecommend, ContextCompat.getColor(ViewUtils.getAppContext(), ColorRes.color_3399ff), ContextCompat.getColor(ViewUtils.getAppContext(), ColorRes.color_707070), DrawableRes.ic_recommend_checked, DrawableRes.ic_recommend_unchecked, false, 0));
        String tabVip = ViewUtils.getAppContext().getString(StringRes.tab_vip);
        Objects.requireNonNull(tabVip);
        list.add(new TabInfoEntity(tabVip, ContextCompat.getColor(ViewUtils.getAppContext(), ColorRes.color_3399ff), ContextCompat.getColor(ViewUtils.getAppContext(), ColorRes.color_707070), DrawableRes.ic_vip_checked, DrawableRes.ic_vip_unchecked, false, 1));
        String tabLucky = ViewUtils.getAppContext().getString(StringRes.tab_lucky);
        Objects.requireNonNull(tabLucky);
        // The lucky tab uses the task_drama icon pair, not icons named after the tab.
        list.add(new TabInfoEntity(tabLucky, ContextCompat.getColor(ViewUtils.getAppContext(), ColorRes.color_3399ff), ContextCompat.getColor(ViewUtils.getAppContext(), ColorRes.color_707070), DrawableRes.ic_task_drama_checked, DrawableRes.ic_task_drama_unchecked, false, 0));
        String tabMine = ViewUtils.getAppContext().getString(StringRes.tab_me);
        Objects.requireNonNull(tabMine);
        list.add(new TabInfoEntity(tabMine, ContextCompat.getColor(ViewUtils.getAppContext(), ColorRes.color_3399ff), ContextCompat.getColor(ViewUtils.getAppContext(), ColorRes.color_707070), DrawableRes.ic_me_checked, DrawableRes.ic_me_unchecked, false, 0));
        // Each call returns a fresh ArrayList, so callers can modify it without affecting later
        // calls.
        return list;
    }

    public final List<VipQYEntity> getVipItems() {
        List list = new ArrayList();
        // These labels are string literals rather than string resources, unlike the tab titles, so
        // they do not go through resource lookup.
        list.add(new VipQYEntity(DrawableRes.ic_customers, "专属客服"));
        list.add(new VipQYEntity(DrawableRes.ic_more_video, "更多资源"));
        list.add(new VipQYEntity(DrawableRes.ic_fuli_only, "福利专区"));
        list.add(new VipQYEntity(DrawableRes.ic_preempt, "快人一步"));
        return list;
    }
}
