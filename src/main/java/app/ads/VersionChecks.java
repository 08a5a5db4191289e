/*
 * Decides whether a Kotlin metadata binary version is at least 1.4; both methods give the same
 * answer.
 */
package app.ads;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;

public abstract class VersionChecks {
    // true for version 1.4 and any later version
    public static final boolean isSupportedVersion(BinaryVersion binaryVersion) {
        // For example 1.3 fails, 1.4 and 1.9 pass, and 2.0 passes through the major check whatever
        // its minor.
        return binaryVersion.getMajor() == 1 && binaryVersion.getMinor() >= 4
                || binaryVersion.getMajor() > 1;
    }

    public static final boolean isSupportedVersionOf(BinaryVersion binaryVersion) {
        return isSupportedVersion(binaryVersion);
    }
}
