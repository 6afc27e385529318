package app.qrscanner2

import C.c0_2
import C.t0_2
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import U.m_2

@Composable
fun CameraPreview(
    modifier: Modifier = Modifier,
    scaleType: m_2.d_2? = m_2.d_2.FILL_CENTER,
    onViewPort: (t0_2) -> Unit = {}
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            m_2(context).apply {
                setScaleType(scaleType)

                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val preview = c0_2.a_2()
                    .c()
                    .also {
                        it.i0(surfaceProvider)
                    }
                onViewPort.invoke(preview)
            }
        }
    )
}
