/*
 * Contract for a stream that says whether an account's devices tile shows.
 */
package profile

import kotlinx.coroutines.flow.Flow

interface SettingsDevicesTileUseCase {
    fun observeShowDevicesTile(accountNumber: String): Flow<Boolean>
}
