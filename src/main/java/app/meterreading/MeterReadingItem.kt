/*
 * Pairs an integer reading with its register OBIS code.
 */
package app.meterreading

data class MeterReadingItem(
    val reading: Int,
    val registerObisCode: String
) {
    /**
     * Prints a fixed prefix rather than the class name.
     */
    override fun toString(): String = "Germany(reading=$reading, registerObisCode=$registerObisCode)"
}
