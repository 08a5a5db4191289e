// Stand-in for AndroidAutoSize (me.jessyan.autosize), used because no registry serves it; written from this app's calls, not the vendor's code.
package me.jessyan.autosize.internal;

/** Marker: an activity implementing it opts out of screen adaptation. */
public interface CancelAdapt {
}
