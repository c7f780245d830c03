package app.di;

import app.setup.SetupFunction;

import com.fenvolix.zenlavio.util.NullOnEmptyConverterFactory;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.koin.core.module.Module;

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

   /**
    * A system property that points the app at another server than the default base URL (the stub
    * backend in tests and the start command).
    */
   public static final String BASE_URL_PROPERTY = "zenlavio.baseUrl";

   public static Retrofit buildRetrofit(Gson gson, OkHttpClient client) {
      // A base URL ending in "/" has an empty last path segment. For example, ".../v2/" gives
      // segments ui, mobile, v2 and "". Without the slash, relative endpoint paths would drop
      // "v2" (Retrofit.Builder refuses such a base URL).
      String baseUrl = System.getProperty(BASE_URL_PROPERTY, "https://api.alerts.example/ui/mobile/v2/");
      // The order is BuiltInConverters, then the two custom factories, then the platform defaults.
      // Reordering changes which factory is consulted first.
      return new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(new NullOnEmptyConverterFactory())
            // Only @Expose fields travel, in the directions their serialize and deserialize say.
            .addConverterFactory(GsonConverterFactory.create(gson.newBuilder().excludeFieldsWithoutExposeAnnotation().create()))
            .build();
   }
}
