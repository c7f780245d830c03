package com.fenvolix.zenlavio.util.extensions

/**
 * Data class for navigation animation
 */
data class NavAnimation(val enter: Int = android.R.anim.fade_in,
                        val exit: Int = android.R.anim.fade_out,
                        val popEnter: Int = android.R.anim.fade_in,
                        val popExit: Int = android.R.anim.fade_out)
