/*
 * Groups one meter's identity, unit, flags, reads and totals. Each read can report whether it is
 * empty, and the peak read value is derived on demand.
 */
package energy.octopus.network.model

import app.money2.Money
import kotlinx.datetime.Instant
import ys.b_2

data class MeterUsage(
    val id: String,
    val mpxn: String,
    val installationDate: Instant,
    val hasReadings: Boolean = false,
    val type: ConsumptionType,
    val unit: b_2,
    val isExport: Boolean,
    val isCosted: Boolean,
    val currentDemand: Double?,
    val values: List<MeterRead>,
    val totalUsage: Double,
    val totalCost: Money?
) {

    data class MeterRead(
        val date: Instant? = null,
        val value: Double = 0.0,
        val cost: Money? = null,
        val demand: Double? = null
    ) {
        /**
         * A read is empty if undated, or if zero with no demand; value 0.0 with demand 1.5 is not
         * empty.
         */
        val isEmpty: Boolean get() = date == null || (value == 0.0 && demand == null)
    }

    /**
     * The largest read value, or 0.0 when values is empty.
     */
    val maxValue: Double
        get() = values.maxOfOrNull { it.value } ?: 0.0
}
