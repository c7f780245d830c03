/*
 * Streams values as JSON through an android.util.JsonWriter, acting both as the context object
 * encoders write named fields into and as the context value encoders write bare values into.
 * encodeValue picks a representation from the runtime type and recurses into arrays, collections
 * and maps; for other classes it uses an ObjectEncoder or ValueEncoder registered for the exact
 * class, enum handling, or the fallback encoder. Named fields, whether from add or from map
 * entries, go through encodeNamedValue, which decides how nulls appear. Output goes straight to
 * the writer and nothing is rolled back when encoding fails.
 */
package data.json;

import android.util.Base64;
import android.util.JsonWriter;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueEncoder implements ObjectEncoderContext, ValueEncoderContext {
    public final boolean active;
    /**
     * When true, a named field whose value is null is left out entirely; when false it is written
     * as the name followed by null.
     */
    public final boolean ignoreNullValues;
    public final ObjectEncoder fallbackEncoder;
    /**
     * Both registries are looked up with obj.getClass(), so an encoder registered for a superclass
     * or interface is not used for a subclass.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final JsonWriter writer;

    public JsonValueEncoder(Writer writer, HashMap hashMap, HashMap hashMap2, MapEntryEncoder mapEntryEncoder, boolean z) {
        this.active = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = mapEntryEncoder;
        this.ignoreNullValues = z;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, Object obj) throws IOException {
        return encodeNamedValue(obj, descriptor.name);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, boolean z) throws IOException {
        String name = descriptor.name;
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(z);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, int i) throws IOException {
        String name = descriptor.name;
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkActive();
        // int is widened to long, which keeps its value exactly.
        jsonWriter.value((long) i);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, double d) throws IOException {
        String name = descriptor.name;
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(d);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, long j) throws IOException {
        String name = descriptor.name;
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(j);
        return this;
    }

    /**
     * Writes a bare value with no name, for use by value encoders.
     */
    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        checkActive();
        this.writer.value(str);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        checkActive();
        this.writer.value(z);
        return this;
    }

    public final JsonValueEncoder encodeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        } else {
            Class cls = obj.getClass();
            if (cls.isArray()) {
                if (obj instanceof byte[]) {
                    byte[] bArr = (byte[]) obj;
                    checkActive();
                    // byte[] becomes one Base64 string, flag 2 being NO_WRAP so no line breaks are
                    // added; for example bytes 1, 2, 3 become AQID.
                    this.writer.value(Base64.encodeToString(bArr, 2));
                    return this;
                }
                this.writer.beginArray();
                int length;
                int i;
                // Primitive arrays are written element by element; Number[] and other object
                // arrays recurse through encodeValue, so nested values follow the same rules.
                if (obj instanceof int[]) {
                    for (int value : (int[]) obj) {
                        this.writer.value((long) value);
                    }
                } else if (obj instanceof long[]) {
                    for (long j : (long[]) obj) {
                        checkActive();
                        this.writer.value(j);
                    }
                } else if (obj instanceof double[]) {
                    for (double value2 : (double[]) obj) {
                        this.writer.value(value2);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean value3 : (boolean[]) obj) {
                        this.writer.value(value3);
                    }
                } else if (obj instanceof Number[]) {
                    Number[] numbers = (Number[]) obj;
                    length = numbers.length;
                    i = 0;
                    while (i < length) {
                        encodeValue(numbers[i]);
                        i++;
                    }
                } else {
                    Object[] objects = (Object[]) obj;
                    length = objects.length;
                    i = 0;
                    while (i < length) {
                        encodeValue(objects[i]);
                        i++;
                    }
                }
                this.writer.endArray();
                return this;
            } else if (obj instanceof Collection) {
                jsonWriter.beginArray();
                for (Object encodeValue : (Collection) obj) {
                    encodeValue(encodeValue);
                }
                jsonWriter.endArray();
                return this;
            } else if (obj instanceof Map) {
                jsonWriter.beginObject();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        String str = (String) key;
                        encodeNamedValue(entry.getValue(), str);
                    } catch (ClassCastException e) {
                        // Any non-String key stops encoding; entries already written stay in the
                        // writer inside an unfinished object.
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                    }
                }
                jsonWriter.endObject();
                return this;
            } else {
                // An object encoder's output is wrapped in braces and takes priority over a value
                // encoder and the enum handling for the same class.
                ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(cls);
                if (objectEncoder != null) {
                    jsonWriter.beginObject();
                    objectEncoder.encode(obj, this);
                    jsonWriter.endObject();
                    return this;
                }
                ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(cls);
                if (valueEncoder != null) {
                    valueEncoder.encode(obj, this);
                    return this;
                } else if (obj instanceof Enum) {
                    // Enums implementing NumberedEnum are written as their number, other enums as
                    // their name().
                    if (obj instanceof NumberedEnum) {
                        int number = ((NumberedEnum) obj).getNumber();
                        checkActive();
                        this.writer.value((long) number);
                    } else {
                        String name = ((Enum) obj).name();
                        checkActive();
                        this.writer.value(name);
                    }
                    return this;
                } else {
                    jsonWriter.beginObject();
                    // The fallback runs inside an already opened object; if it throws, that object
                    // is left open.
                    this.fallbackEncoder.encode(obj, this);
                    jsonWriter.endObject();
                    return this;
                }
            }
        }
    }

    public final JsonValueEncoder encodeNamedValue(Object str, String str2) throws IOException {
        // Example: for field a with a null value this path writes nothing, while the path below
        // writes "a":null.
        if (this.ignoreNullValues) {
            if (str == null) {
                return this;
            }
            checkActive();
            this.writer.name(str2);
            encodeValue(str);
            return this;
        }
        checkActive();
        this.writer.name(str2);
        if (str == null) {
            this.writer.nullValue();
        } else {
            encodeValue(str);
        }
        return this;
    }

    /**
     * Called before writes; throws IllegalStateException when active is false.
     */
    public final void checkActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
