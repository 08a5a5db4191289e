package app.ads

import android.graphics.Canvas

/** 核心渲染接口 */
interface CanvasRenderer {
    /**
     * 测量方法：根据父容器的测量规则，确定自身的宽高
     * @param widthMeasureSpec 宽度测量规则（如 EXACTLY 固定值、AT_MOST 最大值、UNSPECIFIED 未指定）
     * @param heightMeasureSpec 高度测量规则（同宽度）
     * @return 测量后的宽高结果
     */
    fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int): MeasureUtils.MeasureResult

    /**
     * 绘制方法：使用画布绘制控件内容
     * @param canvas 控件的画布，用于绘制线条、图形、文字等
     */
    fun draw(canvas: Canvas)
}
