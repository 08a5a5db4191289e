/*
 * Declares operations on a refresh layout: resetting and setting state, header height, footer
 * offset and state, starting an animator, and reaching the content. Most of them return the
 * kernel, so calls can be chained.
 */
package app.ads;

import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshKernel {
    RefreshKernel resetState();

    RefreshKernel setFooterOffset(RefreshFooter footerSpec, int offset);

    RefreshKernel setHeaderHeight(int percent, boolean smooth);

    RefreshKernel setState(RefreshState state);

    RefreshContent getRefreshContent();

    RefreshKernel setFooterState(RefreshFooter footerSpec, boolean noMoreData);

    ValueAnimator startAnimator(int toPercent);
}
