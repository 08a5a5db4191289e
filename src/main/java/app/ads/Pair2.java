/*
 * An immutable pair of lower and upper values with value equality. Each value has two getters that
 * return the same field.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class Pair2 {

   public final Object lower;
   public final Object upper;

   public Pair2(Object lower, Object upper) {
      this.lower = lower;
      this.upper = upper;
   }

   public final Object getLower() {
      return lower;
   }

   public final Object getUpper() {
      return upper;
   }

   public final Object getLowerValue() {
      return lower;
   }

   public final Object getUpperValue() {
      return upper;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Pair2)) return false;
      Pair2 that = (Pair2) other;
      if (!Intrinsics.areEqual(lower, that.lower)) return false;
      return Intrinsics.areEqual(upper, that.upper);
   }

   @Override
   public int hashCode() {
      // Null-safe: a null side counts as 0 before the usual 31-multiplier combination.
      return (lower == null ? 0 : lower.hashCode()) * 31
            + (upper == null ? 0 : upper.hashCode());
   }

   @Override
   public String toString() {
      // The printed label is "ApproximationBounds", not the class name.
      return "ApproximationBounds(lower=" + lower + ", upper=" + upper + ")";
   }
}
