/*
 * Declares a reader of single values, with one read call per primitive and for strings, readObject
 * driven by a deserializer, and calls that open a child ValueDecoder or a StructDecoder.
 */
package app.serialization.decoder;

import vc.a_2;

import xc.f_2;

public interface ValueDecoder {

    ValueDecoder beginChild(f_2 descriptor);

    StructDecoder beginNested(f_2 descriptor);

    boolean hasNext();

    double readDouble();

    float readFloat();

    boolean readBoolean();

    byte readByte();

    char readChar();

    short readShort();

    int readInt();

    long readLong();

    Object readObject(a_2 deserializer);

    String readString();
}
