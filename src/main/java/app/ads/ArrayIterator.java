/*
 * Walks an Object array in order for Kotlin-mapped iteration, as a read-only iterator.
 */
package app.ads;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArrayIterator implements Iterator, KMappedMarker {

   public int index = 0;
   public final Object[] array;

   public ArrayIterator(Object[] array) {
      this.array = array;
   }

   @Override
   public boolean hasNext() {
      return index < array.length;
   }

   @Override
   public Object next() {
      // On a call past the end, index++ has already run, so the decrement puts it back. The call
      // then logs and returns null instead of throwing NoSuchElementException.
      try {
         return array[index++];
      } catch (ArrayIndexOutOfBoundsException e) {
         --index;//reset the index
         AdLogger.w("ArrayIterator", e.getMessage());
      }
      return null;
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
