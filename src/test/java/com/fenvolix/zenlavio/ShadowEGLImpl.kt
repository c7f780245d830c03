package com.fenvolix.zenlavio

import javax.microedition.khronos.egl.EGL
import javax.microedition.khronos.egl.EGLContext
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** OpenGL has no native side under Robolectric: there is no EGL (the cropper then takes its default texture size). */
@Implements(EGLContext::class)
class ShadowEGLImpl {
    companion object {
        @JvmStatic
        @Implementation
        fun __staticInitializer__() {
        }

        @JvmStatic
        @Implementation
        fun getEGL(): EGL? = null
    }
}
