/*
 * Serializable setup modes: standard, or a care mode carrying a property id; explicit serial names
 * fix the encoded type tags independently of the Kotlin class names.
 */
package onboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("energy.octopus.cad.onboarding.OHMSetupMode")
sealed class SetupMode{
    @Serializable
    @SerialName("energy.octopus.cad.onboarding.OHMSetupMode.Standard")
    data object StandardMode: SetupMode() {
        /**
         * Printed as a short label instead of the data object's default name.
         */
        override fun toString(): String = "Standard"
    }


    @Serializable
    @SerialName("energy.octopus.cad.onboarding.OHMSetupMode.OctopusCare")
    data class OctopusCare(val propertyId: String): SetupMode()
}
