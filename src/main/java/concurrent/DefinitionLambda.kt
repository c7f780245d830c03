package concurrent

import app.base.ScreenViewModel
import app.di.DiQualifier
import app.di.ProviderHolder
import app.onboarding.PhoneEntryViewModel
import app.onboarding.VerifyPhoneViewModel
import app.pinentry.LockViewState
import app.prefs.AlertStorage
import app.prefs.DeviceInfoStorage
import app.prefs.TimelineStorage
import app.prefs.UserStorage
import app.zenlavio.repository.AlertRepository
import app.zenlavio.repository.TimelineRepository
import app.zenlavio.repository.TokenRepository
import app.zenlavio.repository.UserRepository
import app.zenlavio.repository.ZenlaVioRepository
import com.fenvolix.zenlavio.rest.api.TimelineApi
import com.fenvolix.zenlavio.rest.api.TokenApi
import com.fenvolix.zenlavio.rest.api.UserApi
import com.fenvolix.zenlavio.rest.api.VerifyApi
import com.fenvolix.zenlavio.util.AESUtil
import com.fenvolix.zenlavio.util.DeepLinkHandler
import com.fenvolix.zenlavio.util.JSONUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.snowplowanalytics.snowplow.Snowplow
import datastore.WidgetDataStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import prefs.SyncStateStorage
import retrofit2.Retrofit
import widget.WidgetSettings

/**
 * The Koin definitions SetupFunction registers with a DefinitionLambda; lambdaId picks what is built.
 * (The others are ModuleDefinitions.)
 */
class DefinitionLambda(private val lambdaId: Int) : Function2<Scope, ParametersHolder, Any?> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = with(scope) {
        when (lambdaId) {
            // Phone verification and tokens go without the session; the rest carry it.
            3 -> get<Retrofit>(named(DiQualifier.UnauthenticatedRetrofit)).create(VerifyApi::class.java)
            4 -> get<Retrofit>(named(DiQualifier.UnauthenticatedRetrofit)).create(TokenApi::class.java)
            5 -> get<Retrofit>(named(DiQualifier.AuthenticatedRetrofit)).create(TimelineApi::class.java)
            6 -> get<Retrofit>(named(DiQualifier.AuthenticatedRetrofit)).create(UserApi::class.java)
            7 -> Gson()
            8 -> UserRepository(get())
            9 -> TimelineStorage(get(), get())
            10 -> TimelineRepository(get(), get(), get())
            11 -> GsonBuilder().create()
            12 -> AESUtil(AESUtil.Algorithm_PBKDF2WithHmacSHA512, AESUtil.AES_GCM_NO_PADDING)
            13 -> JSONUtil(get())
            14 -> UserStorage(get())
            15 -> AlertStorage(get())
            16 -> DeviceInfoStorage(get())
            17 -> TokenRepository(get())
            18 -> ZenlaVioRepository(get())
            19 -> AlertRepository(get(), get(), get())
            // The widget's coroutines run off the main thread and outlive a single broadcast.
            20 -> ProviderHolder(CoroutineScope(SupervisorJob() + Dispatchers.IO))
            22 -> PhoneEntryViewModel(get())
            23 -> LockViewState(get())
            24 -> ScreenViewModel(get(), get(), get())
            // The verification id and the phone come from the phone entry (parameters).
            25 -> VerifyPhoneViewModel(get(), get(), parameters[0], parameters[1])
            26 -> WidgetDataStorage(androidContext(), get(), get<ProviderHolder>().config)
            27 -> WidgetSettings(androidContext())
            // The widget's tracker, created by NoonlightApplication.
            28 -> Snowplow.getTracker("android-widget-production")
            29 -> DeepLinkHandler(parameters.get(), get(), get(), get(named(AESUtil.Algorithm_PBKDF2WithHmacSHA512)))
            30 -> SyncStateStorage(get(named(DiQualifier.WidgetDataStore)))
            else -> throw IllegalStateException("id $lambdaId")
        }
    }
}
