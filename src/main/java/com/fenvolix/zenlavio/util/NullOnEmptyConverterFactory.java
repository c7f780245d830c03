/*
 * A Retrofit converter factory that wraps the next registered body converter for each type.
 * convertOrNullIfEmpty returns null when the body's contentLength is exactly 0 and otherwise
 * delegates, so a body of unknown length (-1) still goes to the delegate.
 */
package com.fenvolix.zenlavio.util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NullOnEmptyConverterFactory extends Converter.Factory {

    public static final Companion Companion = new Companion();

    private static final String TAG;

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit) {
        // nextResponseBodyConverter skips this factory, so this factory has to be registered
        // before the converter that does the real parsing.
        Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new NullOnEmptyConverter(delegate, 3);
    }

    // Empty bodies become null instead of being passed to the delegate
    private static final Object convertOrNull(Converter<ResponseBody, ?> converter, ResponseBody body) throws IOException {
        if (body.contentLength() == 0L) {
            return null;
        }
        return converter.convert(body);
    }

    static {
        String simpleName = NullOnEmptyConverterFactory
                .class
                .getSimpleName();
        TAG = simpleName;
    }

    public static Object convertOrNullIfEmpty(
            Converter<ResponseBody, ?> delegate, ResponseBody body) throws IOException {
        return convertOrNull(delegate, body);
    }

    public static final class Companion {
        private Companion() {}
    }
}
