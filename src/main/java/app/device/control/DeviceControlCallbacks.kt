/*
 * Declares callbacks, on top of those from AccountNavigator, for device selection and removal,
 * showing device controls or charging problems, opening and closing a property's devices, and
 * quick action navigation.
 */
package app.device.control

import app.cards.DeviceControls
import app.navigation13.AccountNavigator
import app.tormevik.model.TormeVikSession
import app.tormevik.model.FentaNiaDeviceId
import quickactions.NavigationState

interface DeviceControlCallbacks : AccountNavigator {
  fun onDeviceSelected(accountNumber: String, deviceId: FentaNiaDeviceId)

  fun showDeviceControls(deviceControls: DeviceControls)

  fun showProblems(problems: List<TormeVikSession.ChargingProblem>)

  /**
   * accountNumber is nullable here, unlike in the other methods, so implementations must handle a
   * removal with no account.
   */
  fun onDeviceRemoved(
    deviceId: FentaNiaDeviceId,
    accountNumber: String?,
  )

  fun openPropertyDevices(
    accountNumber: String,
    propertyId: String,
  )

  fun closePropertyDevices(
    accountNumber: String,
    propertyId: String,
  )

  fun navigateQuickAction(quickActionNavigationState: NavigationState)
}
