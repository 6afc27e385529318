package energy.octopus.network.model

/**
 * Site Status data
 *
 * @property consumption site consumption
 * @property export site export
 */
data class SiteStatus(
    val consumption: Long?,
    val export: Long?,
)
