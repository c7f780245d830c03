/*
 * Declares the element-reading side of a structure decoder. Each typed read takes a descriptor and
 * an element index and returns one value. Serializable reads also take a deserializer and a
 * previous value. beginNestedStructure returns a ValueDecoder for one element. Descriptors appear
 * as SerialDescriptorView or f_2, depending on the method.
 */
package app.serialization.decoder;

import descriptors.SerialDescriptorView;

import app.cache.d_2;

import vc.a_2;

import xc.f_2;

public interface StructDecoder {
    byte decodeByteElement(SerialDescriptorView descriptor, int index);

    char decodeCharElement(SerialDescriptorView descriptor, int index);

    int decodeElementIndex(f_2 descriptor);

    double decodeDoubleElement(SerialDescriptorView descriptor, int index);

    float decodeFloatElement(SerialDescriptorView descriptor, int index);

    int decodeIntElement(f_2 descriptor, int index);

    long decodeLongElement(f_2 descriptor, int index);

    /**
     * The nullable and plain serializable reads take the same arguments and differ only in name.
     */
    Object decodeNullableSerializableElement(f_2 descriptor, int index, a_2 deserializer, Object previousValue);

    boolean decodeBooleanElement(SerialDescriptorView descriptor, int index);

    Object decodeSerializableElement(f_2 descriptor, int index, a_2 deserializer, Object previousValue);

    String decodeStringElement(f_2 descriptor, int index);

    ValueDecoder beginNestedStructure(SerialDescriptorView descriptor, int index);

    d_2 getSerializersModule();

    void endStructure(f_2 descriptor);

    short decodeShortElement(SerialDescriptorView descriptor, int index);
}
