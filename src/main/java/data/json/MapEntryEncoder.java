/*
 * Serves as an ObjectEncoder: variant 1 writes a Map.Entry's key and value by calling back into
 * the encoding context, so nested values follow that context's rules, while every other variant
 * rejects the object by throwing.
 */
package data.json;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import mapfields.MapEntryFields;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    // 0 and other values: fallback that always fails, 1: writes a map entry as key and value fields
    public final int variant;

    public MapEntryEncoder(int i) {
        this.variant = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.variant) {
            case 0:
                // getCanonicalName returns null for anonymous and local classes, so the message
                // may then read null; a null obj throws NullPointerException before this.
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1: {
                // obj must be a Map.Entry and obj2 an ObjectEncoderContext; anything else fails
                // with ClassCastException.
                Map.Entry entry = (Map.Entry) obj;
                ObjectEncoderContext context = (ObjectEncoderContext) obj2;
                context.add(MapEntryFields.KEY, entry.getKey());
                context.add(MapEntryFields.VALUE, entry.getValue());
                return;
            }
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
