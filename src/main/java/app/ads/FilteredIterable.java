/*
 * Lazily yields elements from a source sequence for as long as the predicate holds, and stops for
 * good at the first element that fails. The iterator keeps a three-value state so that hasNext and
 * next pull at most one source element ahead. The predicate runs only when that state is unknown.
 */
package app.ads;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * For a source of 2, 4, 5, 6 and an "is even" predicate, the iteration yields 2 and 4 only, since
 * 5 ends it before 6 is reached.
 */
public final class FilteredIterable implements Sequence {
    private final Sequence source;
    private final Function1 predicate;
    
    public FilteredIterable(Sequence source, Function1 predicate) {
        this.source = source;
        this.predicate = predicate;
    }
    
    @Override
    public Iterator iterator() {
        return new Iterator() {
            private final Iterator sourceIterator = source.iterator();
            // The state is -1 when not yet fetched, 1 when nextItem holds a passing element, and 0
            // when the iteration is finished.
            private int state = -1;
            private Object nextItem;
            
            // Ends the iteration at the first element that fails the predicate
            private void advance() {
                if (sourceIterator.hasNext()) {
                    Object item = sourceIterator.next();
                    // The predicate must return a non-null Boolean, because the cast and the
                    // unboxing below fail otherwise.
                    Boolean predicateResult = (Boolean) predicate.invoke(item);
                    if (predicateResult) {
                        state = 1;
                        nextItem = item;
                        return;
                    }
                }
                // Reached when the source is empty or the predicate fails; since advance runs only
                // in state -1, the state never leaves 0.
                state = 0;
            }
            
            @Override
            public boolean hasNext() {
                // Repeated hasNext calls do not use up elements, because advance runs only while
                // the state is unknown.
                if (state == -1) {
                    advance();
                }
                return state == 1;
            }
            
            @Override
            public Object next() {
                if (state == -1) {
                    advance();
                }
                if (state == 0) {
                    Errors.throwNoNextElement();
                    // Add return statement to satisfy Java's flow analysis
                    return null;
                }
                Object result = nextItem;
                // The reference is cleared so the iterator does not keep the handed-out element
                // alive.
                nextItem = null;
                // Resetting to -1 makes the next hasNext or next call pull a fresh source element.
                state = -1;
                return result;
            }
            
            @Override
            public void remove() {
                // Removal is always refused, so the source cannot be changed through this
                // iterator.
                throw new UnsupportedOperationException(
                    "Operation is not supported for read-only collection");
            }
        };
    }
}
