/*
 * Describes a structure with a fixed number of named elements. The constructor sizes the name,
 * optional-flag and annotation arrays, addElement fills them one slot at a time, and the
 * name-to-index map is built once the last slot is filled. Child serializers, type-parameter
 * descriptors and the hash code come lazily from the attached GeneratedSerializer on first use, so
 * element descriptors are only available once that serializer can answer. Equality and hashing
 * both draw on the serial name, the type-parameter descriptors and each element descriptor's
 * serial name and kind.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;

public class GeneratedSerialDescriptor implements SerialDescriptor, CachedNames {
    public final Lazy childSerializersLazy;
    /**
     * Index of the last slot written by addElement; it starts at -1 so the first call fills slot
     * 0.
     */
    public int currentIndex;
    public final Lazy descriptorsLazy;
    public final int elementCount;
    public final String[] elementNames;
    public final boolean[] elementOptional;
    public final String serialName;
    public final GeneratedSerializer generatedSerializer;
    public final Lazy hashCodeLazy;
    public final List[] elementAnnotations;
    /**
     * Stays empty until addElement fills the final slot, so getElementNames returns an empty set
     * while the descriptor is still being built.
     */
    public Map indices;

    public GeneratedSerialDescriptor(String serialName, GeneratedSerializer generatedSerializer, int elementCount) {
        this.serialName = serialName;
        this.generatedSerializer = generatedSerializer;
        this.elementCount = elementCount;
        this.currentIndex = -1;
        String[] strArr = new String[elementCount];
        for (int i = 0; i < elementCount; i++) {
            // Slots not yet named by addElement keep this placeholder, and getElementName returns
            // it as is.
            strArr[i] = "[UNINITIALIZED]";
        }
        this.elementNames = strArr;
        this.elementOptional = new boolean[this.elementCount];
        this.elementAnnotations = new List[this.elementCount];
        this.indices = MapsKt.emptyMap();

        // PUBLICATION lets several threads run an initializer at once on first access, and the
        // first value stored is the one kept.
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        this.hashCodeLazy = LazyKt.lazy(publication, () -> computeHashCode(this));
        this.descriptorsLazy = LazyKt.lazy(publication, () -> computeDescriptors(this));
        this.childSerializersLazy = LazyKt.lazy(publication, () -> computeChildSerializers(this));
    }

    public static int computeHashCode(GeneratedSerialDescriptor descriptor) {
        return SerialDescriptorUtils.hashCodeOf(descriptor, descriptor.getTypeParameterDescriptors());
    }

    public static SerialDescriptor[] computeDescriptors(GeneratedSerialDescriptor descriptor) {
        GeneratedSerializer generatedSerializer = descriptor.generatedSerializer;
        // A descriptor without a serializer has no type-parameter serializers, and the null list
        // is handed on to DescriptorArrays.compact.
        KSerializer[] kSerializerArrTypeParametersSerializers = generatedSerializer != null ? generatedSerializer.typeParametersSerializers() : null;
        ArrayList descriptors = null;
        if (kSerializerArrTypeParametersSerializers != null) {
            ArrayList arrayList = new ArrayList(kSerializerArrTypeParametersSerializers.length);
            for (KSerializer kSerializer : kSerializerArrTypeParametersSerializers) {
                arrayList.add(kSerializer.getDescriptor());
            }
            descriptors = arrayList;
        }
        return DescriptorArrays.compact(descriptors);
    }

    public static KSerializer[] computeChildSerializers(GeneratedSerialDescriptor descriptor) {
        GeneratedSerializer generatedSerializer = descriptor.generatedSerializer;
        KSerializer[] kSerializerArrChildSerializers = generatedSerializer != null ? generatedSerializer.childSerializers() : null;
        // Falls back to the shared empty array so callers never get null, though
        // getElementDescriptor then fails for every index.
        return kSerializerArrChildSerializers == null ? EmptySerializers.empty : kSerializerArrChildSerializers;
    }

    /**
     * Bridge for default arguments: bit 2 of i marks isOptional as omitted, so mask 2 gives
     * addElement(str, false), while a non-null obj reports unsupported and adds nothing.
     */
    public static void addElementWithDefaults$default(GeneratedSerialDescriptor generatedSerialDescriptor, String str, boolean z, int i, Object obj) {
        if (obj != null) {
            Errors.unsupported("Super calls with default arguments not supported in this target, function: addElement");
            return;
        }
        if ((i & 2) != 0) {
            z = false;
        }
        generatedSerialDescriptor.addElement(str, z);
    }

    private final int hashCodeImpl() {
        return ((Number) this.hashCodeLazy.getValue()).intValue();
    }

    @Override
    public Set<String> getElementNames() {
        return this.indices.keySet();
    }

    @Override
    public boolean isInline() {
        return SerialDescriptor.super.isInline();
    }

    /**
     * Bit 2 of mask drops the given serializer; for example, mask 2 builds a descriptor with no
     * GeneratedSerializer and therefore no child serializers.
     */
    public GeneratedSerialDescriptor(String serialName, GeneratedSerializer generatedSerializer, int elementCount, int mask, DefaultConstructorMarker marker) {
        this(serialName, (mask & 2) != 0 ? null : generatedSerializer, elementCount);
    }

    @Override
    public int getElementsCount() {
        return this.elementCount;
    }

    @Override
    public String getElementName(int index) {
        return this.elementNames[index];
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        // Reads the lazily created child serializers, so the first call triggers
        // childSerializers() and the index must be below their count.
        return getChildSerializers()[index].getDescriptor();
    }

    @Override
    public SerialKind getKind() {
        // Every instance reports OBJECT kind, whatever its element count.
        return StructureKind.OBJECT.INSTANCE;
    }

    @Override
    public String getSerialName() {
        return this.serialName;
    }

    @Override
    public boolean isElementOptional(int index) {
        return this.elementOptional[index];
    }

    /**
     * Call this once per element, in declaration order; a call past elementCount overruns the
     * arrays. For example, with elementCount 2 the second call sets currentIndex to 1 and builds
     * indices.
     */
    public final void addElement(String name, boolean isOptional) {
        String[] strArr = this.elementNames;
        int i = this.currentIndex + 1;
        this.currentIndex = i;
        strArr[i] = name;
        this.elementOptional[i] = isOptional;
        this.elementAnnotations[i] = null;
        if (i == this.elementCount - 1) {
            this.indices = buildIndices();
        }
    }

    /**
     * Maps each name to its slot; when names repeat, the later index wins.
     */
    public final Map buildIndices() {
        HashMap result = new HashMap();
        int length = this.elementNames.length;
        for (int i = 0; i < length; i++) {
            result.put(this.elementNames[i], Integer.valueOf(i));
        }
        return result;
    }

    public final KSerializer[] getChildSerializers() {
        return (KSerializer[]) this.childSerializersLazy.getValue();
    }

    public final SerialDescriptor[] getTypeParameterDescriptors() {
        return (SerialDescriptor[]) this.descriptorsLazy.getValue();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Rejects a mismatch in type, serial name, type-parameter descriptors (compared element by
        // element) or element count before any child serializer is consulted.
        if (!(other instanceof GeneratedSerialDescriptor) || !Intrinsics.areEqual(getSerialName(), ((SerialDescriptor) other).getSerialName()) || !Arrays.equals(getTypeParameterDescriptors(), ((GeneratedSerialDescriptor) other).getTypeParameterDescriptors()) || getElementsCount() != ((SerialDescriptor) other).getElementsCount()) {
            return false;
        }
        int i = 0;
        int iElementsCount = getElementsCount();
        while (i < iElementsCount) {
            int index = i;
            i++;
            // Elements match only on their descriptors' serial name and kind, not on element names
            // or optional flags.
            if (!Intrinsics.areEqual(getElementDescriptor(index).getSerialName(), ((SerialDescriptor) other).getElementDescriptor(index).getSerialName()) || !Intrinsics.areEqual(getElementDescriptor(index).getKind(), ((SerialDescriptor) other).getElementDescriptor(index).getKind())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Cached after the first call, and consistent with equals because hashCodeOf mixes the
        // same serial name, type parameters and element serial names and kinds.
        return hashCodeImpl();
    }

    @Override
    public String toString() {
        return SerialDescriptorUtils.toStringOf(this);
    }
}
