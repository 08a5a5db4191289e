/*
 * Throws a MissingFieldException that names every element required by the mask whose bit is absent
 * from seen.
 */
package app.ads;

import java.util.ArrayList;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class MissingFieldsThrower {

    public static final void throwMissingFields(int seen, int mask, SerialDescriptor descriptor) {
        ArrayList fields = new ArrayList();
        // Bits required by the mask that were not seen.
        int bm = ~seen & mask;
        // Scans all 32 bit positions from low to high; for example, seen 0b01 with mask 0b11
        // leaves bit 1, which reports element 1's name.
        for (int i = 0; i < 32; i++) {
            if ((bm & 1) != 0) {
                fields.add(descriptor.getElementName(i));
            }
            bm >>>= 1;
        }
        throw new MissingFieldException(fields, descriptor.getSerialName());
    }

}
