/*
 * Pairs the child view state with a flag for showing disconnection.
 */
package app.devicemanagement

import devicemanagement.DeviceManagementChildViewState as ChildViewState

data class DeviceManagementViewState(
  val childViewState: ChildViewState,
  val showDisconnection: Boolean
)
