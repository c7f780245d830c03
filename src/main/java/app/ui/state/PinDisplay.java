/*
 * Pairs a text resource id with an optional argument string and compares them by value.
 */
package app.ui.state;

public final class PinDisplay {
  public final int textResource;
  public final String args;

  public PinDisplay(int textResource, String args) {
    this.textResource = textResource;
    this.args = args;
  }

  @Override public int hashCode() {
    // The hash is textResource times 31 plus the hash of args, with null args counting as 0. For
    // example, textResource 5 with null args hashes to 155.
    return (((Integer.hashCode(textResource) * 31) + (args == null
        ? 0
        : args.hashCode())));
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PinDisplay)) {
      return false;
    }
    if (textResource != ((PinDisplay) o).textResource) {
      return false;
    }
    if (!java.util.Objects.equals(args, ((PinDisplay) o).args)) {
      return false;
    }
    return true;
  }

  @Override
  public final String toString() {
    return "PinDisplay(textResource=" + textResource + ", args=" + args + ")";
  }
}
