/*
 * Marker type for scoped providers, adding nothing to ValueProvider.
 */
package app.di2;

import injection.ValueProvider;

public interface ScopedProviderContract extends ValueProvider {
}
