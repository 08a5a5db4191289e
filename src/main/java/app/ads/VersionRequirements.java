/*
 * Wraps the requirement list of a protobuf version-requirement table. The companion returns the
 * shared EMPTY instance when the table holds no requirements and otherwise wraps the table's
 * requirement list.
 */
package app.ads;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class VersionRequirements {
    public static final Companion Companion = new Companion();
    public final List requirements;
    public static final VersionRequirements EMPTY = new VersionRequirements(CollectionsKt.emptyList());

    public VersionRequirements(List list) {
        this.requirements = list;
    }

    public static final class Companion {
        public final VersionRequirements create(ProtoBuf.VersionRequirementTable table) {
            // Reusing EMPTY avoids allocating a new wrapper for each empty table.
            if (table.getRequirementCount() == 0) {
                return getEmpty();
            }
            return new VersionRequirements(table.getRequirementList());
        }

        public final VersionRequirements getEmpty() {
            return VersionRequirements.EMPTY;
        }

        public Companion() {
        }
    }
}
