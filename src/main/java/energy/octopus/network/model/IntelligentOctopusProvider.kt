package energy.octopus.network.model

/**
 * Wallbox and Jedlix are grouped as unauthenticated providers.
 */
val unauthenticatedProviders = listOf(
    IntelligentOctopusProvider.Wallbox,
    IntelligentOctopusProvider.Jedlix
)

/**
 * Matches id ignoring case, so case differences are ignored; returns null when nothing matches,
 * and the first entry wins on ties.
 */
fun String.toIntelligentOctopusProvider(): IntelligentOctopusProvider? =
    IntelligentOctopusProvider.entries.firstOrNull { it.id.equals(this, ignoreCase = true) }

/**
 * The smart-tariff device providers that callers name; id is the backend's provider choice.
 */
enum class IntelligentOctopusProvider(val id: String) {
    Wallbox("OCPP_WALLBOX"),
    Jedlix("JEDLIX"),
}
