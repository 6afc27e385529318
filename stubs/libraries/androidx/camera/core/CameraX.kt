// Stand-in for CameraX's core (androidx.camera:camera-core, served only outside Maven Central) on a
// machine with no camera: use cases can be built and configured; an analyzer gets only the frames of
// the image file that the setting `app.camera.image` names (lifecycle/ProcessCameraProvider.kt), and a
// preview shows nothing. Only the members the app calls, with the
// library's names and shapes. See README, "stubs/".
package androidx.camera.core

import android.media.Image
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/** A camera's use of its frames (a preview, an analysis). */
abstract class UseCase

/** Which camera to open. */
class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        const val LENS_FACING_FRONT: Int = 0
        const val LENS_FACING_BACK: Int = 1

        @JvmField
        val DEFAULT_BACK_CAMERA: CameraSelector = CameraSelector(LENS_FACING_BACK)
    }
}

/** The controls of a bound camera. */
interface CameraControl {
    fun enableTorch(torch: Boolean): ListenableFuture<Void>
}

/** A camera bound to a lifecycle. */
interface Camera {
    val cameraControl: CameraControl
}

/** Facts about one frame. */
interface ImageInfo {
    /** How far the frame must be turned clockwise to stand upright. */
    val rotationDegrees: Int
}

/** One frame handed to an analyzer; it must be closed before the next one comes. */
interface ImageProxy : AutoCloseable {
    val image: Image?
    val imageInfo: ImageInfo

    override fun close()
}

/** A use case that hands each frame to an [Analyzer]. */
class ImageAnalysis private constructor(val backpressureStrategy: Int) : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    var analyzer: Analyzer? = null
        private set
    private var executor: Executor? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    @Volatile private var frameOpen = false

    /** Hands [frame] to the analyzer on its executor, unless the last frame is still open (it is then dropped). */
    internal fun deliver(frame: () -> ImageProxy) {
        val executor = executor ?: return
        if (frameOpen) return
        frameOpen = true
        val proxy = frame()
        executor.execute { analyzer?.analyze(FrameProxy(proxy) { frameOpen = false }) }
    }

    private class FrameProxy(private val frame: ImageProxy, private val onClose: () -> Unit) : ImageProxy by frame {
        override fun close() {
            frame.close()
            onClose()
        }
    }

    class Builder {
        private var backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST

        fun setBackpressureStrategy(strategy: Int): Builder = apply { backpressureStrategy = strategy }

        fun build(): ImageAnalysis = ImageAnalysis(backpressureStrategy)
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST: Int = 0
        const val STRATEGY_BLOCK_PRODUCER: Int = 1
    }
}

/** A use case that shows the camera's frames on a surface. */
class Preview private constructor() : UseCase() {
    /** Hands the camera a surface to draw on when it asks for one. */
    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    /** A camera's request for a surface. */
    class SurfaceRequest internal constructor() {
        /** Tells the camera no surface will come; true when the request was still open. */
        fun willNotProvideSurface(): Boolean = true
    }

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
    }

    class Builder {
        fun build(): Preview = Preview()
    }
}
