/*
 * Serializable online/offline status derived from a configuration. Each case has its own serial
 * name, so polymorphic decoding resolves to the matching object.
 */
package heatpump

import heatpump.model.HeatpumpConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("energy.octopus.heatpump.domain.model.OperationalState")
sealed class OperationalState {
    companion object {
        /**
         * There is no third state: any configuration whose isConnected is false maps to Offline.
         */
        fun fromConfiguration(configuration: HeatpumpConfiguration): OperationalState =
            if (configuration.isConnected) Online else Offline
    }

    @Serializable
    @SerialName("energy.octopus.heatpump.domain.model.OperationalState.Offline")
    data object Offline: OperationalState()

    @Serializable
    @SerialName("energy.octopus.heatpump.domain.model.OperationalState.Online")
    data object Online: OperationalState()
}
