/*
 * Static helpers that give serial descriptors value-style hashing and a readable string form;
 * GeneratedSerialDescriptor delegates its hashCode and toString here.
 */
package app.ads;

import java.util.Arrays;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorKt;
import kotlinx.serialization.descriptors.SerialKind;

public abstract class SerialDescriptorUtils {

    /**
     * Renders one element as its name and its descriptor's serial name; for example, element id
     * with serial name Int gives "id: Int".
     */
    public static CharSequence describeElement(SerialDescriptor descriptor, int index) {
        return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
    }

    public static final int hashCodeOf(SerialDescriptor descriptor, SerialDescriptor[] typeParams) {
        int h = descriptor.getSerialName().hashCode();
        int h2 = Arrays.hashCode(typeParams);
        // The same iterable is walked twice, once for serial names and once for kinds.
        Iterable<SerialDescriptor> descriptors = SerialDescriptorKt.getElementDescriptors(descriptor);
        int h3 = 1;
        for (SerialDescriptor serialDescriptor : descriptors) {
            String name = serialDescriptor.getSerialName();
            h3 = (h3 * 31) + (name == null ? 0 : name.hashCode());
        }
        int h4 = 1;
        for (SerialDescriptor element : descriptors) {
            SerialKind kind = element.getKind();
            h4 = (h4 * 31) + (kind == null ? 0 : kind.hashCode());
        }
        // Combines the four parts with the usual 31 multiplier; with zero elements, h3 and h4 both
        // stay 1.
        return (((h * 31) + h2) * 31 + h3) * 31 + h4;
    }

    public static final String toStringOf(SerialDescriptor descriptor) {
        // Produces "Name(a: T, b: U)"; the limit and the truncation text are joinToString's
        // defaults (-1, "...").
        return CollectionsKt.joinToString(RangesKt.until(0, descriptor.getElementsCount()), ", ", descriptor.getSerialName() + "(", ")", -1, "...", (Function1<Integer, CharSequence>) index -> describeElement(descriptor, index));
    }

}
