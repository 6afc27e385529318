package app.property

/**
 * A named value of an [Owner] that can be read and assigned.
 */
interface Binding<Owner, Value> {
    val name: String

    fun getValue(container: Owner): Value?

    /**
     * Assigns [newValue]; returns the value kept instead, or null when it was written.
     */
    fun assign(container: Owner, newValue: Value): Value?
}
