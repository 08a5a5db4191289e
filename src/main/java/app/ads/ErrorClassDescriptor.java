/*
 * Builds a class descriptor inside ErrorUtils' error module: open, of CLASS kind, with no type
 * parameters and no source. Its one constructor returns an ErrorType of kind ERROR_CLASS, backed
 * by an error scope labelled with the constructor's name. The superclass receives that scope, a
 * one-element constructor set and the same constructor through O000O0OO00O0OOO0O0O. Every
 * member-scope request gets a new error scope labelled with this class and the requested type.
 * Substitution always returns this same instance, and toString gives the name through its
 * O000O0O00OO0O0OOOO0 method.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

public final class ErrorClassDescriptor
        extends kotlin.reflect.jvm.internal.impl.descriptors.impl.O000O0O00OO0O0OOOO0 {
    public ErrorClassDescriptor(MemberDescriptor memberDescriptor) {
        super(ErrorUtils.INSTANCE.getErrorModule(),
                memberDescriptor,
                Modality.OPEN,
                ClassKind.CLASS,
                ListUtils.emptyList(),
                SourceElement.NO_SOURCE,
                false,
                LockBasedStorageManager.O000O0O00OO0OO0OOO0);

        // Creates the one constructor owned by this descriptor, with empty annotations and no
        // source element.
        ClassConstructorDescriptor constructor = ClassConstructorDescriptor.create(
                this,
                Annotations.Companion.getEmpty(),
                true,
                SourceElement.NO_SOURCE
        );
        ErrorScopeKind scopeKind = ErrorScopeKind.SCOPE_FOR_ERROR_CLASS;
        // The constructor gets an empty parameter list and default visibility before its name is
        // read for the scope label below.
        constructor.initialize(
                ListUtils.emptyList(),
                Visibilities.DEFAULT
        );
        // The scope is labelled with the constructor's name and an empty second string.
        ErrorScope errorScope = ErrorUtils.createErrorScope(
                scopeKind,
                new String[]{
                        constructor.getName().toString(),
                        ""
                }
        );
        // The constructor's return type is an ERROR_CLASS error type sharing the same scope, so
        // anything reached through the constructor stays inside that error scope.
        constructor.setReturnType(
                new ErrorType(
                        ErrorUtils.INSTANCE.createErrorTypeConstructor(
                                ErrorTypeKind.ERROR_CLASS
                        ),
                        errorScope,
                        ErrorTypeKind.ERROR_CLASS,
                        null,
                        false,
                        new String[0],
                        24,
                        null
                )
        );
        // Passes the scope, a set holding only this constructor, and that constructor again to the
        // superclass.
        O000O0OO00O0OOO0O0O(
                errorScope,
                Sets.setOf(constructor),
                constructor
        );
    }

    /**
     * Both arguments are null-checked. Each call builds a new error scope labelled with this
     * class's name and the type's string form; the owner descriptor is otherwise unused.
     */
    @Override
    public MemberScope O000O0O0OO0O00OO0OO(kotlin.reflect.jvm.internal.impl.types.O000O0O00OOO0OO0O0O type,
                                        kotlin.reflect.jvm.internal.impl.types.checker.O000O0O00OO0OO0O0OO ownerDescriptor) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(ownerDescriptor, "ownerDescriptor");
        ErrorScopeKind kind = ErrorScopeKind.SCOPE_FOR_ERROR_CLASS;
        return ErrorUtils.createErrorScope(
                kind,
                new String[]{
                        getName().toString(),
                        type.toString()
                }
        );
    }

    /**
     * Substitution changes nothing: any substitutor yields this exact descriptor.
     */
    @Override
    public ClassDescriptor O000O0O00OO0OO0O0OO_4(TypeSubstitutor typeSubstitutor) {
        Intrinsics.checkNotNullParameter(typeSubstitutor, "substitutor");
        return this;
    }

    @Override
    public String toString() {
        return getName().O000O0O00OO0O0OOOO0();
    }
}
