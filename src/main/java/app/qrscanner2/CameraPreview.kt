/*
 * Hosts a CameraX PreviewView inside Compose and hands the caller, through onViewPort, a Preview
 * use case already wired to that view's surface, so the caller can bind it to a camera.
 */
package app.qrscanner2

import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.camera.view.PreviewView

@Composable
fun CameraPreview(
    modifier: Modifier = Modifier,
    scaleType: PreviewView.ScaleType? = PreviewView.ScaleType.FILL_CENTER,
    onViewPort: (UseCase) -> Unit = {}
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            PreviewView(context).apply {
                setScaleType(scaleType)

                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val preview = Preview.Builder()
                    .build()
                    .also {
                        it.setSurfaceProvider(surfaceProvider)
                    }
                // This runs only when the factory creates the view, not on recomposition, and
                // nothing shows until the caller binds this preview.
                onViewPort.invoke(preview)
            }
        }
    )
}
