/*
 * Holds one prepay meter and its balance state; only Loaded carries credit, debt and an Instant,
 * which needs the experimental-time opt-in.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.meters

import app.money2.Money
import utility.consumption.UtilityResource

data class PrepayMeter(
    val identifier: String,
    val smartDeviceId: String,
    val fuelType: UtilityResource,
    val balance: MeterBalance,
    val isReadyForTopUp: Boolean,
    val errorMessage: String? = null
) {
    sealed class MeterBalance {
        object NotLoaded : MeterBalance()
        object Loading : MeterBalance()
        data class Loaded(val credit: Money, val debt: Money, val timestamp: kotlin.time.Instant) : MeterBalance()
    }
}
