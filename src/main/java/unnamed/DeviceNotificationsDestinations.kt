package unnamed

import callano.destinations.BillType
import callano.destinations.DevicesEnableNotificationsScreenDestination

/*
 * The enable-notifications screen of the devices area under the names the device notifications
 * graph lists it by.
 */

/** The notifications graph's arguments: those of its only destination. */
typealias DeviceNotificationsNavArgs = BillType

val DeviceNotificationsDestination = DevicesEnableNotificationsScreenDestination
