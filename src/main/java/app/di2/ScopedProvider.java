/*
 * Wraps a DelegateProvider so its value is created once and then reused. get uses double-checked
 * locking on the volatile instance field, where UNINITIALIZED marks that no value exists yet. Once
 * a value is stored, the delegate is dropped.
 */
package app.di2;

public final class ScopedProvider implements ScopedProviderContract {

  public static final Object UNINITIALIZED = new Object();

  /**
   * Volatile, so a value written under the lock is visible to threads that take the unlocked fast
   * path.
   */
  public volatile DelegateProvider delegate;
  public volatile Object instance;

  public static ScopedProviderContract of(final DelegateProvider delegateProvider) {
    // A provider that is already scoped is returned as it is, so wrapping twice does not nest.
    if ((Object) delegateProvider instanceof ScopedProvider) {
      return (ScopedProviderContract) (Object) delegateProvider;
    }
    final ScopedProvider scopedProvider = new ScopedProvider();
    scopedProvider.instance = UNINITIALIZED;
    scopedProvider.delegate = delegateProvider;
    return scopedProvider;
  }

  @Override
  public Object get() {
    final Object result = instance;
    // Once a value is published, it is returned here without taking the lock.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        final Object doubleCheckResult = instance;
        if (doubleCheckResult == UNINITIALIZED) {
          Object newInstance = delegate.get();
          final Object value = instance;
          if (value != UNINITIALIZED && value != newInstance) {
            // A recursive call already stored a different instance.
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                + "different results: " + value + " & " + newInstance + ". This is likely " +
                "due to a circular dependency.");
          }
          instance = newInstance;
          // The delegate is not needed again, so it is released for garbage collection.
          delegate = null;
          return newInstance;
        } else {
          return doubleCheckResult;
        }
      }
    } else {
      return result;
    }
  }
}
