/*
 * Draws one round-capped stroke arc that spins and grows while an endless ValueAnimator runs.
 * startAnimation turns a 0-to-1 fraction into startAngle and sweepAngle and triggers a redraw.
 * onDraw paints the arc inside arcBounds, which onSizeChanged and setRingWidth recompute so the
 * stroke fits the view.
 */
package com.dorvofen.xytx.film.widget.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 3f * resources.displayMetrics.density
        color = 0xFFFFFFFF.toInt()
    }

    private val arcBounds = RectF()
    private var startAngle = -90f
    private var sweepAngle = 20f

    private var animator: ValueAnimator? = null

    fun startAnimation() {
        // Returns early so repeated calls never stack a second animator on top of the running one.
        if (animator?.isRunning == true) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            interpolator = android.view.animation.LinearInterpolator()
            addUpdateListener {
                val f = it.animatedValue as Float
                // 旋转 + 弧长变化
                startAngle = -90f + 360f * 2 * f
                // The sine peaks mid-cycle: f=0.5 gives a 290° arc, while f=0 and f=1 both give
                // 20°.
                sweepAngle = 20f + 270f * Math.sin(Math.PI * f).toFloat()
                invalidate()
            }
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
    }

    private fun updateBounds() {
        // Insetting by half the stroke keeps the line inside the view, e.g. a 6px stroke in a
        // 100px view gives bounds from 3 to 97.
        val halfStroke = paint.strokeWidth / 2f
        arcBounds.set(
            halfStroke,
            halfStroke,
            width.toFloat() - halfStroke,
            height.toFloat() - halfStroke
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the endless animator so it stops calling invalidate on a detached view.
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bounds stay empty until the first size change, so nothing is drawn before layout.
        if (arcBounds.isEmpty) return
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBounds()
    }

    fun setRingColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setRingWidth(widthPx: Float) {
        paint.strokeWidth = widthPx
        // The inset depends on the stroke width, so the bounds must be recomputed.
        updateBounds()
        invalidate()
    }
}
