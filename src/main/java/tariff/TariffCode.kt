package tariff

import energy.octopus.network.model.ServiceProvider

/**
 * A tariff plan as the electricity fact labels are looked up by: the plan's [code] and the
 * [provider] whose network serves it.
 */
data class TariffCode(
    val code: String,
    val provider: ServiceProvider.UnitedStates,
)
