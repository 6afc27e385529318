/*
 * Reads and writes the simple-product variant of the unit rate information, a single required
 * double named latestGrossUnitRateCentsPerKwh.
 */
package app.graphql.adapter2

import app.energy.graphql.GetWelvaRiaForBrisaTecQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * On simple product unit rate information.
 */

object LatestUnitRateAdapter : Adapter<GetWelvaRiaForBrisaTecQuery.OnSimpleProductUnitRateInformation> {

  private val RESPONSE_NAMES = listOf("latestGrossUnitRateCentsPerKwh")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWelvaRiaForBrisaTecQuery.OnSimpleProductUnitRateInformation {
    var latestGrossUnitRateCentsPerKwh: Double? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // DoubleAdapter is the non-null variant, so a JSON null is not taken as a value here.
        0 -> latestGrossUnitRateCentsPerKwh = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object without the key, for example {}, leaves the local null and fails through
    // missingField rather than producing a default of 0.
    if (latestGrossUnitRateCentsPerKwh == null) {
      missingField(reader, "latestGrossUnitRateCentsPerKwh")
    }
    return GetWelvaRiaForBrisaTecQuery.OnSimpleProductUnitRateInformation(
      latestGrossUnitRateCentsPerKwh = latestGrossUnitRateCentsPerKwh
    )
  }

  /**
   * Writes just the name and value; the surrounding braces are left to the caller's obj() wrapper,
   * as with the other object adapters here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForBrisaTecQuery.OnSimpleProductUnitRateInformation) {
    writer.name("latestGrossUnitRateCentsPerKwh")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.latestGrossUnitRateCentsPerKwh)
  }
}
