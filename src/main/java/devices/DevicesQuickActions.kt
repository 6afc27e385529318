package devices

import app.cards.DeviceCardEventBase
import app.payments.config.ActionListBuilder

/** Device quick action that opens the field services (engineer visits) page. */
data object FieldServicesQuickAction : DeviceCardEventBase()

/** Device quick action that opens the home security devices. */
data object SecurityQuickAction : DeviceCardEventBase()

/** Device quick action that opens the list of the customer's devices. */
data object MyDevicesQuickAction : DeviceCardEventBase()

/** Device quick action that opens the billing of the customer's devices. */
data object BillingQuickAction : DeviceCardEventBase()

fun ActionListBuilder.addFieldServices() = addAction(FieldServicesQuickAction::class)

fun ActionListBuilder.addSecurity() = addAction(SecurityQuickAction::class)

fun ActionListBuilder.addMyDevices() = addAction(MyDevicesQuickAction::class)

fun ActionListBuilder.addBilling() = addAction(BillingQuickAction::class)
