/*
 * Reads the device's Android id and whether mock locations are allowed, compares them with the
 * stored copy, and writes the new pair on the IO dispatcher only when they differ. The next task
 * runs in the same coroutine afterwards, so routing never starts before the store finishes.
 */
package com.fenvolix.zenlavio.ui.splash

import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.r_2
import app.base.BaseFragment
import app.base.DrawableBackground
import app.flow.SuspendTask
import app.navigation.ActionDispatcher
import app.prefs.DeviceInfoStorage
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.model.DeepLinkDetails
import com.fenvolix.zenlavio.model.DeviceInfo
import com.fenvolix.zenlavio.ui.MainActivity
import com.fenvolix.zenlavio.util.DeepLinkHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.core.parameter.ParametersHolder
import presentation.FragmentPresenter

/**
 * nav_graph's start: keeps the device info up to date, then routes the app by the launch intent's
 * link details (MainActivity.routeDeepLink).
 */
class SplashFragment : BaseFragment() {

    /** Built with the activity (ActionDispatcher 4). */
    @Suppress("UNCHECKED_CAST")
    val deepLinkHandler: Lazy<DeepLinkHandler> =
        inject(parameters = ActionDispatcher(this, 4) as () -> ParametersHolder)

    val sessionStore: DeviceInfoStorage by inject()

    override fun getLayoutId(): Int = R.layout.splash_fragment

    override fun getBackground(): FragmentPresenter = DrawableBackground()

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resolver = requireContext().contentResolver
        // The mock-location setting is read with default 0, so a missing setting counts as false
        // and any non-zero value as true.
        val deviceInfo = DeviceInfo(
            Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID),
            Settings.Secure.getInt(resolver, Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0,
        )
        // The view lifecycle scope cancels this work when the view is destroyed, so neither
        // storing nor routing runs for a screen already gone.
        viewLifecycleOwner.lifecycleScope.launch {
            // A changed device info is stored (and marked for the server) before routing on.
            if (deviceInfo != sessionStore.loadDeviceInfo()) {
                // withContext suspends until the write finishes, keeping the stored info current
                // before the next step runs.
                withContext(Dispatchers.IO, r_2(this@SplashFragment, deviceInfo, null, 8) as suspend CoroutineScope.() -> Unit)
            }
            SuspendTask(this@SplashFragment, null, 2).invoke(this)
        }
    }

    companion object {
        /**
         * Casts the host activity, so this throws unless the fragment sits in MainActivity;
         * requireActivity also throws if it is detached.
         */
        @JvmStatic
        fun handleDeepLink(fragment: SplashFragment, details: DeepLinkDetails?) {
            (fragment.requireActivity() as MainActivity).routeDeepLink(details)
        }
    }
}
