/*
 * Supplies Function0 suppliers whose single invoke returns one value chosen by caseIndex. The
 * value is one of five descriptors read from static fields, a new d1_2, a view-model factory built
 * with one initializer, or a serial descriptor for kotlin.Unit.
 */
package app.setup;

import androidx.lifecycle.d1_2;

import internals.Marker;

import text.regex.StringUtils;

import collections.ArraysKt;

import descriptors.SerialDescriptor;
import descriptors.SerialDescriptorBuilder;
import descriptors.SerialDescriptorImpl;
import descriptors.SerialKind;

import registry.ViewModelRegistry;

import runtime.Reflection;

import savedstate.SavedStateViewModel;

import functions.Function0;

// Bundles several small suppliers in one class; caseIndex picks the one that runs.
public final class SetupSupplier implements Function0 {
    /**
     * Set once; 0 to 6 have their own branch, and any other value, including 7 from the Marker
     * constructor, reaches the default.
     */
    public final int caseIndex;

    public SetupSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 00:
                return JsonPrimitiveDescriptor.descriptor;
            case 1:
                return JsonNullDescriptor.descriptor;
            case 2:
                return JsonLiteralDescriptor.descriptor;
            case 3:
                return JsonObjectDescriptor.descriptor;
            case 4:
                return JsonArrayDescriptor.descriptor;
            case 5:
                // A new instance is built on every call.
                return new d1_2();
            case 6:
                // Each call builds a fresh factory. Its one initializer is keyed by the
                // SavedStateViewModel class and is added before build(), whose result is returned.
                ViewModelRegistry initializerViewModelFactory = new ViewModelRegistry(17);
                SetupFunction function = new SetupFunction(24);
                initializerViewModelFactory.addInitializer(Reflection.getOrCreateKotlinClass(SavedStateViewModel.class), function);
                return initializerViewModelFactory.build();
            default:
                SerialKind kind = SerialKind.OBJECT;
                SerialDescriptor[] typeParams = new SerialDescriptor[0];
                // With the fixed name and OBJECT kind, neither guard throws; they remain the
                // checks that a blank name or CLASS kind would trip.
                boolean blank = StringUtils.isBlank("kotlin.Unit");
                if (blank) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                if (kind.equals(SerialKind.CLASS)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                SerialDescriptorBuilder serialDescriptorBuilder1 = new SerialDescriptorBuilder("kotlin.Unit");
                // The element count is read from the builder right after it is created, with no
                // elements added, and the empty typeParams array becomes an empty type-parameter
                // list.
                SerialDescriptorImpl serialDescriptorImpl1 = new SerialDescriptorImpl("kotlin.Unit", kind, serialDescriptorBuilder1.elementNames.size(), ArraysKt.toList(typeParams), serialDescriptorBuilder1);
                return serialDescriptorImpl1;
        }
    }

    /**
     * The marker argument is not used. The literal 07 equals 7, which has no case, so invoke
     * builds the kotlin.Unit descriptor.
     */
    public SetupSupplier(Marker marker) {
        this.caseIndex = 07;
    }
}
