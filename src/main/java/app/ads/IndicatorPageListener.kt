package app.ads

import androidx.viewpager.widget.ViewPager

/** 指示器重要回调接口 */
interface IndicatorPageListener : ViewPager.OnPageChangeListener {
    /** 动态改变指示器样式 */
    fun setIndicatorOptions(options: IndicatorOptions)

    /** 刷新指示器 */
    fun refresh()
}
