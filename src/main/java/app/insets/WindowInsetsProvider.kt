package app.insets

import android.content.Context
import android.view.WindowManager
import compat.WindowInsetsCompat

object WindowInsetsProvider {

    /**
     * Reads the insets of the current window metrics of the window manager of [context].
     */
    fun getWindowInsets(context: Context): WindowInsetsCompat {
        // currentWindowMetrics exists only from Android API level 30, so callers need at least
        // that level.
        val windowInsets =
            context.getSystemService(WindowManager::class.java).currentWindowMetrics.windowInsets
        return WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null)
    }
}
