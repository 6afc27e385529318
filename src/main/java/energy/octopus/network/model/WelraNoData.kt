/*
 * Usage summary combining totals, an export flag, a cost toggle and per-point entries.
 */
package energy.octopus.network.model

import app.money2.Money

data class WelraNoData(
    val isExport: Boolean,
    val costEnabled: Boolean,
    val totalCost: Money?,
    val totalUsage: Double,
    val usageData: List<WelraNoConsumption>
)
