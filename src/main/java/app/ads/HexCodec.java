/*
 * Builds hex lookup tables once, when the class loads. Two tables encode a byte as a packed pair
 * of characters, and two decode a character into its digit value.
 */
package app.ads;

public abstract class HexCodec {
    public static final int[] lowerHexPairs;
    public static final int[] upperHexPairs;
    public static final int[] hexDigitValues;
    public static final long[] hexDigitValuesLong;

    // Encoding tables hold both hex chars of a byte packed into one int;
    // decoding tables map a char to its digit value, or -1 if it is no hex digit.
    static {
        int[] iArr = new int[256];
        for (int i3 = 0; i3 < 256; i3++) {
            // The high nibble goes in bits 8-15 and the low nibble in bits 0-7: byte 171 (0xAB)
            // gives 'a' << 8 | 'b', which is 0x6162.
            iArr[i3] = "0123456789abcdef".charAt(i3 >> 4) << 8 | "0123456789abcdef".charAt(i3 & 15);
        }
        lowerHexPairs = iArr;
        int[] iArr2 = new int[256];
        for (int i5 = 0; i5 < 256; i5++) {
            iArr2[i5] = "0123456789ABCDEF".charAt(i5 >> 4) << 8 | "0123456789ABCDEF".charAt(i5 & 15);
        }
        upperHexPairs = iArr2;
        int[] iArr3 = new int[256];
        for (int i7 = 0; i7 < 256; i7++) {
            iArr3[i7] = -1;
        }
        int i8 = 0;
        int i9 = 0;
        while (i8 < "0123456789abcdef".length()) {
            // Lower-case digits are indexed by their char code, so hexDigitValues['f'] is 15.
            iArr3["0123456789abcdef".charAt(i8)] = i9;
            i8++;
            i9++;
        }
        int i10 = 0;
        int i11 = 0;
        while (i10 < "0123456789ABCDEF".length()) {
            // The upper-case pass fills the same table, so 'A' and 'a' both decode to 10; every
            // other char stays -1.
            iArr3["0123456789ABCDEF".charAt(i10)] = i11;
            i10++;
            i11++;
        }
        hexDigitValues = iArr3;
        long[] jArr = new long[256];
        for (int i13 = 0; i13 < 256; i13++) {
            jArr[i13] = -1;
        }
        int i14 = 0;
        int i15 = 0;
        while (i14 < "0123456789abcdef".length()) {
            jArr["0123456789abcdef".charAt(i14)] = i15;
            i14++;
            i15++;
        }
        int i16 = 0;
        int i17 = 0;
        while (i16 < "0123456789ABCDEF".length()) {
            jArr["0123456789ABCDEF".charAt(i16)] = i17;
            i16++;
            i17++;
        }
        hexDigitValuesLong = jArr;
    }

    /**
     * Returns the shared static array itself, so any write by a caller changes it for every user.
     */
    public static final long[] getHexDigitValuesLong() {
        return hexDigitValuesLong;
    }

    public static final int[] getLowerHexPairs() {
        return lowerHexPairs;
    }
}
