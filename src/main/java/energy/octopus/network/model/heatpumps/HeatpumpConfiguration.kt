package energy.octopus.network.model.heatpumps

/**
 * The configuration of a heatpump.
 */
data class HeatpumpConfiguration(
    val isConnected: Boolean,
    val heatingZones: List<HeatpumpZenvoVel>,
    val waterZone: HeatpumpWaterZone?
) {
    /**
     * All zones belonging to the heatpump.
     */
    val zones: List<HeatpumpZone> get() = heatingZones + listOfNotNull(waterZone)
}
