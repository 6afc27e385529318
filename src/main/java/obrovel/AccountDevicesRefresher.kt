/*
 * Declares one suspending call that refreshes the devices held for an account number.
 */
package obrovel

interface AccountDevicesRefresher {
  suspend fun refreshAccountDevices(accountNumber: String)
}
