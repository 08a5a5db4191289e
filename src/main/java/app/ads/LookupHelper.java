package app.ads;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both lookups log the miss with the receiver's context and then call ThrowHelper.fail; null is
 * returned only if that call returns.
 */
public abstract class LookupHelper {
    /**
     * name is not null-checked here and is passed to findNamed and the miss log as given.
     */
    public static final ResolvedValue resolveNamed(Resolver receiver, ResolverKey key, String name) {
        Intrinsics.checkNotNullParameter(receiver, "");
        Intrinsics.checkNotNullParameter(key, "");

        ResolvedValue value = receiver.findNamed(key, name);
        if (value != null) {
            return value;
        }
        Logger2.logMissing(name, receiver.getContext());
        ThrowHelper.fail();
        return null;
    }

    public static final TypedValue2 resolveTyped(Resolver receiver, TypedKey key, Object value) {
        Intrinsics.checkNotNullParameter(receiver, "");
        Intrinsics.checkNotNullParameter(key, "");
        Intrinsics.checkNotNullParameter(value, "");

        TypedValue2 result = receiver.findTyped(key, value);
        if (result != null) {
            return result;
        }
        // The miss is logged by the runtime class name of value, not by the key.
        Logger2.logMissingType(ClassNames.nameOf(value.getClass()), receiver.getContext());
        ThrowHelper.fail();
        return null;
    }
}
