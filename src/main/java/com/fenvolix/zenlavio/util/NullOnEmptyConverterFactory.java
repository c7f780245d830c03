package com.fenvolix.zenlavio.util;

import app.dialog.u_2;

import net.selrelio.i0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import zf.j_2;
import zf.k_2;
import zf.p0_2;

public final class NullOnEmptyConverterFactory extends j_2 {

    public static final Companion Companion = new Companion();

    private static final String TAG;

    @Override
    public k_2 responseBodyConverter(
            Type type,
            Annotation[] annotations,
            p0_2 retrofit) {
        k_2 delegate = retrofit.c(this, type, annotations);
        return new u_2(delegate, 3);
    }

    // Empty bodies become null instead of being passed to the delegate
    private static final Object convertOrNull(k_2 converter, i0_2 body) {
        // Only a reported length of exactly zero short-circuits to null. Any other value, negative
        // included, goes to the delegate, which then sees the body.
        if (body.c() == 0L) {
            return null;
        }
        return converter.a(body);
    }

    static {
        String simpleName = NullOnEmptyConverterFactory
                .class
                .getSimpleName();
        TAG = simpleName;
    }

    /**
     * Public entry to the empty-body check, usable from outside the class.
     */
    public static Object convertOrNullIfEmpty(
            k_2 delegate, i0_2 body) {
        return convertOrNull(delegate, body);
    }

    public static final class Companion {
        private Companion() {}
    }
}
