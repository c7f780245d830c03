// Stand-in for Google Play services' CancellationToken (play-services-tasks): only its type is
// used (the app passes null to getCurrentLocation).
package com.google.android.gms.tasks;

public abstract class CancellationToken {
}
