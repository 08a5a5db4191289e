/*
 * Holds a type usage, a set of flags and an optional bound for subclasses to expose. Only usage is
 * null-checked, so flags and bound may be null. Subclasses supply the getters, hashCode and
 * copyWithParam, which derives attributes for a given type parameter.
 */
package app.ads;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeUsage;

public abstract  class TypeAttributes {
    public final SimpleType bound;
    public final Set flags;
    public final TypeUsage usage;

    public TypeAttributes(TypeUsage usage, Set set, SimpleType bound) {
        Intrinsics.checkNotNullParameter(usage, "usage");
        this.usage = usage;
        this.flags = set;
        this.bound = bound;
    }

    public abstract Set getFlags();

    public abstract TypeUsage getUsage();

    public abstract SimpleType getBound();

    public abstract TypeAttributes copyWithParam(TypeParameterDescriptor parameter);

    @Override
    public abstract int hashCode();
}
