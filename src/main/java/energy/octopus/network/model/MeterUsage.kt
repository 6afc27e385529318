package energy.octopus.network.model

import bf0.f_2
import ta0.n_2
import ys.b_2

data class MeterUsage(
    val id: String,
    val mpxn: String,
    val installationDate: n_2,
    val hasReadings: Boolean = false,
    val type: ConsumptionType,
    val unit: b_2,
    val isExport: Boolean,
    val isCosted: Boolean,
    val currentDemand: Double?,
    val values: List<MeterRead>,
    val totalUsage: Double,
    val totalCost: f_2?
) {

    data class MeterRead(
        val date: n_2? = null,
        val value: Double = 0.0,
        val cost: f_2? = null,
        val demand: Double? = null
    ) {
        /**
         * Empty when undated, or when the value is zero with no demand.
         */
        val isEmpty: Boolean get() = date == null || (value == 0.0 && demand == null)
    }

    /**
     * Falls back to 0.0 when there are no reads.
     */
    val maxValue: Double
        get() = values.maxOfOrNull { it.value } ?: 0.0
}
