/*
 * Turns a type parameter into a type projection, with a bridge method that fills in an omitted
 * last argument. The bridge takes the missing holder from the eraser, then both paths end in
 * computeProjectionImpl. That method always returns an out-variance projection of the holder.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class TypeProjectionComputer {
    public static TypeProjection computeProjection$default(TypeProjectionComputer typeProjectionComputer, TypeParameterDescriptor parameter, TypeAttributes typeAttributes, TypeParameterUpperBoundEraser typeParameterUpperBoundEraser, TypeHolder typeHolder, int mask, Object marker) {
        // A non-null marker means a super call with default arguments, which is rejected through
        // Exceptions.throwUnsupported.
        if (marker == null) {
            // bit 8 set: the last argument was omitted, so the eraser supplies it
            return typeProjectionComputer.computeProjectionImpl(parameter, typeAttributes, typeParameterUpperBoundEraser, (mask & 8) != 0 ? typeParameterUpperBoundEraser.O000O0O00OO0OO0O0OO(parameter, typeAttributes) : typeHolder);
        }
        Exceptions.throwUnsupported("Super calls with default arguments not supported in this target, function: computeProjection");
        return null;
    }

    /**
     * All four arguments are null-checked, but only the holder is used. For example, any parameter
     * and attributes with holder H give an out-projection of H.
     */
    public TypeProjection computeProjectionImpl(TypeParameterDescriptor parameter, TypeAttributes typeAttributes, TypeParameterUpperBoundEraser erasedUpperBound, TypeHolder holder) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(typeAttributes, "typeAttributes");
        Intrinsics.checkNotNullParameter(erasedUpperBound, "erasedUpperBound");
        Intrinsics.checkNotNullParameter(holder, "unsubstitutedArgument");
        return new TypeProjectionImpl(Variance.OUT_VARIANCE, holder);
    }
}
