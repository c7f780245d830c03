/*
 * Ignores the requested class and extras and always returns a new c1.
 */
package androidx.lifecycle;

import runtime.ClassRef;
import viewmodel.ModelExtras;

public final class z0_2 implements i1_2 {
    @Override
    public final g1_2 s(final ClassRef modelClass, ModelExtras extras) {
        return new c1();
    }
}
