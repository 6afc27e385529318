package usagescreen

import account.model.Account
import app.energy.meter.MeterPoint
import app.property3.Property

/**
 * What the usage screen shows: the [account] and [property], and the property's smart meter point
 * when it has one.
 */
data class UsageScreenParams(
    val account: Account,
    val property: Property,
    val smartMeterPoint: MeterPoint.SmartMeterPoint?,
)
