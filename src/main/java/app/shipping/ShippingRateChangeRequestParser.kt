/*
 * Builds a ShippingRateChangeRequest by passing the "shippingRate" JSON object to an injected
 * NewAction parser. It returns null when that object is absent or when the inner parser yields
 * null.
 */
package app.shipping

import org.json.JSONObject
import parser.Parser

internal class ShippingRateChangeRequestParser(
  private val shippingRateParser: Parser<NewAction>,
) : Parser<ShippingRateChangeRequest> {
  private companion object

  override fun parse(json: JSONObject): ShippingRateChangeRequest? {
    val shippingRateObject = json.optJSONObject("shippingRate") ?: return null
    val shippingRate = shippingRateParser.parse(shippingRateObject) ?: return null
    return ShippingRateChangeRequest(shippingRate)
  }
}
