/*
 * Builds a ShippingAddressInfo from JSON in two levels: first the "shippingAddress" object, then
 * the "address" object nested inside it. If either object is missing, parse returns null rather
 * than a partial result.
 */
package app.shipping

import core.JsonUtils
import org.json.JSONObject
import parser.Parser

internal class ShippingAddressParser : Parser<ShippingAddressInfo> {
  private companion object

  override fun parse(json: JSONObject): ShippingAddressInfo? {
    val addressObject = json.optJSONObject("shippingAddress") ?: return null
    val details = parseAddress(addressObject) ?: return null
    return ShippingAddressInfo(details)
  }

  private fun parseAddress(json: JSONObject): ShippingAddressInfo.Details? {
    // Name is read from the outer shippingAddress object. City, state, postal_code and country
    // come from this nested address object.
    val addressObject = json.optJSONObject("address") ?: return null
    return ShippingAddressInfo.Details(
      name = JsonUtils.getString(json, "name"),
      address = TemperatureUnitMapper(
        city = JsonUtils.getString(addressObject, "city"),
        state = JsonUtils.getString(addressObject, "state"),
        postalCode = JsonUtils.getString(addressObject, "postal_code"),
        country = JsonUtils.getString(addressObject, "country"),
      ),
    )
  }
}
