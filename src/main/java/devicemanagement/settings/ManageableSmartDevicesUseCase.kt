/*
 * Streams one account's devices as a flow of lists.
 */
package devicemanagement.settings

import app.devices2.Device
import kotlinx.coroutines.flow.Flow

interface ManageableSmartDevicesUseCase {

    operator fun invoke(accountNumber: String): Flow<List<Device>>

}
