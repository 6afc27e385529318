// Stand-in for CameraX's lifecycle binding (androidx.camera:camera-lifecycle, served only outside Maven
// Central) on a machine with no camera: binding use cases fails as the library fails when no camera
// matches the selector, unless the setting `app.camera.image` names an image file (PNG, JPEG): then the
// bound camera films that picture (the file the setting names at each frame: pointed elsewhere, it films
// that one), and each image analysis gets its frames (its luminance plane, as a YUV_420_888 frame) five
// times a second until the use cases are unbound or the lifecycle ends. The torch
// switches without effect. Only the members the app calls. See README, "stubs/".
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.ImageFormat
import android.media.Image
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** Binds use cases to the process's cameras for as long as a lifecycle runs. */
class ProcessCameraProvider private constructor() {
    private var filming: ScheduledFuture<*>? = null

    /** Stops the frames of what was bound. */
    fun unbindAll() {
        filming?.cancel(false)
        filming = null
    }

    /** Films the setting's image file for [useCases]; without one, throws as the library does: no camera matches. */
    fun bindToLifecycle(
        lifecycleOwner: LifecycleOwner,
        cameraSelector: CameraSelector,
        vararg useCases: UseCase,
    ): Camera {
        val file = System.getProperty("app.camera.image") ?: throw IllegalArgumentException("No available camera can be found")
        frameOf(file)
        val analyses = useCases.filterIsInstance<ImageAnalysis>()
        unbindAll()
        filming = camera.scheduleWithFixedDelay({
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) unbindAll()
            else analyses.forEach { it.deliver { frameOf(System.getProperty("app.camera.image") ?: file) } }
        }, 200, 200, TimeUnit.MILLISECONDS)
        return object : Camera {
            override val cameraControl = object : CameraControl {
                override fun enableTorch(torch: Boolean): ListenableFuture<Void> = ResolvableFuture.create<Void>().apply { set(null) }
            }
        }
    }

    /** A frame of the picture in [file]. */
    private fun frameOf(file: String): FileFrame {
        val picture = ImageIO.read(File(file)) ?: throw IllegalArgumentException("Not an image: $file")
        val luminance = ByteArray(picture.width * picture.height) { i ->
            val rgb = picture.getRGB(i % picture.width, i / picture.width)
            ((299 * (rgb shr 16 and 0xff) + 587 * (rgb shr 8 and 0xff) + 114 * (rgb and 0xff)) / 1000).toByte()
        }
        return FileFrame(picture.width, picture.height, luminance)
    }

    /** One frame of the picture: its luminance plane (one byte a pixel); the chroma planes are left out. */
    private class FileFrame(private val width: Int, private val height: Int, private val luminance: ByteArray) : ImageProxy {
        override val image: Image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = this@FileFrame.width
            override fun getHeight() = this@FileFrame.height
            override fun getTimestamp() = System.nanoTime()
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
                override fun getRowStride() = this@FileFrame.width
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance).asReadOnlyBuffer()
            })
            override fun close() {}
        }
        override val imageInfo = object : ImageInfo {
            override val rotationDegrees = 0
        }

        override fun close() {}
    }

    companion object {
        private val instance by lazy { ProcessCameraProvider() }
        private val camera = Executors.newSingleThreadScheduledExecutor { Thread(it, "camera stand-in").apply { isDaemon = true } }

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            ResolvableFuture.create<ProcessCameraProvider>().apply { set(instance) }
    }
}
