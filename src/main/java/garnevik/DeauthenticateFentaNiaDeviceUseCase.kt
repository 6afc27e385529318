/*
 * Suspend contract that deauthenticates a single device identified by its id.
 */
package garnevik

import app.tormevik.model.FentaNiaDeviceId

interface DeauthenticateFentaNiaDeviceUseCase {
    suspend operator fun invoke(deviceId: FentaNiaDeviceId)
}
