/*
 * Suspending request to reload an account's devices from their sources.
 */
package devicemanagement.settings

interface RefreshManageableSmartDevicesUseCase {
    suspend fun invoke(accountNumber: String)
}
