/*
 * Sealed provider type implemented by a UnitedStates enum that includes UNKNOWN.
 */
package energy.octopus.network.model

sealed interface ServiceProvider {
    enum class UnitedStates : ServiceProvider {
        AEP_TCC,
        AEP_TNC,
        CENTERPOINT,
        ONCOR,
        TNMP,
        UNKNOWN,
    }
}
