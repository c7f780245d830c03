package com.fenvolix.zenlavio.util;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Lambda holder whose int picks the body. 3: the response-body converter of
 * NullOnEmptyConverterFactory (an empty body converts to null, any other goes to the delegate).
 */
public final class NullOnEmptyConverter implements Converter<ResponseBody, Object> {
    private final Object target;
    private final int kind;

    public NullOnEmptyConverter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object convert(ResponseBody body) throws IOException {
        switch (this.kind) {
            case 3:
                return NullOnEmptyConverterFactory.convertOrNullIfEmpty((Converter<ResponseBody, ?>) this.target, body);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
