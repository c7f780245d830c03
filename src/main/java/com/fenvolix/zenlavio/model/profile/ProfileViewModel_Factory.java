/*
 * Creates ProfileViewModel instances from four held providers. Each call to this factory's get()
 * calls get() on every provider again, so each call builds a new view model. The static create and
 * newInstance methods let callers build the factory, or build the view model straight from its
 * dependencies, without going through get().
 */
package com.fenvolix.zenlavio.model.profile;

import android.app.Application;
import android.content.SharedPreferences;

import dao.UserDao;

import user.UserService;

public final class ProfileViewModel_Factory implements i5.a_2 {
  private final i5.a_2 appProvider;

  private final i5.a_2 userDaoProvider;

  private final i5.a_2 userServiceProvider;

  private final i5.a_2 sharedPreferencesProvider;

  public ProfileViewModel_Factory(i5.a_2 appProvider, i5.a_2 userDaoProvider,
      i5.a_2 userServiceProvider, i5.a_2 sharedPreferencesProvider) {
    this.appProvider = appProvider;
    this.userDaoProvider = userDaoProvider;
    this.userServiceProvider = userServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static ProfileViewModel_Factory create(i5.a_2 appProvider,
      i5.a_2 userDaoProvider, i5.a_2 userServiceProvider,
      i5.a_2 sharedPreferencesProvider) {
    return new ProfileViewModel_Factory(appProvider, userDaoProvider, userServiceProvider, sharedPreferencesProvider);
  }

  public static ProfileViewModel newInstance(Application app, UserDao userDao,
      UserService userService, SharedPreferences sharedPreferences) {
    return new ProfileViewModel(app, userDao, userService, sharedPreferences);
  }

  @Override
  public ProfileViewModel get() {
    // Each provider's value is cast to the matching constructor parameter type in this order:
    // application, dao, service, then preferences. A provider that returns some other type throws
    // ClassCastException here.
    return newInstance((Application) appProvider.get(), (UserDao) userDaoProvider.get(), (UserService) userServiceProvider.get(), (SharedPreferences) sharedPreferencesProvider.get());
  }
}
