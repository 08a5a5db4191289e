package app.ads;

import java.util.Collection;

/**
 * Declares no members of its own. Subclasses supply every Collection and Collector method.
 */
public abstract class TargetCollection implements Collection, Collector {}
