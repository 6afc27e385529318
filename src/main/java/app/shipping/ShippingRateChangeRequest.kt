/*
 * Parcelable request that carries a single NewAction shipping rate. Equality, hash code and string
 * form all depend on that one field, so two requests with equal rates compare equal.
 */
package app.shipping

import core.ParcelableModel
import kotlinx.parcelize.Parcelize

@Parcelize
public class ShippingRateChangeRequest(
  public val shippingRate: NewAction,
) : ParcelableModel {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other is ShippingRateChangeRequest) {
      if (shippingRate != other.shippingRate) return false
      return true
    }
    return false
  }

  public override fun hashCode(): Int = shippingRate.hashCode()

  public override fun toString(): String = "ShippingRateChangeRequest(shippingRate=$shippingRate)"
}
