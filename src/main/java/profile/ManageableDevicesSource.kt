/*
 * Contract for refreshing the manageable-device data of an account number.
 */
package profile

interface ManageableDevicesSource {
    suspend fun refresh(accountNumber: String)
}
