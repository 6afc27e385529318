/*
 * Checks CameraTorchController against Robolectric's camera and package manager shadows. Two
 * cameras are registered and the flash feature is switched on and then off through the package
 * manager. After each request, the torch mode of camera "0" is read back.
 */
package torch

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import testsupport.FailOnErrorLogger
import torch.TorchController.TorchState

/** J104: the scanner's torch button switches the camera's flash on and off, and does nothing on a device without one. */
@RunWith(RobolectricTestRunner::class)
class CameraTorchControllerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val cameras = shadowOf(context.getSystemService(CameraManager::class.java))

    @Test
    fun theTorchFollowsTheButtonOnlyWhereThereIsAFlash() {
        cameras.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        // Camera "1" is registered too, but its torch is never checked.
        cameras.addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics())
        val torch = CameraTorchController(context, FailOnErrorLogger)

        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        torch.setTorchState(TorchState.TORCH_ON)
        assertEquals(true, cameras.getTorchMode("0"))
        torch.setTorchState(TorchState.TORCH_OFF)
        assertEquals(false, cameras.getTorchMode("0"))

        // The torch is already off at this point, so this checks that TORCH_ON leaves camera "0"
        // off once the device reports no flash.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false)
        torch.setTorchState(TorchState.TORCH_ON)
        assertEquals(false, cameras.getTorchMode("0"))
    }
}
