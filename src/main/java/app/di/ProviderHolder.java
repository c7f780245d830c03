package app.di;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds one CoroutineScope, set only at construction.
 */
public final class ProviderHolder {
   public final CoroutineScope config;

   public ProviderHolder(CoroutineScope config) {
      this.config = config;
   }
}
