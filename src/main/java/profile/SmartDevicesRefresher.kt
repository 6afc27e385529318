package profile

import devicemanagement.settings.RefreshManageableSmartDevicesUseCase

/**
 * Implementation of [ManageableDevicesSource] that delegates refresh operations
 * to the [RefreshManageableSmartDevicesUseCase].
 *
 * @property refreshManageableSmartDevicesUseCase Use case responsible for refreshing smart devices.
 */
class SmartDevicesRefresher(
    private val refreshManageableSmartDevicesUseCase: RefreshManageableSmartDevicesUseCase,
) : ManageableDevicesSource {

    /**
     * Refreshes the list of manageable smart devices for the given account.
     *
     * @param accountNumber The account number for which to refresh devices.
     */
    override suspend fun refresh(accountNumber: String) {
        // Suspends until the refresh returns, and any failure from it reaches the caller.
        refreshManageableSmartDevicesUseCase.invoke(accountNumber)
    }
}
