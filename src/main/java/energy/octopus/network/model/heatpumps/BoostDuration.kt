/*
 * Boost length split into hours and minutes, valid unless both are zero (0h 30m is valid, 0h 0m is
 * not).
 */
package energy.octopus.network.model.heatpumps

data class BoostDuration(val hours: Int, val minutes: Int) {
    val isValid get() = hours != 0 || minutes != 0
}
