/*
 * Suspend contract returning an account's device types as a nullable list.
 */
package garnevik

import app.tormevik.model.FentaNiaDeviceType

interface FentaNiaDeviceTypesUseCase {
    suspend operator fun invoke(accountNumber: String): List<FentaNiaDeviceType>?
}
