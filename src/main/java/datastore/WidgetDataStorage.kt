package datastore

import android.content.Context

/**
 * The home-screen widget's stored state.
 */
class WidgetDataStorage(val context: Context)
