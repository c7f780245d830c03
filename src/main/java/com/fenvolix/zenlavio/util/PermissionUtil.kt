package com.fenvolix.zenlavio.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat

object PermissionUtil {

    /**
     * Checks if the given permission has been granted.
     */
    fun isGranted(
        permission: String,
        context: Context,
    ): Boolean =
        when {
            // An empty permission name counts as not granted, and checkSelfPermission is never
            // called for it.
            permission.isEmpty() -> false

            else -> ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED
        }

    /**
     * Returns [true] if both ACCESS_FINE_LOCATION and ACCESS_BACKGROUND_LOCATION permissions are granted.
     */
    fun hasLocationPermissions(context: Context) = isGranted(
        permission = Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        context = context,
    ) && isGranted(
        permission = Manifest.permission.ACCESS_FINE_LOCATION,
        context = context,
    )

    /**
     * Returns true if the GPS location provider is enabled, false if it is disabled or cannot be queried.
     */
    fun isGpsEnabled(context: Context): Boolean {
        // Get the location manager
        return try {
            // Any failure, such as a missing or mismatched location service, falls through to
            // false, so callers treat GPS as off.
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // This checks only the GPS provider; network location being on does not make this
            // true.
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns true if the location permissions are granted and GPS is enabled.
     */
    fun isLocationReady(context: Context) =
        hasLocationPermissions(context) && isGpsEnabled(context)

}
