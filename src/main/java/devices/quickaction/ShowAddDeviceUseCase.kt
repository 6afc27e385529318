package devices.quickaction

import account.model.Account
import kotlinx.coroutines.flow.Flow

/**
 * @param hasDevices whether the user has devices already
 * if hasDevices is false, we would want to show add device option instead of devices option
 * @param account Current account
 * @return Flow<Boolean> wether or not to show add device to the user
 */
interface ShowAddDeviceUseCase {
    /**
     * Returns a Flow, so collectors may receive more than one answer over time.
     */
    fun showAddDevice(account: Account, hasDevices: Boolean): Flow<Boolean>
}
