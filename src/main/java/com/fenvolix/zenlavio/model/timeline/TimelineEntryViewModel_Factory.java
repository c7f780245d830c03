/*
 * Builds a TimelineEntryViewModel from three held providers. It reads each provider's get() on
 * every call to this factory's get(), so each call gives a new view model built with the
 * providers' current values. create builds the factory, and newInstance builds the view model
 * directly from ready dependencies.
 */
package com.fenvolix.zenlavio.model.timeline;

import android.app.Application;

import timeline.TimelineService;

public final class TimelineEntryViewModel_Factory implements i5.a_2 {
  private final i5.a_2 appProvider;

  private final i5.a_2 timelineServiceProvider;

  private final i5.a_2 imageSelectionViewModelProvider;

  public TimelineEntryViewModel_Factory(i5.a_2 appProvider,
      i5.a_2 timelineServiceProvider,
      i5.a_2 imageSelectionViewModelProvider) {
    this.appProvider = appProvider;
    this.timelineServiceProvider = timelineServiceProvider;
    this.imageSelectionViewModelProvider = imageSelectionViewModelProvider;
  }

  public static TimelineEntryViewModel_Factory create(i5.a_2 appProvider,
      i5.a_2 timelineServiceProvider,
      i5.a_2 imageSelectionViewModelProvider) {
    return new TimelineEntryViewModel_Factory(appProvider, timelineServiceProvider, imageSelectionViewModelProvider);
  }

  public static TimelineEntryViewModel newInstance(Application app,
      TimelineService timelineService, TimelineImageSelectionViewModel imageSelectionViewModel) {
    return new TimelineEntryViewModel(app, timelineService, imageSelectionViewModel);
  }

  @Override
  public TimelineEntryViewModel get() {
    // The casts follow the constructor's order: application, timeline service, then image
    // selection view model. A provider that returns a mismatched type throws ClassCastException
    // here.
    return newInstance((Application) appProvider.get(), (TimelineService) timelineServiceProvider.get(), (TimelineImageSelectionViewModel) imageSelectionViewModelProvider.get());
  }
}
