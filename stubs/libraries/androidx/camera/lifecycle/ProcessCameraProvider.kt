// Stand-in for CameraX's lifecycle binding (androidx.camera:camera-lifecycle, served only outside Maven
// Central) on a machine with no camera: the provider is there, but binding use cases fails as the
// library fails when no camera matches the selector. Only the members the app calls. See README,
// "stubs/".
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

/** Binds use cases to the process's cameras for as long as a lifecycle runs. */
class ProcessCameraProvider private constructor() {
    /** Nothing is ever bound here, so there is nothing to unbind. */
    fun unbindAll() {}

    /** Throws, as the library does, because no camera matches [cameraSelector] on this machine. */
    fun bindToLifecycle(
        lifecycleOwner: LifecycleOwner,
        cameraSelector: CameraSelector,
        vararg useCases: UseCase,
    ): Camera {
        throw IllegalArgumentException("No available camera can be found")
    }

    companion object {
        private val instance by lazy { ProcessCameraProvider() }

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            ResolvableFuture.create<ProcessCameraProvider>().apply { set(instance) }
    }
}
