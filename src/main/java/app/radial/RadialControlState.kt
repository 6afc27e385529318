/*
 * Holds a bounded control's range, step, target and current value, with checks of the target
 * against the bounds.
 */
package app.radial

public data class RadialControlState(
  val minValue: Double,
  val maxValue: Double,
  var targetValue: Double,
  var currentValue: Double,
  val incrementStep: Double,
) {

  public fun isAtMin(): Boolean = targetValue == minValue
  public fun isAtMax(): Boolean = targetValue == maxValue
  public fun isTargetInRange(): Boolean = minValue <= targetValue && targetValue <= maxValue
  /**
   * Both bounds are inclusive, as in the target check above.
   */
  public fun isCurrentValueInRange(): Boolean = currentValue in minValue..maxValue
}
