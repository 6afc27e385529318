/*
 * Bundles rate-split usage entries with a flag saying whether charges are present.
 */
package usage

data class ZallaRia(
    val data: List<EnergyRateUsage>,
    val hasCharges: Boolean
)
