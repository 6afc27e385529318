/*
 * Three modes, queried by getCheckMode and passed to withCheckMode in TypeSystemContext.
 */
package app.typesystem

enum class TypeCheckingMode {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
