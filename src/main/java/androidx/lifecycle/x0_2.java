/*
 * Looks up a key in the store held in a. A non-null value from the flow found in map i_2 wins;
 * otherwise map f supplies the value, which may be null.
 */
package androidx.lifecycle;

import java.util.LinkedHashMap;

import flows.MutableState;
import flows.ValueFlow;

public final class x0_2 {
    public com.cloudinary.android.k_2 a;

    public final Object a(final String str) {
        com.cloudinary.android.k_2 store = this.a;
        LinkedHashMap map = (LinkedHashMap) store.i_2;
        LinkedHashMap map2 = (LinkedHashMap) store.f;
        try {
            ValueFlow flow = (ValueFlow) map.get(str);
            if (flow != null) {
                Object valueObj = ((MutableState) flow).getValue();
                if (valueObj != null) {
                    return valueObj;
                }
            }
            return map2.get(str);
        } catch (ClassCastException unused) {
            map2.remove(str);
            ((LinkedHashMap) store.h).remove(str);
            map.remove(str);
            return null;
        }
    }
}
