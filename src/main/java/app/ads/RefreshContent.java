/*
 * Declares access to a content layout's ViewGroup and an enable toggle that returns the content
 * for chaining.
 */
package app.ads;

import android.view.ViewGroup;

public interface RefreshContent {
    ViewGroup getLayout();

    RefreshContent setEnabled(boolean isDragging);
}
