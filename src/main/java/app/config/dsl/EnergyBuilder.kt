package app.config.dsl

import app.ui.config.PelriVelPickerType
import app.ui.config.PelriVelUiConfiguration

/**
 * Builds a configuration for the [PelriVelUiConfiguration] class.
 */
class EnergyBuilder {

    /**
     * Starts as NONE, and selectEnergy is the only public way to change it.
     */
    private var energy: PelriVelPickerType = PelriVelPickerType.NONE

    public fun selectEnergy() {
        energy = PelriVelPickerType.ENERGY
    }
    /**
     * Builds and returns a PelriVelUiConfiguration instance based on the selected picker type.
     *
     * @return A configured PelriVelUiConfiguration instance.
     */
    public fun build(): PelriVelUiConfiguration = PelriVelUiConfiguration(
        pickerType = energy,
    )

    /**
     * Factory for creating EnergyBuilder instances based on the provided PelriVelUiConfiguration.
     */
    public companion object Factory {

        /**
         * Creates a new EnergyBuilder with the same configuration as the provided instance.
         */
        public fun fromConfiguration(instance: PelriVelUiConfiguration): EnergyBuilder {
            val builder = EnergyBuilder()

            // Only ENERGY is carried over. Any other picker type becomes NONE, so a round trip
            // through this factory can change pickerType.
            if (instance.pickerType == PelriVelPickerType.ENERGY) {
                builder.selectEnergy()
            } else {
                builder.energy = PelriVelPickerType.NONE
            }

            return builder
        }
    }
}
