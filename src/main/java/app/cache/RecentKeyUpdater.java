/*
 * A Function1 whose invoke casts its four stored objects according to kind and runs one of two
 * bodies on the argument. Kind 0 records an id in the store: if the id equals the stored LAST_ID,
 * it may re-file the id. Otherwise it adds the id to the set under key, bumps COUNT and sets
 * LAST_ID, first trimming one value when the count hits its limit. Any other kind marks the flag
 * and forwards its objects to receiver.a.
 */
package app.cache;

import android.os.Bundle;

import app.datastore.Lookup;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import nb.p_2;

import u1.z_2;

public final class RecentKeyUpdater implements Function1 {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    public RecentKeyUpdater(Object target, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                RecentKeys rectified = (RecentKeys) this.target;
                String id = (String) this.first;
                String value = (String) this.second;
                f1.d_2 key = (f1.d_2) this.third;
                f1.b_2 store = (f1.b_2) object;
                Long zero = 0L;
                if (((String) Lookup.get(store, RecentKeys.LAST_ID, "")).equals(id)) {
                    f1.d_2 existing = rectified.findKey(store, id);
                    // Only when findKey returns an entry whose a differs from value are the id
                    // removed and re-added to key's set; a null result or an equal a leaves the
                    // store as it is.
                    if (existing != null && !existing.a.equals(value)) {
                        synchronized (rectified) {
                            rectified.removeKey(store, id);
                            HashSet set = new HashSet<>((Collection) Lookup.get(store, key, new HashSet<>()));
                            set.add(id);
                            store.f(key, set);
                        }
                    }
                } else {
                    f1.d_2 countKey = RecentKeys.COUNT;
                    long count = (Long) Lookup.get(store, countKey, zero);
                    // Only a stored count of exactly 29 triggers the trim, since 29 + 1 == 30.
                    if (count + 1L == 30L) {
                        synchronized (rectified) {
                            // The count is read again while holding the lock on rectified, and the
                            // decrement below is based on this fresh value.
                            long currentCount = (Long) Lookup.get(store, countKey, zero);
                            // At the limit, drop the smallest value found in any set-valued key
                            String oldestKeyName = "";
                            Set oldestSet = new HashSet<>();
                            String oldest = null;
                            for (Map.Entry entry : (Set<Map.Entry>) store.a().entrySet()) {
                                if (entry.getValue() instanceof Set) {
                                    Set set = (Set) entry.getValue();
                                    for (String candidate : (Set<String>) set) {
                                        // Only a strictly smaller candidate replaces oldest, so
                                        // among equal strings the first one met is kept.
                                        if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                            continue;
                                        }
                                        oldestKeyName = ((f1.d_2) entry.getKey()).a;
                                        oldest = candidate;
                                        oldestSet = set;
                                    }
                                }
                            }
                            // The chosen set is copied, so the set found in the store's entries is
                            // not changed in place; the copy without oldest is written under the
                            // key G builds from the entry's name.
                            HashSet trimmed = new HashSet<>(oldestSet);
                            trimmed.remove(oldest);
                            store.f(com.bumptech.glide.d_2.G(oldestKeyName), trimmed);
                            // Worked case: currentCount 29 becomes 28 here, and the write below
                            // stores 28 + 1 = 29, so the next new id meets the limit again.
                            count = currentCount - 1L;
                            store.e(RecentKeys.COUNT, count);
                        }
                    }
                    HashSet set = new HashSet<>((Collection) Lookup.get(store, key, new HashSet<>()));
                    set.add(id);
                    store.f(key, set);
                    store.e(RecentKeys.COUNT, count + 1L);
                    store.e(RecentKeys.LAST_ID, id);
                }
                return null;
            }
            default: {
                Ref.BooleanRef flag = (Ref.BooleanRef) this.target;
                x1.h_2 receiver = (x1.h_2) this.first;
                z_2 node = (z_2) this.second;
                Bundle args = (Bundle) this.third;
                u1.l_2 entry = (u1.l_2) object;
                // A null argument throws here before the flag is set; this branch returns
                // Unit.INSTANCE where kind 0 returns null.
                Intrinsics.checkNotNullParameter(entry, "it");
                flag.element = true;
                receiver.a(node, args, entry, p_2.e);
                return Unit.INSTANCE;
            }
        }
    }
}
