package testsupport

import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.util.DisplayMetrics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyBitmap

/**
 * Robolectric's legacy bitmap with the one creator it lacks: Compose makes the cache of a vector icon with
 * `Bitmap.createBitmap(DisplayMetrics?, width, height, config, hasAlpha, colorSpace)`, which the legacy shadow leaves to
 * the platform's native code, so it gave null and the icon failed to draw. Named by a test's `@Config(shadows = ...)`
 * where a screen draws such icons under legacy graphics.
 */
@Implements(Bitmap::class)
class LegacyBitmapStandIn : ShadowLegacyBitmap() {
    companion object {
        @JvmStatic
        @Implementation
        protected fun createBitmap(
            display: DisplayMetrics?, width: Int, height: Int, config: Bitmap.Config, hasAlpha: Boolean, colorSpace: ColorSpace,
        ): Bitmap = Bitmap.createBitmap(width, height, config, hasAlpha, colorSpace).also { bitmap ->
            display?.let { bitmap.density = it.densityDpi }
        }
    }
}
