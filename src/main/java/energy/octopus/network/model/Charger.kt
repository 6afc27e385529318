/*
 * Declares nullable manufacturer, model and power for charger types such as ChargerState to
 * expose.
 */
package energy.octopus.network.model

interface Charger {
    val manufacturer: String?
    val model: String?
    val power: Double?
}
