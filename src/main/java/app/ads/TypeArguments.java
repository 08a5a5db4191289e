/*
 * Builds a new type-argument container by applying a mapping function to each held type value,
 * keeping the same shape as the receiver.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public abstract class TypeArguments {

    public abstract List getArguments();

    public final TypeArguments mapArguments(Function1 function1) {
        if (this instanceof SingleArgument) {
            SingleArgument singleArgument = (SingleArgument) this;
            return new SingleArgument(singleArgument.getKey(), (TypeValue) function1.invoke(singleArgument.getValue()));
        }
        // Any subclass other than SingleArgument or ListArgument reports an unreachable state and
        // yields null.
        if (!(this instanceof ListArgument)) {
            ReportStateHolder.unreachable();
            return null;
        }
        Iterable arguments = getArguments();
        // Presizes the result from the argument collection, with 10 given to CollectionsUtils as
        // the default.
        ArrayList arrayList = new ArrayList(CollectionsUtils.collectionSizeOrDefault(arguments, 10));
        for (Pair pair : (Iterable<Pair>) arguments) {
            Tag tag = (Tag) pair.component1();
            // Each tag is kept in place and only its paired value is passed through the function.
            arrayList.add(ArgumentFactory.create(tag, function1.invoke((TypeValue) pair.component2())));
        }
        return new ListArgument(arrayList);
    }
}
