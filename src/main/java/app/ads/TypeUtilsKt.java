/*
 * Helpers that derive flexible and nullable forms of type objects. asFlexibleType unwraps and
 * casts, and flexibleLowerBound builds on it. makeNullableUnwrapped and makeNullableSimpleType try
 * three results in order: an enhancement with NULLABLE_MARKER, then a rebuilt intersection from
 * intersectionLowerBound, then the type's own nullable-as-specified copy. intersectionLowerBound
 * goes through makeNullableIntersection, which calls makeNullableUnwrapped for chosen members, so
 * the two recurse into each other through nested intersections. The $default variants force
 * useEnhancement to false when bit 1 of the mask is set.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.O000O0O00OOO0OOO0O0;

public abstract class TypeUtilsKt {
    /**
     * Returns null rather than throwing when the unwrapped type is not a FlexibleType.
     */
    public static final FlexibleType asFlexibleType(TypeHolder $this$asFlexibleType) {
        FlexibleType flexibleType;
        $this$asFlexibleType.getClass();
        UnwrappedType unwrappedType = $this$asFlexibleType.unwrap();
        if (unwrappedType instanceof FlexibleType) {
            flexibleType = (FlexibleType) unwrappedType;
        } else {
            flexibleType = null;
        }
        return flexibleType;
    }

    /**
     * Null for any non-flexible receiver, because asFlexibleType already returned null.
     */
    public static final SimpleTypeBound flexibleLowerBound(TypeHolder $this$flexibleLowerBound) {
        SimpleTypeBound simpleTypeBound;
        $this$flexibleLowerBound.getClass();
        FlexibleType flexibleTypeAsFlexibleType = asFlexibleType($this$flexibleLowerBound);
        if (flexibleTypeAsFlexibleType != null) {
            simpleTypeBound = flexibleTypeAsFlexibleType.getLowerBound();
        } else {
            simpleTypeBound = null;
        }
        return simpleTypeBound;
    }

    public static final boolean isFlexibleType(TypeHolder $this$isFlexible) {
        $this$isFlexible.getClass();
        // True only when the unwrapped type is a FlexibleType instance.
        return $this$isFlexible.unwrap() instanceof FlexibleType;
    }

    /**
     * Replaces each supertype that passes the static check with its nullable form and keeps the
     * others unchanged.
     */
    public static final IntersectionTypeConstructor makeNullableIntersection(IntersectionTypeConstructor $this$makeNullable) {
        TypeHolder alternative;
        TypeHolder typeHolderMakeNullable;
        Iterable<TypeHolder> supertypes = (Iterable<TypeHolder>) $this$makeNullable.O000O0O00OO0O0OOOO0();
        boolean changed = false;
        // Capacity matches the supertype count, or 10 when that count is not known.
        Collection transformed = new ArrayList(CollectionsUtils.collectionSizeOrDefault(supertypes, 10));
        for (TypeHolder type : supertypes) {
            if (O000O0O00OOO0OOO0O0.O000O0O00OOO0OO0O0O(type)) {
                typeHolderMakeNullable = makeNullableUnwrapped$default(type.unwrap(), false, 1, null);
                changed = true;
            } else {
                typeHolderMakeNullable = type;
            }
            transformed.add(typeHolderMakeNullable);
        }
        // Null means nothing was changed, which lets intersectionLowerBound report no bound and
        // its callers fall through.
        if (!changed) {
            return null;
        }
        TypeHolder alternativeType = $this$makeNullable.O000O0O00OO0OOOO0O0();
        // The alternative type gets the same test and conversion as the members; a null
        // alternative stays null.
        if (alternativeType != null) {
            alternative = O000O0O00OOO0OOO0O0.O000O0O00OOO0OO0O0O(alternativeType) ? makeNullableUnwrapped$default(alternativeType.unwrap(), false, 1, null) : alternativeType;
        } else {
            alternative = null;
        }
        return new IntersectionTypeConstructor(transformed).O000O0O00OOO0OO0O0O(alternative);
    }

    /**
     * Returns the first non-null of the enhancement, then the intersection bound, then
     * makeNullableAsSpecified(false).
     */
    public static final UnwrappedType makeNullableUnwrapped(UnwrappedType $this$makeNullable, boolean useEnhancement) {
        UnwrappedType unwrappedIntersectionLowerBound;
        $this$makeNullable.getClass();
        TypeEnhancement typeEnhancementEnhance = TypeEnhancement.Companion.enhance(TypeEnhancement.NULLABLE_MARKER, $this$makeNullable, useEnhancement, false, 4, null);
        if (typeEnhancementEnhance != null) {
            return typeEnhancementEnhance;
        }
        SimpleTypeBound simpleTypeBoundIntersectionLowerBound = intersectionLowerBound($this$makeNullable);
        if (simpleTypeBoundIntersectionLowerBound != null) {
            unwrappedIntersectionLowerBound = simpleTypeBoundIntersectionLowerBound;
        } else {
            unwrappedIntersectionLowerBound = null;
        }
        if (unwrappedIntersectionLowerBound != null) {
            return unwrappedIntersectionLowerBound;
        }
        return $this$makeNullable.makeNullableAsSpecified(false);
    }

    public static UnwrappedType makeNullableUnwrapped$default(UnwrappedType unwrappedType, boolean z, int i, Object obj) {
        // With bit 1 set, z is forced to false whatever was passed; the shown callers pass mask 1,
        // so enhancement is off.
        if ((i & 1) != 0) {
            z = false;
        }
        return makeNullableUnwrapped(unwrappedType, z);
    }

    /**
     * Null when the constructor is not an intersection or when makeNullableIntersection changed no
     * member.
     */
    public static final SimpleTypeBound intersectionLowerBound(TypeHolder $this$intersectionLowerBound) {
        SimpleTypeBound lowerBound = null;
        TypeConstructorBase typeConstructor = $this$intersectionLowerBound.getConstructor();
        IntersectionTypeConstructor intersectionTypeConstructor = typeConstructor instanceof IntersectionTypeConstructor ? (IntersectionTypeConstructor) typeConstructor : null;
        if (intersectionTypeConstructor != null) {
            IntersectionTypeConstructor nullableConstructor = makeNullableIntersection(intersectionTypeConstructor);
            if (nullableConstructor != null) {
                lowerBound = nullableConstructor.O000O0O00OO0OOO0OO0();
            }
        }
        return lowerBound;
    }

    /**
     * Same three-step order as makeNullableUnwrapped, but the last fallback is
     * makeSimpleNullableAsSpecified(false), so the result stays a SimpleTypeBound.
     */
    public static final SimpleTypeBound makeNullableSimpleType(SimpleTypeBound $this$makeNullable, boolean useEnhancement) {
        SimpleTypeBound result;
        $this$makeNullable.getClass();
        TypeEnhancement typeEnhancementEnhance = TypeEnhancement.Companion.enhance(TypeEnhancement.NULLABLE_MARKER, $this$makeNullable, useEnhancement, false, 4, null);
        if (typeEnhancementEnhance != null) {
            return typeEnhancementEnhance;
        }
        SimpleTypeBound simpleTypeBoundIntersectionLowerBound = intersectionLowerBound($this$makeNullable);
        if (simpleTypeBoundIntersectionLowerBound != null) {
            result = simpleTypeBoundIntersectionLowerBound;
        } else {
            result = null;
        }
        if (result != null) {
            return result;
        }
        return $this$makeNullable.makeSimpleNullableAsSpecified(false);
    }

    public static SimpleTypeBound makeNullableSimpleType$default(SimpleTypeBound simpleTypeBound, boolean z, int i, Object obj) {
        // Bit 1 of the mask forces z to false, as in makeNullableUnwrapped$default.
        if ((i & 1) != 0) {
            z = false;
        }
        return makeNullableSimpleType(simpleTypeBound, z);
    }

    public static final SimpleTypeBound flexibleOf(SimpleTypeBound $this$flexibleOf, SimpleTypeBound other) {
        $this$flexibleOf.getClass();
        other.getClass();
        // A dynamic receiver is returned unchanged and other is ignored.
        if (TypeChecks.isDynamic($this$flexibleOf)) {
            return $this$flexibleOf;
        }
        // The receiver is the first constructor argument and other the second.
        return new FlexibleType($this$flexibleOf, other);
    }

    public static final CapturedTypeImpl copyAsNullable(CapturedTypeImpl $this$copyAsNullable) {
        $this$copyAsNullable.getClass();
        // Copies every property of the receiver, including isMarkedNullable as it stands, and
        // passes true as the final argument.
        return new CapturedTypeImpl($this$copyAsNullable.getCaptureStatus(), $this$copyAsNullable.getTypeConstructor(), $this$copyAsNullable.getProjection(), $this$copyAsNullable.isMarkedNullable(), $this$copyAsNullable.isRawType(), true);
    }
}
