/*
 * Shared fields of a single-figure usage record over a time span, implemented by both the plain
 * and the costed consumption data classes.
 */
package usage

import app.units.MeasureUnit2
import kotlin.time.Instant
import utility.consumption.UtilityResource

interface UsageRecord {
    val endAt: Instant
    val startAt: Instant
    val isImport: Boolean
    val unit: MeasureUnit2
    val consumption: Double
    val type: UtilityResource
}
