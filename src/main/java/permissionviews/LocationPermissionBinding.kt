package permissionviews

import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout

/** Views of R.layout.location_permission_fragment (inside base_fragment). */
class LocationPermissionBinding(val root: ConstraintLayout, val allowButton: Button)
