/*
 * Wraps a reflective Type as a lookup key. The type is canonicalized once, its raw class and hash
 * are cached, and equality is delegated to TypeUtils.typesEqual on the canonical forms.
 */
package app.reflect;

import types.TypeUtils;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeKey {

  public final Type type;
  public final int hash;
  public final Class rawType;

  public TypeKey(Type type) {
    // requireNonNull rejects a null type with a NullPointerException before canonicalization runs.
    this.type = TypeUtils.canonicalize(Objects.requireNonNull(type));
    this.rawType = TypeUtils.getRawType(this.type);
    this.hash = this.type.hashCode();
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof TypeKey && TypeUtils.typesEqual(type, ((TypeKey) o).type);
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final String toString() {
    return TypeUtils.typeToString(type);
  }
}
