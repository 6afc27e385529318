/*
 * Binds a named mutable Kotlin property as a Binding. Reads go straight through, and writes fill
 * the property only while it is still null, never replacing an existing value.
 */
package app.property

import kotlin.reflect.KMutableProperty1

class PropertyBinding<Owner, Value>(
    private val property: KMutableProperty1<Owner, Value>,
    override val name: String = property.name
) : Binding<Owner, Value> {

    override fun getValue(container: Owner): Value? = property.get(container)

    /**
     * Returns null when it wrote newValue or when the value was already equal, and otherwise
     * returns the existing value without writing. For example, an old value of 3 with a new value
     * of 5 returns 3 and keeps 3.
     */
    override fun assign(container: Owner, newValue: Value): Value? {
        val oldValue = property.get(container)
        return when {
            oldValue == null -> {
                property.set(container, newValue)
                null
            }
            oldValue == newValue -> null
            else -> oldValue
        }
    }

}
