// Stand-in for CameraX's view (androidx.camera:camera-view, served only outside Maven Central) on a
// machine with no camera: the view never gets a frame, so it shows nothing. Only the members the app
// calls. See README, "stubs/".
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout
import androidx.camera.core.Preview

/** The view a camera preview draws into. */
class PreviewView(context: Context) : FrameLayout(context) {
    /** How the frames fill the view. */
    enum class ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }

    private var currentScaleType: ScaleType = ScaleType.FILL_CENTER

    fun getScaleType(): ScaleType = currentScaleType

    /** A null scale type keeps the current one. */
    fun setScaleType(scaleType: ScaleType?) {
        if (scaleType != null) currentScaleType = scaleType
    }

    /** Gives the camera no surface: there are no frames to draw. */
    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { request ->
        request.willNotProvideSurface()
    }
}
