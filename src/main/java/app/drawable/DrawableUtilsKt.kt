/*
 * Private helpers that turn a drawable's intrinsic size into a Coil Size and lazily build a
 * Handler that posts to the main looper.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import coil.size.Size

private val Drawable.intrinsicSize: Size
    get() =
        if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
            Size(intrinsicWidth, intrinsicHeight)
        } else {
            Size.ORIGINAL
        }

private val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
