/*
 * Describes a vehicle by a nullable manufacturer and model.
 */
package energy.octopus.network.model

interface Vehicle {
    val manufacturer: String?
    val model: String?
}
