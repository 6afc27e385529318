package types

/**
 * The variance written at a type projection: none, `in` or `out`; toTypeVariance maps each to a
 * TypeVariance.
 */
enum class ProjectionKind {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}
