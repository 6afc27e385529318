package devices

import app.cards.DeviceCardEventBase
import app.heatpump2.AddChargeAction
import app.payments.config.ActionListBuilder

/** Device quick action that opens the home security devices. */
data object SecurityQuickAction : DeviceCardEventBase()

/** Device quick action that opens the list of the customer's devices. */
data object MyDevicesQuickAction : DeviceCardEventBase()

/** Device quick action that opens the billing of the customer's devices. */
data object BillingQuickAction : DeviceCardEventBase()

/** The devices tab's "add charger" quick action (`ChargeQuickActionFactory`'s, resolved and drawn as `AddCharge`). */
fun ActionListBuilder.addFieldServices() = addAction(AddChargeAction::class)

fun ActionListBuilder.addSecurity() = addAction(SecurityQuickAction::class)

fun ActionListBuilder.addMyDevices() = addAction(MyDevicesQuickAction::class)

fun ActionListBuilder.addBilling() = addAction(BillingQuickAction::class)
