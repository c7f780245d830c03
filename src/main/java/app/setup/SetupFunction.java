/*
 * Supplies Kotlin Function1 callbacks whose single invoke method runs one switch branch, picked by
 * caseIndex. Three branches take a Koin Module as input and register dependency definitions, then
 * return Unit: shared singletons and storage, HTTP clients and API services, and app services,
 * view models and widget helpers. Most other branches are one-step helpers that map a Context,
 * View or navigation destination to a related object, or to null when there is none. The rest are
 * a random-number branch, a null test and a default that returns a destination's id. Instances
 * share no state beyond the index fixed at construction.
 */
package app.setup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewParent;

import com.fenvolix.zenlavio.R;

import com.fenvolix.zenlavio.rest.api.AlertApi;
import com.fenvolix.zenlavio.rest.api.TimelineApi;
import com.fenvolix.zenlavio.rest.api.TokenApi;
import com.fenvolix.zenlavio.rest.api.UserApi;
import com.fenvolix.zenlavio.rest.api.VerifyApi;
import com.fenvolix.zenlavio.util.AESUtil;
import com.fenvolix.zenlavio.util.BackgroundServiceManager;
import com.fenvolix.zenlavio.util.DeepLinkHandler;
import com.fenvolix.zenlavio.util.JSONUtil;
import com.google.gson.Gson;
import com.snowplowanalytics.snowplow.controller.TrackerController;

import app.alerts.AlertManager;
import app.authenticator.SessionAuthenticator;
import app.di.ModuleDefinitions;
import app.di.DiQualifier;
import app.di.ProviderHolder;
import app.interceptors.AuthInterceptor;
import app.prefs.AlertStorage;
import app.prefs.DeviceInfoStorage;
import app.prefs.TimelineStorage;
import app.prefs.UserStorage;
import app.zenlavio.repository.AlertRepository;
import app.zenlavio.repository.ZenlaVioRepository;
import app.zenlavio.repository.TimelineRepository;
import app.zenlavio.repository.TokenRepository;
import app.zenlavio.repository.UserRepository;
import app.location.LocationTracker;
import app.location.VibrationService;
import app.profile.PhoneViewModel;
import app.alarmui.CancelAlarmViewModel;
import app.home.ui.HomeViewModel;
import app.onboarding.PhoneEntryViewModel;
import app.onboarding.VerifyPhoneViewModel;
import app.pinentry.LockViewState;
import app.base.ScreenViewModel;
import app.timeline.TimelineViewModel;

import concurrent.DefinitionLambda;

import datastore.WidgetDataStorage;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;
import kotlin.reflect.KClass;

import okhttp3.OkHttpClient;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import retrofit2.Retrofit;

import java.lang.ref.WeakReference;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import prefs.SyncStateStorage;
import widget.WidgetSettings;

// Bundles several small callbacks in one class; caseIndex picks the one that runs.
public final class SetupFunction implements Function1 {
    /**
     * Set once and never changed. Any value without its own case, for example 7 or 24, falls
     * through to the default branch, which treats the input as a NavDestination.
     */
    public final int caseIndex;

    /**
     * There is no range check: every int is accepted, and unmatched values reach the default
     * branch.
     */
    public SetupFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Each branch casts the input to the type it expects, so passing the wrong type fails at that
     * cast. Every branch except 6 runs a not-null parameter check, so a null input fails there.
     */
    @Override
    public final Object invoke(Object input) {
        switch (caseIndex) {
            case 5:
                // The input is only null-checked; the result does not depend on it.
                Intrinsics.checkNotNullParameter(input, "it");
                Random.Default.getClass();
                // nextInt with this bound yields 0 to 2147418111. Adding 65536 gives 65536 to
                // 2147483647, so the result is never below 65536. The sum 2147418111 + 65536
                // equals Integer.MAX_VALUE exactly, so it never overflows.
                return Random.Default.nextInt(2147418112) + 65536;
            case 6:
                // Returns a Boolean that is true only for null input; this is the one branch that
                // accepts null without throwing.
                return input == null;

            case 8:
                // Registers the shared singletons.
                Module module = (input == null ? null : (Module) input);
                // Koin passes the module being built as the lambda receiver, and this check
                // rejects a null receiver before any definition is added.
                Intrinsics.checkNotNullParameter(module, "$this$module");
                DefinitionLambda definition = new DefinitionLambda(7);
                Kind singleton = Kind.Singleton;
                KClass classRef = Reflection.getOrCreateKotlinClass(Gson.class);
                Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                // Every entry in this branch uses the root scope qualifier, an empty
                // secondary-type list and Singleton kind. Each type is built on first lookup and
                // the same instance is returned afterwards. With no secondary types, an entry is
                // found only by its exact registered class, not by a supertype or interface.
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, classRef, null, definition, singleton, CollectionsKt.emptyList());
                // indexPrimaryType records the instance factory under a key built from the class,
                // the qualifier (none here) and the scope qualifier.
                module.indexPrimaryType(new SingleInstanceFactory(beanDefinition));
                // Gson is registered twice: once without a qualifier and once under
                // GsonBasic. A lookup must pass the qualifier to get the second one.
                Qualifier qualifier2 = QualifierKt.named(DiQualifier.GsonBasic);
                DefinitionLambda definition2 = new DefinitionLambda(11);
                KClass classRef2 = Reflection.getOrCreateKotlinClass(Gson.class);
                BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, classRef2, qualifier2, definition2, singleton, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(beanDefinition2));
                // AESUtil is registered only under this string qualifier, so an unqualified lookup
                // for AESUtil does not match it. A caller must pass a qualifier equal to this
                // exact name.
                Qualifier qualifier4 = new StringQualifier("PBKDF2WithHmacSHA512");
                DefinitionLambda definition3 = new DefinitionLambda(12);
                KClass classRef3 = Reflection.getOrCreateKotlinClass(AESUtil.class);
                BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, classRef3, qualifier4, definition3, singleton, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(beanDefinition3));
                DefinitionLambda definition4 = new DefinitionLambda(13);
                KClass classRef4 = Reflection.getOrCreateKotlinClass(JSONUtil.class);
                BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, classRef4, null, definition4, singleton, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(beanDefinition4));
                DefinitionLambda definition5 = new DefinitionLambda(14);
                KClass classRef5 = Reflection.getOrCreateKotlinClass(UserStorage.class);
                BeanDefinition beanDefinition5 = new BeanDefinition(qualifier, classRef5, null, definition5, singleton, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(beanDefinition5));
                DefinitionLambda definition6 = new DefinitionLambda(15);
                KClass classRef6 = Reflection.getOrCreateKotlinClass(AlertStorage.class);
                BeanDefinition beanDefinition6 = new BeanDefinition(qualifier, classRef6, null, definition6, singleton, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(beanDefinition6));
                DefinitionLambda definition7 = new DefinitionLambda(16);
                KClass classRef7 = Reflection.getOrCreateKotlinClass(DeviceInfoStorage.class);
                BeanDefinition beanDefinition7 = new BeanDefinition(qualifier, classRef7, null, definition7, singleton, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(beanDefinition7));
                DefinitionLambda definition8 = new DefinitionLambda(17);
                KClass classRef8 = Reflection.getOrCreateKotlinClass(TokenRepository.class);
                BeanDefinition beanDefinition8 = new BeanDefinition(qualifier, classRef8, null, definition8, singleton, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(beanDefinition8));
                DefinitionLambda definition9 = new DefinitionLambda(18);
                KClass classRef9 = Reflection.getOrCreateKotlinClass(ZenlaVioRepository.class);
                BeanDefinition beanDefinition9 = new BeanDefinition(qualifier, classRef9, null, definition9, singleton, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(beanDefinition9));
                DefinitionLambda definition10 = new DefinitionLambda(19);
                KClass classRef10 = Reflection.getOrCreateKotlinClass(AlertRepository.class);
                BeanDefinition beanDefinition10 = new BeanDefinition(qualifier, classRef10, null, definition10, singleton, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(beanDefinition10));
                // Registration order here does not decide when instances are built; a singleton is
                // created when it is first resolved.
                DefinitionLambda definition11 = new DefinitionLambda(8);
                KClass classRef11 = Reflection.getOrCreateKotlinClass(UserRepository.class);
                BeanDefinition beanDefinition11 = new BeanDefinition(qualifier, classRef11, null, definition11, singleton, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(beanDefinition11));
                DefinitionLambda definition12 = new DefinitionLambda(9);
                KClass classRef12 = Reflection.getOrCreateKotlinClass(TimelineStorage.class);
                BeanDefinition beanDefinition12 = new BeanDefinition(qualifier, classRef12, null, definition12, singleton, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(beanDefinition12));
                DefinitionLambda definition13 = new DefinitionLambda(10);
                KClass classRef13 = Reflection.getOrCreateKotlinClass(TimelineRepository.class);
                BeanDefinition beanDefinition13 = new BeanDefinition(qualifier, classRef13, null, definition13, singleton, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(beanDefinition13));
                // Unit.INSTANCE is returned because the module-building lambda is typed to return
                // Unit.
                return Unit.INSTANCE;
            case 9:
                // Registers the network clients and API services.
                Module module2 = (input == null ? null : (Module) input);
                // The same receiver check as the first module branch; a null module fails here
                // before anything is registered.
                Intrinsics.checkNotNullParameter(module2, "$this$module");
                ModuleDefinitions definition14 = new ModuleDefinitions(3);
                Kind factory = Kind.Factory;
                // SessionAuthenticator is the only Factory-kind entry in this module. Every other entry
                // here is a singleton.
                KClass classRef14 = Reflection.getOrCreateKotlinClass(SessionAuthenticator.class);
                Qualifier qualifier6 = ScopeRegistry.Companion.getRootScopeQualifier();
                // Factory kind paired with FactoryInstanceFactory means each lookup runs the
                // definition again and returns a new SessionAuthenticator.
                BeanDefinition beanDefinition14 = new BeanDefinition(qualifier6, classRef14, null, definition14, factory, CollectionsKt.emptyList());
                module2.indexPrimaryType(new FactoryInstanceFactory(beanDefinition14));
                ModuleDefinitions definition15 = new ModuleDefinitions(10);
                Kind singleton2 = Kind.Singleton;
                KClass classRef15 = Reflection.getOrCreateKotlinClass(AuthInterceptor.class);
                BeanDefinition beanDefinition15 = new BeanDefinition(qualifier6, classRef15, null, definition15, singleton2, CollectionsKt.emptyList());
                // AuthInterceptor is a single shared instance, so every place that resolves it
                // receives the same object.
                module2.indexPrimaryType(new SingleInstanceFactory(beanDefinition15));
                // OkHttpClient is registered twice, told apart only by the Authenticated and
                // Unauthenticated qualifiers. An unqualified lookup matches neither of these
                // entries.
                Qualifier qualifier7 = QualifierKt.named(DiQualifier.AuthenticatedHttpClient);
                ModuleDefinitions definition16 = new ModuleDefinitions(11);
                KClass classRef16 = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
                BeanDefinition beanDefinition16 = new BeanDefinition(qualifier6, classRef16, qualifier7, definition16, singleton2, CollectionsKt.emptyList());
                module2.indexPrimaryType(new SingleInstanceFactory(beanDefinition16));
                Qualifier qualifier8 = QualifierKt.named(DiQualifier.UnauthenticatedHttpClient);
                ModuleDefinitions definition17 = new ModuleDefinitions(12);
                KClass classRef17 = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
                BeanDefinition beanDefinition17 = new BeanDefinition(qualifier6, classRef17, qualifier8, definition17, singleton2, CollectionsKt.emptyList());
                module2.indexPrimaryType(new SingleInstanceFactory(beanDefinition17));
                // Retrofit follows the same pattern as OkHttpClient, with one entry per qualifier.
                Qualifier qualifier9 = QualifierKt.named(DiQualifier.UnauthenticatedRetrofit);
                ModuleDefinitions definition18 = new ModuleDefinitions(13);
                KClass classRef18 = Reflection.getOrCreateKotlinClass(Retrofit.class);
                BeanDefinition beanDefinition18 = new BeanDefinition(qualifier6, classRef18, qualifier9, definition18, singleton2, CollectionsKt.emptyList());
                module2.indexPrimaryType(new SingleInstanceFactory(beanDefinition18));
                Qualifier qualifier10 = QualifierKt.named(DiQualifier.AuthenticatedRetrofit);
                ModuleDefinitions definition19 = new ModuleDefinitions(14);
                KClass classRef19 = Reflection.getOrCreateKotlinClass(Retrofit.class);
                BeanDefinition beanDefinition19 = new BeanDefinition(qualifier6, classRef19, qualifier10, definition19, singleton2, CollectionsKt.emptyList());
                module2.indexPrimaryType(new SingleInstanceFactory(beanDefinition19));
                DefinitionLambda definition20 = new DefinitionLambda(3);
                KClass classRef20 = Reflection.getOrCreateKotlinClass(VerifyApi.class);
                BeanDefinition beanDefinition20 = new BeanDefinition(qualifier6, classRef20, null, definition20, singleton2, CollectionsKt.emptyList());
                // The API service entries carry no qualifier, and each API type has one definition
                // in this module, so an unqualified lookup by class resolves them.
                module2.indexPrimaryType(new SingleInstanceFactory(beanDefinition20));
                DefinitionLambda definition21 = new DefinitionLambda(4);
                KClass classRef21 = Reflection.getOrCreateKotlinClass(TokenApi.class);
                BeanDefinition beanDefinition21 = new BeanDefinition(qualifier6, classRef21, null, definition21, singleton2, CollectionsKt.emptyList());
                module2.indexPrimaryType(new SingleInstanceFactory(beanDefinition21));
                DefinitionLambda definition22 = new DefinitionLambda(5);
                KClass classRef22 = Reflection.getOrCreateKotlinClass(TimelineApi.class);
                BeanDefinition beanDefinition22 = new BeanDefinition(qualifier6, classRef22, null, definition22, singleton2, CollectionsKt.emptyList());
                module2.indexPrimaryType(new SingleInstanceFactory(beanDefinition22));
                DefinitionLambda definition23 = new DefinitionLambda(6);
                KClass classRef23 = Reflection.getOrCreateKotlinClass(UserApi.class);
                BeanDefinition beanDefinition23 = new BeanDefinition(qualifier6, classRef23, null, definition23, singleton2, CollectionsKt.emptyList());
                module2.indexPrimaryType(new SingleInstanceFactory(beanDefinition23));
                ModuleDefinitions definition24 = new ModuleDefinitions(9);
                KClass classRef24 = Reflection.getOrCreateKotlinClass(AlertApi.class);
                BeanDefinition beanDefinition24 = new BeanDefinition(qualifier6, classRef24, null, definition24, singleton2, CollectionsKt.emptyList());
                module2.indexPrimaryType(new SingleInstanceFactory(beanDefinition24));
                // Returns Unit once all network and API definitions are indexed.
                return Unit.INSTANCE;
            case 10:
                // Registers app services, view models and widget helpers.
                Module module3 = (input == null ? null : (Module) input);
                // The same receiver check; a null module fails before the first definition is
                // added.
                Intrinsics.checkNotNullParameter(module3, "$this$module");
                DefinitionLambda obj = new DefinitionLambda(20);
                Kind singleton3 = Kind.Singleton;
                KClass classRef25 = Reflection.getOrCreateKotlinClass(ProviderHolder.class);
                Qualifier qualifier11 = ScopeRegistry.Companion.getRootScopeQualifier();
                BeanDefinition beanDefinition25 = new BeanDefinition(qualifier11, classRef25, null, obj, singleton3, CollectionsKt.emptyList());
                module3.indexPrimaryType(new SingleInstanceFactory(beanDefinition25));
                // The local obj is reused for several definitions. Each BeanDefinition keeps the
                // object that obj held when it was constructed, so later reassignments do not
                // change earlier entries.
                obj = new DefinitionLambda(29);
                Kind factoryKind = Kind.Factory;
                KClass classRef26 = Reflection.getOrCreateKotlinClass(DeepLinkHandler.class);
                BeanDefinition beanDefinition26 = new BeanDefinition(qualifier11, classRef26, null, obj, factoryKind, CollectionsKt.emptyList());
                // DeepLinkHandler, VibrationService, the view models, LockViewState and
                // ScreenViewModel use Factory kind: each lookup builds a fresh instance, so state
                // held in one instance is not seen by the next lookup.
                module3.indexPrimaryType(new FactoryInstanceFactory(beanDefinition26));
                ModuleDefinitions definition0 = new ModuleDefinitions(0);
                KClass classRef27 = Reflection.getOrCreateKotlinClass(SharedPreferences.class);
                BeanDefinition beanDefinition27 = new BeanDefinition(qualifier11, classRef27, null, definition0, singleton3, CollectionsKt.emptyList());
                // SharedPreferences is registered as a singleton under its platform interface type
                // with no qualifier. It is the only SharedPreferences entry in this module, so an
                // unqualified lookup finds it.
                module3.indexPrimaryType(new SingleInstanceFactory(beanDefinition27));
                ModuleDefinitions definition25 = new ModuleDefinitions(1);
                KClass classRef28 = Reflection.getOrCreateKotlinClass(AlertManager.class);
                BeanDefinition beanDefinition28 = new BeanDefinition(qualifier11, classRef28, null, definition25, singleton3, CollectionsKt.emptyList());
                module3.indexPrimaryType(new SingleInstanceFactory(beanDefinition28));
                ModuleDefinitions definition26 = new ModuleDefinitions(2);
                KClass classRef29 = Reflection.getOrCreateKotlinClass(BackgroundServiceManager.class);
                BeanDefinition beanDefinition29 = new BeanDefinition(qualifier11, classRef29, null, definition26, singleton3, CollectionsKt.emptyList());
                module3.indexPrimaryType(new SingleInstanceFactory(beanDefinition29));
                ModuleDefinitions definition27 = new ModuleDefinitions(4);
                KClass classRef30 = Reflection.getOrCreateKotlinClass(VibrationService.class);
                BeanDefinition beanDefinition30 = new BeanDefinition(qualifier11, classRef30, null, definition27, factoryKind, CollectionsKt.emptyList());
                module3.indexPrimaryType(new FactoryInstanceFactory(beanDefinition30));
                ModuleDefinitions definition28 = new ModuleDefinitions(5);
                KClass classRef31 = Reflection.getOrCreateKotlinClass(LocationTracker.class);
                BeanDefinition beanDefinition31 = new BeanDefinition(qualifier11, classRef31, null, definition28, singleton3, CollectionsKt.emptyList());
                // LocationTracker is a singleton while VibrationService just above is Factory
                // kind; changing either kind changes whether callers share one instance.
                module3.indexPrimaryType(new SingleInstanceFactory(beanDefinition31));
                ModuleDefinitions definition29 = new ModuleDefinitions(6);
                KClass classRef32 = Reflection.getOrCreateKotlinClass(TimelineViewModel.class);
                BeanDefinition beanDefinition32 = new BeanDefinition(qualifier11, classRef32, null, definition29, factoryKind, CollectionsKt.emptyList());
                module3.indexPrimaryType(new FactoryInstanceFactory(beanDefinition32));
                ModuleDefinitions definition30 = new ModuleDefinitions(7);
                KClass classRef33 = Reflection.getOrCreateKotlinClass(PhoneViewModel.class);
                BeanDefinition beanDefinition33 = new BeanDefinition(qualifier11, classRef33, null, definition30, factoryKind, CollectionsKt.emptyList());
                module3.indexPrimaryType(new FactoryInstanceFactory(beanDefinition33));
                ModuleDefinitions definition31 = new ModuleDefinitions(8);
                KClass classRef34 = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
                BeanDefinition beanDefinition34 = new BeanDefinition(qualifier11, classRef34, null, definition31, factoryKind, CollectionsKt.emptyList());
                module3.indexPrimaryType(new FactoryInstanceFactory(beanDefinition34));
                obj = new DefinitionLambda(21);
                KClass classRef35 = Reflection.getOrCreateKotlinClass(CancelAlarmViewModel.class);
                BeanDefinition beanDefinition35 = new BeanDefinition(qualifier11, classRef35, null, obj, factoryKind, CollectionsKt.emptyList());
                module3.indexPrimaryType(new FactoryInstanceFactory(beanDefinition35));
                obj = new DefinitionLambda(22);
                KClass classRef36 = Reflection.getOrCreateKotlinClass(PhoneEntryViewModel.class);
                BeanDefinition beanDefinition36 = new BeanDefinition(qualifier11, classRef36, null, obj, factoryKind, CollectionsKt.emptyList());
                module3.indexPrimaryType(new FactoryInstanceFactory(beanDefinition36));
                obj = new DefinitionLambda(23);
                KClass classRef37 = Reflection.getOrCreateKotlinClass(LockViewState.class);
                BeanDefinition beanDefinition37 = new BeanDefinition(qualifier11, classRef37, null, obj, factoryKind, CollectionsKt.emptyList());
                module3.indexPrimaryType(new FactoryInstanceFactory(beanDefinition37));
                obj = new DefinitionLambda(24);
                KClass classRef38 = Reflection.getOrCreateKotlinClass(ScreenViewModel.class);
                BeanDefinition beanDefinition38 = new BeanDefinition(qualifier11, classRef38, null, obj, factoryKind, CollectionsKt.emptyList());
                module3.indexPrimaryType(new FactoryInstanceFactory(beanDefinition38));
                obj = new DefinitionLambda(25);
                KClass classRef39 = Reflection.getOrCreateKotlinClass(VerifyPhoneViewModel.class);
                BeanDefinition beanDefinition39 = new BeanDefinition(qualifier11, classRef39, null, obj, factoryKind, CollectionsKt.emptyList());
                module3.indexPrimaryType(new FactoryInstanceFactory(beanDefinition39));
                Qualifier qualifier12 = QualifierKt.named(DiQualifier.WidgetDataStore);
                obj = new DefinitionLambda(26);
                KClass classRef40 = Reflection.getOrCreateKotlinClass(WidgetDataStorage.class);
                // WidgetDataStorage is registered only under the WidgetDataStore qualifier, so an
                // unqualified lookup for WidgetDataStorage does not match this entry.
                BeanDefinition beanDefinition40 = new BeanDefinition(qualifier11, classRef40, qualifier12, obj, singleton3, CollectionsKt.emptyList());
                module3.indexPrimaryType(new SingleInstanceFactory(beanDefinition40));
                obj = new DefinitionLambda(27);
                KClass classRef41 = Reflection.getOrCreateKotlinClass(WidgetSettings.class);
                BeanDefinition beanDefinition41 = new BeanDefinition(qualifier11, classRef41, null, obj, singleton3, CollectionsKt.emptyList());
                module3.indexPrimaryType(new SingleInstanceFactory(beanDefinition41));
                Qualifier qualifier13 = QualifierKt.named(DiQualifier.WidgetTracker);
                obj = new DefinitionLambda(28);
                KClass classRef42 = Reflection.getOrCreateKotlinClass(TrackerController.class);
                // TrackerController is likewise reachable only with the WidgetTracker qualifier.
                BeanDefinition beanDefinition42 = new BeanDefinition(qualifier11, classRef42, qualifier13, obj, singleton3, CollectionsKt.emptyList());
                module3.indexPrimaryType(new SingleInstanceFactory(beanDefinition42));
                obj = new DefinitionLambda(30);
                KClass classRef43 = Reflection.getOrCreateKotlinClass(SyncStateStorage.class);
                BeanDefinition beanDefinition43 = new BeanDefinition(qualifier11, classRef43, null, obj, singleton3, CollectionsKt.emptyList());
                // SyncStateStorage is an unqualified singleton, resolved by its class alone like
                // the other unqualified entries here.
                module3.indexPrimaryType(new SingleInstanceFactory(beanDefinition43));
                // Returns Unit after the last widget and sync entries are indexed.
                return Unit.INSTANCE;
            case 14:
                Context context = (Context) input;
                Intrinsics.checkNotNullParameter(context, "it");
                // Peels one wrapper layer off a Context: a ContextWrapper yields its base context,
                // and anything else yields null. For a wrapper W around base B the result is B.
                // Calling again on B gives B's base if B is a wrapper, otherwise null, so repeated
                // calls walk down the chain and stop with null.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            case 15:
                Context context2 = (Context) input;
                Intrinsics.checkNotNullParameter(context2, "it");
                // Same unwrapping as case 14.
                return context2 instanceof ContextWrapper ? ((ContextWrapper) context2).getBaseContext() : null;
            case 17:
                Context context3 = (Context) input;
                Intrinsics.checkNotNullParameter(context3, "it");
                // Same unwrapping as case 14.
                return context3 instanceof ContextWrapper ? ((ContextWrapper) context3).getBaseContext() : null;
            case 18:
                Context context4 = (Context) input;
                Intrinsics.checkNotNullParameter(context4, "it");
                // Returns the context as an Activity when it is one, else null. No unwrapping
                // happens here, so a plain wrapper around an Activity gives null.
                return context4 instanceof Activity ? (Activity) context4 : null;
            case 19:
                Intrinsics.checkNotNullParameter((NavDestination) input, "it");
                // Returns the graph that contains this destination. The root graph has no parent,
                // so it yields null and ends an upward walk.
                return ((NavDestination) input).getParent();
            case 20:
                Intrinsics.checkNotNullParameter((NavDestination) input, "it");
                // For a NavGraph, returns the node matching its start destination id, which is
                // null if no node has that id. Any destination that is not a graph returns null.
                // Repeating this from a graph descends through nested start destinations until it
                // reaches one that is not a graph.
                return (NavDestination) input instanceof NavGraph ? ((NavGraph) input).findNode(((NavGraph) input).getStartDestinationId()) : null;
            case 21:
                Intrinsics.checkNotNullParameter((View) input, "it");
                ViewParent parent = ((View) input).getParent();
                // Returns the parent only when it is itself a View. At the top of a hierarchy the
                // parent is not a View or is absent, so the result is null.
                return parent instanceof View ? (View) parent : null;
            case 22:
                Intrinsics.checkNotNullParameter((View) input, "it");
                Object tag = ((View) input).getTag(R.id.nav_controller_view_tag);
                // The tag under R.id.nav_controller_view_tag may hold the NavController directly
                // or inside a WeakReference. A cleared reference gives null, and any other tag
                // value, including no tag at all, also gives null.
                return tag instanceof WeakReference ? ((NavController) ((WeakReference) tag).get()) : tag instanceof NavController ? (NavController) tag : null;
            case 25:
                Intrinsics.checkNotNullParameter((NavDestination) input, "destination");
                NavGraph parent2 = ((NavDestination) input).getParent();
                // Returns the parent graph only when this destination is that graph's start
                // destination. Example: destination id 5 in a graph whose start id is 5 returns
                // the graph; a start id of 7, or no parent at all, returns null.
                if (parent2 == null || parent2.getStartDestinationId() != ((NavDestination) input).getId()) {
                    return null;
                }
                return parent2;
            case 26:
                Intrinsics.checkNotNullParameter((NavDestination) input, "destination");
                NavGraph d = ((NavDestination) input).getParent();
                // Identical check to case 25: the parent is returned only when its start id equals
                // this destination's id.
                if (d == null || d.getStartDestinationId() != ((NavDestination) input).getId()) {
                    return null;
                }
                return d;
            default:
                Intrinsics.checkNotNullParameter((NavDestination) input, "it");
                // Returns the destination id boxed as an Integer. This branch also runs for every
                // caseIndex that has no case of its own.
                return ((NavDestination) input).getId();
        }
    }
}
