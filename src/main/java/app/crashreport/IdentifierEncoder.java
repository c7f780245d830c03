/*
 * Encodes an Identifier for crash reports by writing its identifier under the field key
 * "identifier". The value must be an Identifier and the target an EncoderContext, or the casts
 * throw.
 */
package app.crashreport;

import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ObjectValueEncoder;

import java.io.IOException;

public final class IdentifierEncoder implements ObjectValueEncoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldKey IDENTIFIER_KEY = FieldKey.of("identifier");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        ((EncoderContext) target).addObject(IDENTIFIER_KEY, ((Identifier) ((IdentifierSource) value)).identifier);
    }
}
