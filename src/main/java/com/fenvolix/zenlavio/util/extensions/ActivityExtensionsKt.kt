@file:JvmName("ActivityExtensionsKt")
package com.fenvolix.zenlavio.util.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.navigationBars
import androidx.core.view.WindowInsetsCompat.Type.statusBars
import androidx.core.view.WindowInsetsControllerCompat
import com.fenvolix.zenlavio.widget.NLWidgetProvider
import widget.WidgetState

fun Activity.hideKeyboard() {
    window?.decorView?.let { decorView ->
        currentFocus?.clearFocus()
        // Focus is cleared before hiding, so no view keeps input focus after the keyboard is gone.
        WindowInsetsControllerCompat(window, decorView).hide(WindowInsetsCompat.Type.ime())
    }
}

fun Activity.showKeyboard(view: View) {
    window?.decorView?.let { decorView ->
        view.post {
            focusAndShowKeyboard(view, this, decorView)
        }
    }
}

private fun focusAndShowKeyboard(view: View, activity: Activity, decorView: View) {
    // The keyboard is shown only when the view accepts focus; a view that refuses focus gets no
    // keyboard.
    if (view.requestFocus()) {
        WindowInsetsControllerCompat(activity.window, decorView).show(WindowInsetsCompat.Type.ime())
    }
}

fun Window.hideStatusBar() {
    setSystemBarsVisibility(this, false, statusBars())
}

fun Window.hideNavigationBar() {
    setSystemBarsVisibility(this, false, navigationBars())
}

fun Window.showStatusBar() {
    setSystemBarsVisibility(this, true, statusBars())
}

fun Window.showNavigationBar() {
    setSystemBarsVisibility(this, true, navigationBars())
}

private fun setSystemBarsVisibility(window: Window, visible: Boolean, systemBars: Int, resetFlags: Boolean = true) {
    WindowInsetsControllerCompat(window, window.decorView).run {
        if (visible) {
            show(systemBars)
        } else {
            // When hiding, bars are set to reappear briefly on a swipe. resetFlags defaults to
            // true, and no caller here passes false.
            if (resetFlags) systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(systemBars)
        }
    }
}

/**
 * Sets the custom back button press listener.
 *
 * @param backPressHandler Lambda for custom logic when user clicks the back button.
 */
fun AppCompatActivity.setupBackPressListener(backPressHandler: () -> Unit) {
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPressHandler()
        }
    }

    // The callback is enabled from the start, so it always replaces the default back action. It is
    // removed when this activity is destroyed.
    onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

}

/**   SetKeyboardVisibilityListener
 *
 *   The function helps in getting the current status of the keyboard
 *   * It listens to layout change events of the view tree
 *   * it calculates the height difference between the root view and
 *     the visible display frame
 *   * the visible display frame shrinks when the keyboard is visible
 *   * so if the difference is more than a quarter of the root view height then the keyboard is visible
 *   * Returns the value through the (Boolean) -> Unit callback
 */
fun Activity.setKeyboardVisibilityListener(view: View, callback: (Boolean) -> Unit) {
    val viewTreeObserver: ViewTreeObserver = view.viewTreeObserver
    viewTreeObserver.addOnGlobalLayoutListener {
        val r = Rect()
        val activityView: View = view.rootView
        activityView.getWindowVisibleDisplayFrame(r)
        val heightDiff: Int = activityView.height - (r.bottom)
        // For example, a 2000 px root with a visible frame bottom of 1200 gives a difference of
        // 800, which is above 500, so the keyboard counts as visible.
        val isKeyboardVisible =  heightDiff > activityView.height * 0.25
        // This fires on every global layout pass, so the same value may be reported many times in
        // a row.
        callback.invoke(isKeyboardVisible)
    }
}

fun Context.refreshWidget(state: WidgetState) {
    val appContext = applicationContext
    // The explicit intent reaches only NLWidgetProvider, which must handle this action string.
    val intent = Intent(appContext, NLWidgetProvider::class.java)
    intent.action = "com.fenvolix.zenlavio.ACTION_REFRESH_WIDGET"
    // Only the ordinal is sent, so reordering WidgetState changes what the receiver decodes.
    intent.putExtra("com.fenvolix.zenlavio.EXTRA_WIDGET_UI_STATE_INT", state.ordinal)
    appContext.sendBroadcast(intent)
}
