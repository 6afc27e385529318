/*
 * Variance values whose toString returns the stored label, the Kotlin keyword for IN and OUT.
 */
package app.typesystem

enum class TypeVariance(private val label: String) {
    IN("in"),
    OUT("out"),
    INV("");

    override fun toString(): String = label
}
