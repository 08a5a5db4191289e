/*
 * Represents a captured type as an immutable value holding a capture status, a type constructor,
 * an optional projection type, a lower type and two flags. Each transforming method (replaceType,
 * withNullability, refineCaptured) builds a new instance and leaves this one unchanged. Instances
 * come from the full constructor, from a mask constructor that substitutes defaults for the last
 * three parameters, or from a short constructor that builds the type constructor itself and takes
 * all three defaults. The type reports no arguments of its own and answers member lookups with an
 * error scope.
 */
package app.ads;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.O000O0O00OOO0O0OO0O;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.O000O0O00OO0OO0O0OO;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;

public final class CapturedTypeImpl extends SimpleTypeBound implements CapturedType {
    public final CaptureStatus captureStatus;

    public final NewCapturedTypeConstructor typeConstructor;

    /**
     * May be null; refineCaptured checks for null before refining and passes null through
     * unchanged.
     */
    public final UnwrappedType projection;

    public final O000O0O00OOO0O0OO0O lowerType;

    public final boolean isMarkedNullable;
    public final boolean isRawType;

    @Override
    public MemberScope getMemberScope() {
        // A captured type offers no real members, so member lookups get an error scope of the
        // captured-type kind.
        MemberScope createErrorScope = ErrorUtils.createErrorScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true);
        return createErrorScope;
    }

    @Override
    public List<TypeProjection> getArguments() {
        // No type arguments are reported for a captured type.
        List<TypeProjection> emptyList = CollectionsKt.emptyList();
        return emptyList;
    }

    public CapturedTypeImpl(CaptureStatus captureStatus,
                            NewCapturedTypeConstructor newCapturedTypeConstructor,
                            UnwrappedType unwrappedType,
                            O000O0O00OOO0O0OO0O kotlinType,
                            boolean markedNullable,
                            boolean rawType) {
        this.captureStatus = captureStatus;
        this.typeConstructor = newCapturedTypeConstructor;
        this.projection = unwrappedType;
        this.lowerType = kotlinType;
        this.isMarkedNullable = markedNullable;
        this.isRawType = rawType;
    }

    // Fills in defaults for the parameters whose bit is set in the mask
    public CapturedTypeImpl(
            CaptureStatus captureStatus, NewCapturedTypeConstructor newCapturedTypeConstructor, UnwrappedType unwrappedType, O000O0O00OOO0O0OO0O kotlinType,
            boolean markedNullable, boolean rawType, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 8 replaces the lower type with the value from the nested static call, bit 16 forces
        // markedNullable to false and bit 32 forces rawType to false. For example, with mask 32
        // the lower type and nullability pass through as given and only rawType becomes false.
        this(captureStatus, newCapturedTypeConstructor, unwrappedType,
                (mask & 8) != 0 ? O000O0O00OOO0O0OO0O.O000O0O00OO0OOO0OO0.O000O0O00OO0OOOO0O0() : kotlinType,
                (mask & 16) != 0 ? false : markedNullable,
                (mask & 32) != 0 ? false : rawType);
    }

    public CapturedTypeImpl(CaptureStatus captureStatus, UnwrappedType unwrappedType, TypeProjection typeProjection, TypeParameterDescriptor typeParameterDescriptor) {
        // Mask 56 is 8 + 16 + 32, so the null lower type and both false flags are all replaced by
        // their defaults in the mask constructor.
        this(captureStatus,
                new NewCapturedTypeConstructor(typeProjection, null, null, typeParameterDescriptor, 6, null),
                unwrappedType, null, false, false, 56, null);
    }

    public final CaptureStatus getCaptureStatus() {
        return captureStatus;
    }

    @Override
    public NewCapturedTypeConstructor getTypeConstructor() {
        return this.typeConstructor;
    }

    public final UnwrappedType getProjection() {
        return this.projection;
    }

    @Override
    public O000O0O00OOO0O0OO0O getLowerType() {
        return this.lowerType;
    }

    @Override
    public boolean isMarkedNullable() {
        return this.isMarkedNullable;
    }

    public final boolean isRawType() {
        return this.isRawType;
    }

    @Override
    public UnwrappedType refine(O000O0O00OO0OO0O0OO refine) {
        UnwrappedType refine2;
        // Delegates to refineCaptured, which returns a new CapturedTypeImpl.
        refine2 = refineCaptured(refine);
        return refine2;
    }

    @Override
    public UnwrappedType replaceDelegate(O000O0O00OOO0O0OO0O delegate) {
        UnwrappedType replaced = replaceType(delegate);
        return replaced;
    }

    @Override
    public SimpleTypeBound replaceType(O000O0O00OOO0O0OO0O type) {
        // Copies every field except the lower type, and it keeps isRawType as it is.
        CapturedTypeImpl capturedTypeImpl = new CapturedTypeImpl(this.captureStatus, getTypeConstructor(), this.projection, type, isMarkedNullable(), isRawType());
        return capturedTypeImpl;
    }

    @Override
    public SimpleTypeBound makeNullableAsSpecified(boolean nullable) {
        SimpleTypeBound withNullability = withNullability(nullable);
        return withNullability;
    }

    @Override
    public CapturedTypeImpl withNullability(boolean newNullability) {
        // Only nullability changes; mask 32 makes the raw flag false in the copy, whatever this
        // instance holds.
        return new CapturedTypeImpl(this.captureStatus, getTypeConstructor(), this.projection, getLowerType(), newNullability, false, 32, null);
    }

    @Override
    public CapturedTypeImpl refineCaptured(O000O0O00OO0OO0O0OO kotlinTypeRefiner) {
        CaptureStatus captureStatus = this.captureStatus;
        // The type constructor is refined with the same refiner as the projection.
        NewCapturedTypeConstructor newCapturedTypeConstructor = getTypeConstructor().O000O0O00OO0O0OOO0O(kotlinTypeRefiner);
        UnwrappedType refine = this.projection;
        // A non-null projection is refined and unwrapped. Status, lower type and nullability are
        // copied, and mask 32 sets the raw flag to false.
        CapturedTypeImpl capturedTypeImpl = new CapturedTypeImpl(captureStatus, newCapturedTypeConstructor, refine != null ? kotlinTypeRefiner.O000O0O00OO0OOOO0O0_3(refine).unwrap() : null, getLowerType(), isMarkedNullable(), false, 32, null);
        return capturedTypeImpl;
    }
}
