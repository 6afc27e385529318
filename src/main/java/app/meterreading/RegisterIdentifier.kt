/*
 * Holds a reading and register id, printed under an UnitedKingdom label.
 */
package app.meterreading

data class RegisterIdentifier(
    val reading: Int,
    val registerId: String
) {
    override fun toString(): String = "UnitedKingdom(reading=$reading, registerId=$registerId)"
}
