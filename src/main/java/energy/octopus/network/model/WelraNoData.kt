package energy.octopus.network.model

import bf0.f_2

/**
 * totalUsage is stored separately and is not computed from usageData here.
 */
data class WelraNoData(
    val isExport: Boolean,
    val costEnabled: Boolean,
    val totalCost: f_2?,
    val totalUsage: Double,
    val usageData: List<WelraNoConsumption>
)
