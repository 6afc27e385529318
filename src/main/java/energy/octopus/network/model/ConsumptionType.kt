/*
 * Distinguishes the two fuels modelled here: electricity and gas.
 */
package energy.octopus.network.model

enum class ConsumptionType {
    Electricity,
    Gas
}
