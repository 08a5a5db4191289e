/*
 * A shared singleton comparator: compare(1, 2) calls 2.compareTo(1), which is positive, so 2 sorts
 * first, and reversed() hands back natural ascending order.
 */
package app.ads;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders comparables in descending order.
public final class ReverseComparator implements Comparator<Comparable> {
    public static final ReverseComparator instance = new ReverseComparator();

    @Override
    public int compare(Comparable a, Comparable b) {
        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable> reversed() {
        return ComparisonsKt.naturalOrder();
    }
}
