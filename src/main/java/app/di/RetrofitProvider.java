package app.di;

import app.setup.SetupFunction;

import ag.ClientAdapterFactory;

import com.fenvolix.zenlavio.util.NullOnEmptyConverterFactory;

import net.selrelio.HttpUrl;
import net.selrelio.HttpUrlBuilder;
import net.selrelio.OkHttpClient;

import j3.CallbackExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.koin.core.module.Module;

import y8.CallFactory;

import zf.BuiltInConverters;
import zf.BuiltInFactories;
import zf.Platform;
import zf.Retrofit;

/**
 * Holds three modules that are built once, plus the shared Retrofit construction used by both
 * Retrofit definitions.
 */
public abstract class RetrofitProvider {
   public static final Module primaryPool;
   public static final Module secondaryPool;
   public static final Module tertiaryPool;

   static {
      // Each module is created and filled exactly once, during class initialization. If a
      // declaration throws, the class fails to initialize and every later use of it errors.
      SetupFunction primaryDeclarations = new SetupFunction(8);
      Module primary = new Module();
      primaryDeclarations.invoke(primary);
      primaryPool = primary;
      SetupFunction secondaryDeclarations = new SetupFunction(9);
      Module secondary = new Module();
      secondaryDeclarations.invoke(secondary);
      secondaryPool = secondary;
      SetupFunction tertiaryDeclarations = new SetupFunction(10);
      Module tertiary = new Module();
      tertiaryDeclarations.invoke(tertiary);
      tertiaryPool = tertiary;
   }

   public static Retrofit buildRetrofit(CallFactory callFactory, OkHttpClient client) {
      ArrayList converterFactories = new ArrayList<>();
      ArrayList callAdapterFactories = new ArrayList<>();
      HttpUrlBuilder urlBuilder = new HttpUrlBuilder();
      urlBuilder.parse(null, "https://api.alerts.example/ui/mobile/v2/");
      HttpUrl baseUrl = urlBuilder.build();
      ArrayList pathSegments = baseUrl.pathSegments;
      // A base URL ending in "/" has an empty last path segment. For example, ".../v2/" gives
      // segments ui, mobile, v2 and "". Without the slash, relative endpoint paths would drop
      // "v2".
      if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
         String message = "baseUrl must end in /: " + baseUrl;
         throw new IllegalArgumentException(message);
      }
      converterFactories.add(new NullOnEmptyConverterFactory());
      converterFactories.add(new ClientAdapterFactory(callFactory));
      CallbackExecutor callbackExecutor = Platform.callbackExecutor;
      BuiltInFactories builtInFactories = Platform.builtInFactories;
      ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
      List defaultCallAdapters = builtInFactories.createDefaultCallAdapterFactories(callbackExecutor);
      adapterFactories.addAll(defaultCallAdapters);
      List defaultConverters = builtInFactories.createDefaultConverterFactories();
      int size = defaultConverters.size();
      // Sized for the custom factories, one BuiltInConverters and the defaults. Two custom
      // factories and one default give a capacity of 4.
      int capacity = converterFactories.size() + 1 + size;
      ArrayList allConverters = new ArrayList<>(capacity);
      // The order is BuiltInConverters, then the two custom factories, then the platform defaults.
      // Reordering changes which factory is consulted first.
      allConverters.add(new BuiltInConverters(0));
      allConverters.addAll(converterFactories);
      allConverters.addAll(defaultConverters);
      // Wrapped read-only, so any attempt to change them through these lists fails.
      List unmodifiableConverters = Collections.unmodifiableList(allConverters);
      List unmodifiableAdapters = Collections.unmodifiableList(adapterFactories);
      defaultCallAdapters.size();
      return new Retrofit(client, baseUrl, unmodifiableConverters, unmodifiableAdapters);
   }
}
