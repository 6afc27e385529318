/*
 * Sealed plan type whose only variant pairs an id with a US service provider.
 */
package energy.octopus.network.model

sealed interface Plan {
    val id: String

    data class UnitedStates(
        override val id: String,
        val serviceProvider: ServiceProvider.UnitedStates,
    ) : Plan
}
