/*
 * Single equality query on non-null markers, inherited by TypeSystemContext and so by
 * TypeSystemOptions.
 */
package app.typesystem

interface TypeEqualityChecker {
    fun equalTypes(a: KotlinTypeMarker, b: KotlinTypeMarker): Boolean
}
