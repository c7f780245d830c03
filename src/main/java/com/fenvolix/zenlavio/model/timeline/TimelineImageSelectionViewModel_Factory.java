/*
 * Builds a new TimelineImageSelectionViewModel on each get() call, using the Application that its
 * single provider returns. create wraps a provider, and newInstance skips the provider when an
 * Application is already at hand.
 */
package com.fenvolix.zenlavio.model.timeline;

import android.app.Application;

public final class TimelineImageSelectionViewModel_Factory implements i5.a_2 {
  private final i5.a_2 appProvider;

  public TimelineImageSelectionViewModel_Factory(i5.a_2 appProvider) {
    this.appProvider = appProvider;
  }

  public static TimelineImageSelectionViewModel_Factory create(
      i5.a_2 appProvider) {
    return new TimelineImageSelectionViewModel_Factory(appProvider);
  }

  public static TimelineImageSelectionViewModel newInstance(Application app) {
    return new TimelineImageSelectionViewModel(app);
  }

  @Override
  public TimelineImageSelectionViewModel get() {
    return newInstance((Application) appProvider.get());
  }
}
