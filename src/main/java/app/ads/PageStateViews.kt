/*
 * Builds the default state views for a StateLayoutHelper: the initializer registers an empty view,
 * an error view of the same class and a loading view. The empty and error views show an image over
 * either a message or a retry button. The loading view is a spinner whose top margin can be moved.
 */
package app.ads

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import org.dradanix.ioliya.base.widget.state.ViewType

/**
 * The state views every page's StateLayoutHelper starts with (the application sets this as the
 * helpers' initializer): EMPTY, ERROR and LOADING. A screen may register its own view for a state.
 */
object PageStateViews : StateLayoutHelper.Initializer<Any> {
    /**
     * The receiver must be a DelegateRegistrar, or this cast throws ClassCastException. The ERROR
     * view is an EmptyView built with a different type.
     */
    override fun invoke(receiver: Any) {
        (receiver as StateLayoutHelper.DelegateRegistrar).register(EmptyView(), EmptyView(ViewType.ERROR), LoadingView())
    }

    /** An image over a message (empty list) or over a button that asks to load again (error). */
    class EmptyView(type: Any = ViewType.EMPTY) : StateLayoutHelper.ViewDelegate(type), TextStyler, ButtonStyler {
        /**
         * These views are set only in createView, so calling text, button or image before it
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var imageView: ImageView
        private lateinit var textView: TextView
        private lateinit var retryButton: MaterialButton

        override fun createView(inflater: LayoutInflater, group: ViewGroup): View {
            val context = inflater.context
            imageView = ImageView(context)
            textView = TextView(context).apply { gravity = Gravity.CENTER }
            // The safe call ignores taps while the delegate has no listener.
            retryButton = MaterialButton(context).apply { setOnClickListener { listener?.onClick(it) } }
            return LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(imageView)
                addView(textView)
                addView(retryButton)
            }
        }

        /**
         * text and button exclude each other: each shows its own view and hides the other with
         * GONE, so the last call wins.
         */
        override fun text(text: String) {
            textView.text = text
            textView.visibility = View.VISIBLE
            retryButton.visibility = View.GONE
        }

        override fun button(text: String) {
            retryButton.text = text
            retryButton.visibility = View.VISIBLE
            textView.visibility = View.GONE
        }

        override fun image(resId: Int) {
            imageView.setImageResource(resId)
        }
    }

    /** A spinner, kept below the bars on top of the page. */
    class LoadingView : StateLayoutHelper.ViewDelegate(ViewType.LOADING), InsetTarget {
        private lateinit var progressBar: ProgressBar

        override fun createView(inflater: LayoutInflater, group: ViewGroup): View {
            progressBar = ProgressBar(inflater.context)
            return FrameLayout(inflater.context).apply {
                addView(progressBar, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL))
            }
        }

        /**
         * The cast holds because createView added the bar with FrameLayout params. Changing a
         * field of those params does not lay the view out again, which is why requestLayout is
         * called.
         */
        override fun setTopMargin(margin: Int) {
            (progressBar.layoutParams as FrameLayout.LayoutParams).topMargin = margin
            progressBar.requestLayout()
        }
    }
}
