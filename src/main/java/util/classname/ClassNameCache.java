/*
 * Caches Java class names for Kotlin classes in one concurrent map shared by all callers.
 */
package util.classname;

import classmapping.ClassMapping;

import java.util.concurrent.ConcurrentHashMap;

import jvm.Intrinsics;

import kreflect.KClass;

public abstract class ClassNameCache {
    // Java class names already looked up, keyed by Kotlin class
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static final String javaName(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        ConcurrentHashMap concurrentHashMap = cache;
        String str = (String) concurrentHashMap.get(kClass);
        // On a miss the name is computed and stored; two threads missing at once both compute it,
        // and the later put wins.
        if (str == null) {
            str = ClassMapping.toJavaClass(kClass).getName();
            concurrentHashMap.put(kClass, str);
        }
        return str;
    }
}
