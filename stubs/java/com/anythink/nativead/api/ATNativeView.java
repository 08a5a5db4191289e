// Stand-in for the Taku/AnyThink ad SDK (com.anythink), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;

/** The container the layouts declare; NativeAdapter casts it to ATNativeAdView, so it is one. */
public class ATNativeView extends ATNativeAdView {
    public ATNativeView(Context context) {
        super(context);
    }

    public ATNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
