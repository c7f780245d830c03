/*
 * Runs at application start. It assembles the dependency component by hand and publishes it
 * through the static appComponent, then sets up an event tracker under the namespace
 * "android-production", then initialises two SDK switches and the media manager. Shared objects
 * such as the navigator and module factory feed the providers, and later providers read earlier
 * ones back from component fields, so the assignment order matters. If a tracker is already
 * registered under the namespace, it is shut down and reconfigured in place; otherwise a new one
 * is created and registered.
 */
package com.fenvolix.zenlavio.application;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import collections.Lists;
import collections.Maps;

import com.cloudinary.android.MediaManager;
import com.fenvolix.zenlavio.model.DeepLinkDetails;
import com.fenvolix.zenlavio.util.UtilityModule;
import com.fenvolix.zenlavio.util.UtilityModule_ProvideAesUtilWithHmacSHA512Factory;
import com.fenvolix.zenlavio.util.UtilityModule_ProvideGsonBasicFactory;

import concurrency.ExecutorUtils;

import configuration.EndpointConfiguration;
import configuration.SessionTimeoutConfiguration;
import configuration.TrackerConfiguration;
import configuration.TrackerConfigurationPair;

import data.StoreFactory;

import di.ApplicationComponent;

import emitter.Emitter;
import emitter.EmitterDefaults;

import factory.ProviderFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import modules.ModuleFactory;

import navigation.Navigator;

import network.ClientFactory;
import network.ServiceFactory;
import network.ViewModelFactory;

import provider.ValueProvider;

import providers.InstanceProvider;

import registry.TrackerRegistry;

import repository.RepositoryFactory;

import scope.ScopeHolder;

import sdk.DebugSwitch;
import sdk.FeatureSwitch;
import sdk.SdkInitializer;

import session.SessionChecker;

import singletons.CachedProvider;

import timing.Timeout;

import tracking.SessionTracker;
import tracking.Tracker;
import tracking.TrackerComponents;
import tracking.TrackerInitializer;
import tracking.TrackerLog;

import tuples.KeyValuePair;

public final class DaggerApplication extends Application {
   /**
    * Assigned in onCreate only after every provider field of the component has been set. It stays
    * null until then.
    */
   public static ApplicationComponent appComponent;
   public static DeepLinkDetails deepLinkDetails;

   @Override
   public final void onCreate() {
      super.onCreate();
      Navigator navigator = new Navigator(this);
      ModuleFactory moduleFactory = new ModuleFactory(13);
      UtilityModule module = new UtilityModule();
      ApplicationComponent component = new ApplicationComponent(0);
      // The component holds itself, the navigator and the module factory. Later lines read
      // storageProvider and networkProvider back from its fields, so those two must be assigned
      // before the scope holder and the client and service providers that use them.
      component.self = component;
      component.navigator = navigator;
      component.moduleFactory = moduleFactory;
      component.storageProvider = CachedProvider.of(new ProviderFactory(navigator, 17));
      component.networkProvider = CachedProvider.of(new Navigator(moduleFactory, 22));
      ValueProvider storageProvider = (ValueProvider) component.storageProvider;
      // The scope holder is built from the navigator and the storage provider. It then feeds both
      // scopedFactory and the StoreFactory that the repository uses.
      ScopeHolder scopeHolder = (ScopeHolder) (component.scopeHolder = new ScopeHolder(6, navigator, storageProvider));
      component.scopedFactory = new ProviderFactory(scopeHolder, 18);
      ValueProvider instanceProvider = CachedProvider.of(new InstanceProvider(moduleFactory, 22));
      ValueProvider networkProvider = (ValueProvider) component.networkProvider;
      ValueProvider clientProvider = CachedProvider.of(new ServiceFactory(moduleFactory, networkProvider, instanceProvider, 1));
      component.clientProvider = clientProvider;
      ClientFactory clientFactory = new ClientFactory(moduleFactory, clientProvider, 1);
      ScopeHolder holder = (ScopeHolder) component.scopeHolder;
      StoreFactory storeFactory = new StoreFactory(holder, 0);
      ProviderFactory scopedFactory = (ProviderFactory) component.scopedFactory;
      // The client factory (built on clientProvider), scopedFactory and storeFactory feed
      // RepositoryFactory. That feeds the view-model factory, which in turn feeds serviceProvider.
      RepositoryFactory repositoryFactory = new RepositoryFactory(clientFactory, scopedFactory, storeFactory);
      Navigator holderNavigator = new Navigator(holder, 15);
      ValueProvider storage = (ValueProvider) component.storageProvider;
      ViewModelFactory viewModelFactory = new ViewModelFactory(storage, scopedFactory, repositoryFactory, holderNavigator, 0);
      ValueProvider viewModelProvider = CachedProvider.of(new ClientFactory(moduleFactory, viewModelFactory, 0));
      ValueProvider network = (ValueProvider) component.networkProvider;
      component.serviceProvider = CachedProvider.of(new ServiceFactory(moduleFactory, network, viewModelProvider, 0));
      component.gsonProvider = CachedProvider.of(UtilityModule_ProvideGsonBasicFactory.create(module));
      component.aesUtilProvider = CachedProvider.of(UtilityModule_ProvideAesUtilWithHmacSHA512Factory.create(module));
      component.mediaProvider = CachedProvider.of(new com.cloudinary.android.j_2(navigator, 14));
      // Everything after this line configures tracking and SDKs. The component is already
      // published by this point.
      DaggerApplication.appComponent = component;

      String endpoint = "collector.example";
      EndpointConfiguration endpointConfiguration = new EndpointConfiguration();
      EnumSet defaultTypes = EmitterDefaults.allowedTypes;
      endpointConfiguration.method = 2;
      endpointConfiguration.protocol = 2;
      endpointConfiguration.emitterOptions = EmitterDefaults.standard;
      endpointConfiguration.method = 1;
      String scheme = Uri.parse("collector.example").getScheme();
      if(scheme == null) {
         endpointConfiguration.protocol = 2;
         endpoint = "https://".concat("collector.example");
      } else if(scheme.equals("https")) {
         endpointConfiguration.protocol = 2;
      } else if(scheme.equals("http")) {
         endpointConfiguration.protocol = 1;
      } else {
         endpointConfiguration.protocol = 2;
         endpoint = "https://".concat("collector.example");
      }

      endpointConfiguration.endpoint = endpoint;
      endpointConfiguration.protocol = 2;
      // The namespace "android-production" is also the key used below to look up and register the
      // tracker.
      TrackerConfiguration trackerConfiguration = new TrackerConfiguration("android-production");
      trackerConfiguration.base64Encoding = true;
      trackerConfiguration.applicationContext = true;
      trackerConfiguration.screenContext = false;
      trackerConfiguration.sessionContext = true;
      trackerConfiguration.platformContext = true;
      trackerConfiguration.geoLocationContext = true;
      trackerConfiguration.lifecycleAutotracking = true;
      trackerConfiguration.screenViewAutotracking = true;
      trackerConfiguration.exceptionAutotracking = true;
      trackerConfiguration.diagnosticAutotracking = false;
      TimeUnit unit = TimeUnit.SECONDS;
      // Sessions time out after 10 seconds both in the foreground and in the background.
      Timeout foregroundTimeout = new Timeout(10L, unit);
      Timeout backgroundTimeout = new Timeout(10L, unit);
      SessionTimeoutConfiguration sessionConfiguration = new SessionTimeoutConfiguration();
      sessionConfiguration.foregroundTimeout = foregroundTimeout;
      sessionConfiguration.backgroundTimeout = backgroundTimeout;
      Context applicationContext = this.getApplicationContext();
      // Both branches below use these two configurations. The reconfigure path appends the
      // endpoint configuration to the list, while the create path passes it to the constructor
      // separately.
      TrackerConfigurationPair[] configurations = {trackerConfiguration, sessionConfiguration};
      HashMap instances = TrackerRegistry.instances;
      Tracker tracker = (Tracker) instances.get("android-production");
      if(tracker != null) {
         // an existing tracker is stopped and reconfigured instead of being created again
         Collection collection = Lists.of(Arrays.copyOf(configurations, 2));
         ArrayList list = new ArrayList<>(collection);
         list.add(endpointConfiguration);
         // Each background executor is shut down and session checking is paused before the
         // scheduler stops. A tracker with no components skips all of this.
         TrackerComponents components = tracker.components;
         if(components != null) {
            ExecutorUtils.shutdown(components.eventStorage);
            ExecutorUtils.shutdown(components.eventSender);
            ExecutorUtils.shutdown(components.eventFilter);
            ExecutorUtils.shutdown(components.eventQueue);
            ExecutorUtils.shutdown(components.eventCache);
            SessionChecker sessionChecker = components.sessionChecker;
            if(sessionChecker != null) {
               sessionChecker.setPaused(true);
               TrackerLog.debug("p", "Session checking has been paused.");
            }

            components.scheduler.stop();
         }

         Emitter emitter = tracker.emitter;
         if(emitter != null) {
            emitter.shutdown();
         }

         // Before the new list is applied, the session tracker gets a fresh configuration for the
         // same namespace and every configuration update's source is cleared.
         SessionTracker sessionTracker = tracker.getSessionTracker();
         String namespace = tracker.namespace;
         sessionTracker.configuration = new TrackerConfiguration(namespace);
         tracker.getTrackerConfigurationUpdate().source = null;
         tracker.emitterConfigurationUpdate.source = null;
         tracker.sessionConfigurationUpdate.source = null;
         tracker.gdprConfigurationUpdate.source = null;
         tracker.applyConfigurations(list);
         // The emitter, subject and components are cleared after the configurations are applied,
         // so initialize() runs with none of the old ones still attached.
         tracker.emitter = null;
         tracker.subject = null;
         tracker.components = null;
         tracker.initialize();
      } else {
         List list = Lists.of(Arrays.copyOf(configurations, 2));
         tracker = new Tracker(applicationContext, endpointConfiguration, list);
         // Registration is synchronized on TrackerRegistry.class. The first tracker registered
         // becomes the default instance, and later ones don't replace it.
         synchronized(TrackerRegistry.class) {
            instances.put("android-production", tracker);
            if(TrackerRegistry.defaultInstance == null) {
               TrackerRegistry.defaultInstance = tracker;
            }
         }
      }

      // An initializer is attached only when the tracker has none, so a reconfigured tracker keeps
      // the one it already has.
      if(tracker.initializer == null) {
         tracker.initializer = new TrackerInitializer(tracker);
      }

      FeatureSwitch.enabled = false;
      DebugSwitch.enabled = false;
      SdkInitializer.initialize(this);
      // MediaManager is initialised last, with a cloud_name and an api_key entry.
      MediaManager.init(this,
            Maps.of(new KeyValuePair("cloud_name", "YOUR_CLOUD_NAME"), new KeyValuePair("api_key", "YOUR_API_KEY")));
   }
}
