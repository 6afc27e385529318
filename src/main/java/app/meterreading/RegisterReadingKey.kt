/*
 * Pairs a reading with a register PDR, printed under an Italy label.
 */
package app.meterreading

internal data class RegisterReadingKey(val reading: Int, val registerPdr: String) {
    override fun hashCode(): Int {
        // Uses both fields, so equal keys still hash equally under generated equals.
        return 31 * reading.hashCode() + registerPdr.hashCode()
    }

    override fun toString(): String = "Italy(reading=$reading, registerPdr=$registerPdr)"
}
