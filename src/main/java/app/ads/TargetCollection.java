package app.ads;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Declares no members of its own. Subclasses supply every Collection method.
 */
public abstract class TargetCollection implements Collection, KMappedMarker {}
