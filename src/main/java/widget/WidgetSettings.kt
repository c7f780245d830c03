package widget

import android.content.Context

/**
 * The home-screen widget's settings.
 */
class WidgetSettings(val context: Context)
