package app.ui.state;

/**
 * A profile field's validation: whether it is valid, and its place in the form (the lowest order
 * among the invalid fields is focused first).
 */
public interface ValidationError {
  boolean isValid();

  int getOrder();
}
