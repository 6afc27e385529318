/*
 * Switches the device's camera torch on or off when the device reports a camera flash, logging the
 * change and any failure instead of throwing.
 */
package torch

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import app.logging.AppLogger
import torch.TorchController.TorchState

class CameraTorchController(private val application: Context, private val logger: AppLogger) :
    TorchController {
    override fun hasTorch(): Boolean {
        return application.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    override fun setTorchState(torchState: TorchState) {
        val error = "Unable to change torch"
        // Without the flash feature the call does nothing and logs nothing.
        if (hasTorch()) {
            try {
                logger.logInfo("Torch state changed --> ${torchState.name}")
                val cameraManager =
                    application.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                // Only the first camera's torch is switched.
                cameraManager.cameraIdList.firstOrNull()?.let {
                    // Passes true only for TORCH_ON, so TORCH_OFF turns the torch off; with an
                    // empty camera list this is skipped and nothing is switched.
                    cameraManager.setTorchMode(it, torchState == TorchState.TORCH_ON)
                    return
                }
            } catch (e: CameraAccessException) {
                logger.logInfo(e.message ?: error)
            } catch (e: Exception) {
                logger.logInfo(e.message ?: error)
            }
        }
    }
}
