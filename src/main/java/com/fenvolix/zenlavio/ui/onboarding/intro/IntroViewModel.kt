package com.fenvolix.zenlavio.ui.onboarding.intro

import androidx.lifecycle.ViewModel
import app.lifecycle.OwnerAwareLiveData

/**
 * The intro's events: back on its first page (ActionDispatcher 0).
 */
class IntroViewModel : ViewModel() {
    @JvmField
    val backPressedEvent = OwnerAwareLiveData<Unit>()
}
