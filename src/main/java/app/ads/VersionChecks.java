package app.ads;

public abstract class VersionChecks {
    // true for version 1.4 and any later version
    public static final boolean isSupportedVersion(kotlin.reflect.jvm.internal.impl.metadata.deserialization.O000O0O00OO0O0OOO0O binaryVersion) {
        // A first value above 1 passes whatever the second is. At exactly 1, the second must be at
        // least 4.
        return binaryVersion.O000O0O00OO0O0OOO0O() == 1 && binaryVersion.O000O0O00OO0O0OOOO0() >= 4
                || binaryVersion.O000O0O00OO0O0OOO0O() > 1;
    }

    /**
     * Delegates unchanged, so both checks always agree.
     */
    public static final boolean isSupportedVersionOf(kotlin.reflect.jvm.internal.impl.metadata.deserialization.O000O0O00OO0O0OOO0O binaryVersion) {
        return isSupportedVersion(binaryVersion);
    }
}
