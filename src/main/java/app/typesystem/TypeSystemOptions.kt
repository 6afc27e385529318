/*
 * Joins options creation with all TypeSystemContext queries and adds one definitely-not-nullable
 * flag.
 */
package app.typesystem

interface TypeSystemOptions : TypeCheckerOptionsProvider, TypeSystemContext {
    fun isDefinitelyNotNullable(): Boolean
}
