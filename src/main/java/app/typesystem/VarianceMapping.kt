/*
 * Converts each ProjectionKind one-to-one into TypeVariance, so the result's toString yields the
 * matching keyword.
 */
package app.typesystem

import types.ProjectionKind

fun ProjectionKind.toTypeVariance(): TypeVariance {
    return when (this) {
        ProjectionKind.INVARIANT -> TypeVariance.INV
        ProjectionKind.IN_VARIANCE -> TypeVariance.IN
        ProjectionKind.OUT_VARIANCE -> TypeVariance.OUT
    }
}
