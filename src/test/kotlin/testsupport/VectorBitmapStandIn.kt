package testsupport

import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.util.DisplayMetrics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyBitmap

/**
 * Robolectric's legacy bitmaps (the host's graphics in tests) without the one way in that they leave to the real
 * native code: Compose draws vector icons (`Icons.*`) into a bitmap made with a display and a colour space, which
 * made a null bitmap. Such a bitmap is made as the legacy shadow makes one without the colour space. For the tests
 * whose screens draw vector icons (`@Config(shadows = [VectorBitmapStandIn::class])`).
 */
@Implements(Bitmap::class)
class VectorBitmapStandIn : ShadowLegacyBitmap() {
    companion object {
        @JvmStatic
        @Implementation
        protected fun createBitmap(
            display: DisplayMetrics?,
            width: Int,
            height: Int,
            config: Bitmap.Config,
            hasAlpha: Boolean,
            colorSpace: ColorSpace?,
        ): Bitmap = Bitmap.createBitmap(display, width, height, config, hasAlpha)
    }
}
