/*
 * Supplies Koin dependency definitions and coroutine-context fold steps from one Function2 class,
 * whose branch is chosen by an integer id. Ids 0 to 14 take a Koin Scope and ParametersHolder and
 * build an object by resolving its dependencies from that scope; the ParametersHolder is never
 * read. The network definitions chain together: AlertApi comes from the Retrofit qualified
 * AuthenticatedRetrofit, which wraps the OkHttpClient qualified AuthenticatedHttpClient, which in
 * turn carries SessionAuthenticator and AuthInterceptor. Ids 15 to 19 are accumulator steps for
 * folding a CoroutineContext, taking the running value and the next element.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.alerts.AlertManager;

import app.authenticator.SessionAuthenticator;

import app.interceptors.AuthInterceptor;

import app.prefs.AlertStorage;
import app.prefs.DeviceInfoStorage;
import app.prefs.TimelineStorage;
import app.prefs.UserStorage;

import app.location.LocationTracker;
import app.location.VibrationService;

import app.profile.PhoneViewModel;
import app.home.ui.HomeViewModel;
import app.timeline.TimelineViewModel;
import app.zenlavio.repository.TimelineRepository;

import app.zenlavio.repository.TokenRepository;
import app.zenlavio.repository.UserRepository;

import com.fenvolix.zenlavio.rest.api.AlertApi;
import com.fenvolix.zenlavio.util.BackgroundServiceManager;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;
import kotlin.jvm.internal.Reflection;

import org.koin.android.error.MissingAndroidContextException;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.error.NoBeanDefFoundException;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

import com.google.gson.Gson;

import retrofit2.Retrofit;

/**
 * Implementing Function2 lets one class stand in for many two-argument lambdas. Each instance runs
 * the single branch picked by definitionId, so a definition's behaviour depends only on the id it
 * was built with.
 */
public final class ModuleDefinitions implements Function2 {
   /**
    * Fixed at construction and read on every invoke; ids from 0 to 19 map to real branches.
    */
   public final int definitionId;

   public ModuleDefinitions(int definitionId) {
      this.definitionId = definitionId;
   }

   // Koin definitions and coroutine-context folds, selected by definitionId.
   @Override
   public final Object invoke(Object first, Object second) {
      Object result;
      // The casts assume the caller pairs each id with matching argument types: a Scope and
      // ParametersHolder for 0 to 14, and a fold accumulator plus an element for 15 to 19. A
      // mismatched pair fails with a ClassCastException before the branch runs.
      switch(this.definitionId) {
      case 0:
         result = provideSharedPreferences((Scope)first, (ParametersHolder)second);
         break;
      case 1:
         result = provideAlertManager((Scope)first, (ParametersHolder)second);
         break;
      case 2:
         result = provideBackgroundServiceManager((Scope)first, (ParametersHolder)second);
         break;
      case 3:
         result = provideSessionAuthenticator((Scope)first, (ParametersHolder)second);
         break;
      case 4:
         result = provideVibrationService((Scope)first, (ParametersHolder)second);
         break;
      case 5:
         result = provideLocationTracker((Scope)first, (ParametersHolder)second);
         break;
      case 6:
         result = provideTimelineViewModel((Scope)first, (ParametersHolder)second);
         break;
      case 7:
         result = providePhoneViewModel((Scope)first, (ParametersHolder)second);
         break;
      case 8:
         result = provideHomeViewModel((Scope)first, (ParametersHolder)second);
         break;
      case 9:
         result = provideAlertApi((Scope)first, (ParametersHolder)second);
         break;
      case 10:
         result = provideAuthInterceptor((Scope)first, (ParametersHolder)second);
         break;
      case 11:
         result = provideAuthenticatedHttpClient((Scope)first, (ParametersHolder)second);
         break;
      case 12:
         result = provideUnauthenticatedHttpClient((Scope)first, (ParametersHolder)second);
         break;
      case 13:
         result = provideUnauthenticatedRetrofit((Scope)first, (ParametersHolder)second);
         break;
      case 14:
         result = provideAuthenticatedRetrofit((Scope)first, (ParametersHolder)second);
         break;
      case 15:
         result = countElement((Integer)first, (CoroutineContext.Element)second);
         break;
      case 16:
         result = joinElementNames((String)first, (CoroutineContext.Element)second);
         break;
      case 17:
         result = foldContext((CoroutineContext)first, (CoroutineContext.Element)second);
         break;
      case 18:
         result = countThreadContextElements(first, (CoroutineContext.Element)second);
         break;
      case 19:
         result = findThreadContextElement((ThreadContextElement)first, (CoroutineContext.Element)second);
         break;
      // Any id outside 0 to 19 returns the first argument unchanged and ignores the element, so it
      // acts as an identity fold step.
      default:
         Object chain = first;
         CoroutineContext.Element element = (CoroutineContext.Element)second;
         result = chain;
      }

      return result;
   }

   private static SharedPreferences provideSharedPreferences(Scope scope, ParametersHolder parameters) {
      // Mode 0 is Context.MODE_PRIVATE. The file is taken from the Android context registered with
      // Koin, so this definition needs androidContext() to have been configured.
      SharedPreferences sharedPreferences = ModuleExtKt.androidContext(scope).getSharedPreferences("MyPreferences", 0);
      return sharedPreferences;
   }

   private static AlertManager provideAlertManager(Scope scope, ParametersHolder parameters) {
      // LocationTracker is resolved from the same scope, so its own definition (id 5) must be
      // registered for this one to resolve.
      return new AlertManager((AlertStorage) scope.get(Reflection.getOrCreateKotlinClass(AlertStorage.class), null, null),
            (LocationTracker) scope.get(Reflection.getOrCreateKotlinClass(LocationTracker.class), null, null));
   }

   private static BackgroundServiceManager provideBackgroundServiceManager(Scope scope, ParametersHolder parameters) {
      // The alert manager is resolved before the Context. If it cannot be built, that error
      // surfaces first and the context check below never runs.
      AlertManager alertService = (AlertManager) scope.get(Reflection.getOrCreateKotlinClass(AlertManager.class), null, null);
      Context context;
      try {
         context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
      } catch (Exception e) {
         // Only a missing Context binding is turned into MissingAndroidContextException with
         // configuration advice. Any other failure is rethrown as it was.
         if (e instanceof NoBeanDefFoundException) {
            throw throwUnchecked(new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."));
         }
         throw e;
      }
      // The manager gets the application-wide context rather than whichever Context instance is
      // bound in the scope.
      Context applicationContext = context.getApplicationContext();
      return new BackgroundServiceManager(alertService, applicationContext);
   }

   private static SessionAuthenticator provideSessionAuthenticator(Scope scope, ParametersHolder parameters) {
      // Unlike ids 2 and 4, this lookup of Context has no try/catch. A missing binding therefore
      // reaches the caller as Koin's own lookup error rather than MissingAndroidContextException.
      return new SessionAuthenticator((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
            (UserStorage) scope.get(Reflection.getOrCreateKotlinClass(UserStorage.class), null, null),
            (TokenRepository) scope.get(Reflection.getOrCreateKotlinClass(TokenRepository.class), null, null),
            (AlertStorage) scope.get(Reflection.getOrCreateKotlinClass(AlertStorage.class), null, null),
            (DeviceInfoStorage) scope.get(Reflection.getOrCreateKotlinClass(DeviceInfoStorage.class), null, null));
   }

   private static VibrationService provideVibrationService(Scope scope, ParametersHolder parameters) {
      Context context;
      try {
         context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
      } catch (Exception e) {
         // This uses the same translation of a missing Context as the background service manager
         // definition.
         if (e instanceof NoBeanDefFoundException) {
            throw throwUnchecked(new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."));
         }
         throw e;
      }
      return new VibrationService(context);
   }

   private static LocationTracker provideLocationTracker(Scope scope, ParametersHolder parameters) {
      // Unlike the vibration service, this resolves the Application binding rather than Context.
      Application application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
      return new LocationTracker(application);
   }

   private static TimelineViewModel provideTimelineViewModel(Scope scope, ParametersHolder parameters) {
      Application application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
      TimelineRepository timelineRepository = (TimelineRepository) scope.get(Reflection.getOrCreateKotlinClass(TimelineRepository.class), null, null);
      TimelineStorage timelineStorage = (TimelineStorage) scope.get(Reflection.getOrCreateKotlinClass(TimelineStorage.class), null, null);
      return new TimelineViewModel(application, timelineRepository, timelineStorage);
   }

   private static PhoneViewModel providePhoneViewModel(Scope scope, ParametersHolder parameters) {
      Application application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
      UserStorage userStorage = (UserStorage) scope.get(Reflection.getOrCreateKotlinClass(UserStorage.class), null, null);
      UserRepository userRepository = (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
      SharedPreferences preferences = (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
      return new PhoneViewModel(application, userStorage, userRepository, preferences);
   }

   private static HomeViewModel provideHomeViewModel(Scope scope, ParametersHolder parameters) {
      DeviceInfoStorage deviceInfoStorage = (DeviceInfoStorage) scope.get(Reflection.getOrCreateKotlinClass(DeviceInfoStorage.class), null, null);
      UserRepository userRepository = (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
      return new HomeViewModel(deviceInfoStorage, userRepository);
   }

   private static AlertApi provideAlertApi(Scope scope, ParametersHolder parameters) {
      // The qualifier selects the Retrofit from id 14. Calls made through AlertApi therefore go
      // through the authenticated client from id 11.
      Qualifier qualifier = QualifierKt.named(DiQualifier.AuthenticatedRetrofit);
      Object alertApi = ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier, null)).create(AlertApi.class);
      return (AlertApi) alertApi;
   }

   private static AuthInterceptor provideAuthInterceptor(Scope scope, ParametersHolder parameters) {
      UserStorage userStorage = (UserStorage) scope.get(Reflection.getOrCreateKotlinClass(UserStorage.class), null, null);
      return new AuthInterceptor(userStorage);
   }

   private static OkHttpClient provideAuthenticatedHttpClient(Scope scope, ParametersHolder parameters) {
      // This starts from a default client's configuration and changes only what is set below.
      OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
      // OkHttp calls the authenticator when a response asks for authentication. The resolved
      // SessionAuthenticator is used through the okhttp3.Authenticator interface.
      builder.authenticator((Authenticator) scope.get(Reflection.getOrCreateKotlinClass(SessionAuthenticator.class), null, null));
      Interceptor interceptor = (Interceptor) scope.get(Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, null);
      // The interceptor is added as an application interceptor, so AuthInterceptor sees every
      // request sent through this client.
      builder.addInterceptor(interceptor);
      return builder.build();
   }

   private static OkHttpClient provideUnauthenticatedHttpClient(Scope scope, ParametersHolder parameters) {
      // Nothing is attached, so requests carry no authenticator or interceptor from this module.
      OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
      return builder.build();
   }

   /**
    * Both Retrofit providers use the same Gson and buildRetrofit. Only the OkHttpClient,
    * chosen by qualifier, differs.
    */
   private static Retrofit provideUnauthenticatedRetrofit(Scope scope, ParametersHolder parameters) {
      Module module = RetrofitProvider.primaryPool;
      Gson gson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
      Qualifier qualifier = QualifierKt.named(DiQualifier.UnauthenticatedHttpClient);
      // Apart from the client qualifier, this matches id 14. Both pass the shared Gson to
      // buildRetrofit, which applies the base URL and converters.
      return RetrofitProvider.buildRetrofit(gson, (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier, null));
   }

   private static Retrofit provideAuthenticatedRetrofit(Scope scope, ParametersHolder parameters) {
      Module module = RetrofitProvider.primaryPool;
      Gson gson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
      Qualifier qualifier = QualifierKt.named(DiQualifier.AuthenticatedHttpClient);
      // The client from id 11 is used here, so every service this Retrofit creates sends its
      // requests through SessionAuthenticator and AuthInterceptor.
      return RetrofitProvider.buildRetrofit(gson, (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier, null));
   }

   private static Integer countElement(Integer count, CoroutineContext.Element element) {
      // Unboxing a null accumulator would throw, so the fold must start from a non-null Integer.
      // Starting from 0 over three elements yields 3.
      int intValue = count;
      return intValue + 1;
   }

   private static String joinElementNames(String acc, CoroutineContext.Element element) {
      // An empty accumulator takes the element alone, so no separator leads the string. Folding
      // elements A and B from "" gives "A" and then "A, B".
      return acc.length() == 0 ? element.toString() : acc + ", " + element;
   }

   // Adds an element to the context, keeping the continuation interceptor last.
   private static CoroutineContext foldContext(CoroutineContext acc, CoroutineContext.Element element) {
      // If removing the element's key leaves nothing, the result is the element by itself.
      CoroutineContext result = element;
      // Removing any element with the same key first means the new element replaces it rather than
      // sitting beside it.
      CoroutineContext removed = acc.minusKey(element.getKey());
      EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
      if (removed != empty) {
         ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
         // When an interceptor is present it is pulled out and re-added as the outermost
         // right-hand entry. For example, an accumulator of [I, A] plus B gives left = A, then
         // ((A, B), I).
         ContinuationInterceptor interceptor = (ContinuationInterceptor) removed.get(key);
         if (interceptor == null) {
            result = new CombinedContext(removed, element);
         } else {
            CoroutineContext left = removed.minusKey(key);
            if (left == empty) {
               // Here the interceptor was the only remaining element, so the result is (element,
               // interceptor).
               result = new CombinedContext(element, interceptor);
            } else {
               CombinedContext combined = new CombinedContext(left, element);
               result = new CombinedContext(combined, interceptor);
            }
         }
      }
      return result;
   }

   private static Object countThreadContextElements(Object countOrElement, CoroutineContext.Element element) {
      Object result = countOrElement;
      // Elements that are not ThreadContextElement leave the accumulator unchanged.
      if (element instanceof ThreadContextElement) {
         // A non-Integer accumulator means one ThreadContextElement was already stored in place of
         // a count, so it counts as 1.
         Integer count = countOrElement instanceof Integer ? (Integer) countOrElement : null;
         int inCount;
         if (count != null) {
            inCount = count;
         } else {
            inCount = 1;
         }
         // A zero count stores the first ThreadContextElement itself. The next one turns the
         // accumulator into 2, and each later one adds 1. Starting from 0 with a and b gives a,
         // then 2.
         if (inCount == 0) {
            result = element;
         } else {
            inCount++;
            result = inCount;
         }
      }
      return result;
   }

   private static ThreadContextElement findThreadContextElement(ThreadContextElement found, CoroutineContext.Element element) {
      ThreadContextElement result = null;
      // The first ThreadContextElement found is kept and later ones are ignored. The result stays
      // null until one appears.
      if (found != null) {
         result = found;
      } else if (element instanceof ThreadContextElement) {
         result = (ThreadContextElement) element;
      }
      return result;
   }


   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
      // The cast to T is erased, so the throw needs no throws clause. The RuntimeException return
      // type lets callers write "throw throwUnchecked(...)", so the compiler treats the branch as
      // ending there.
      throw (T) thrown;
   }
}
