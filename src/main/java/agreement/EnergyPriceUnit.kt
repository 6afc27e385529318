/*
 * Private enum that links an energy price unit to its display key string.
 */
package agreement

private enum class EnergyPriceUnit(val key: String) {
    EuroPerKWH("€/kWh")
}
