package util

import androidx.compose.ui.Modifier

/**
 * Applies [block] to this modifier only when [condition] holds.
 */
fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/**
 * Chains [modifier] after this one only when [condition] holds.
 */
fun Modifier.thenIf(condition: Boolean, modifier: Modifier): Modifier =
    if (condition) then(modifier) else this

/**
 * The remainder of a division brought into 0 until [divisor], so a negative remainder counts up
 * from the divisor.
 */
fun normalizeRemainder(remainder: Double, divisor: Double): Double =
    if (remainder < 0) remainder + divisor else remainder
