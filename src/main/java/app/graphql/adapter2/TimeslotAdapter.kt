/*
 * Converts a Rate1, a timeslot's name and latest gross unit rate, to and from a JSON object in
 * which both fields are required. It matches TimeOfUseTimeslotAdapter without the activation
 * rules: no timeslotActivationRules field is read or written here.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.Rate1

internal object TimeslotAdapter : Adapter<Rate1> {
  /**
   * Index 0 is timeslotName and 1 is the rate, as the branches below expect.
   */
  private val RESPONSE_NAMES = listOf("timeslotName", "latestGrossUnitRateCentsPerKwh")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Rate1 {
    var timeslotName: String? = null
    var latestGrossUnitRateCentsPerKwh: Double? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> timeslotName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> latestGrossUnitRateCentsPerKwh = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Checked in this order, so missing both keys reports timeslotName; missingField does not
    // return, which lets Rate1 receive non-null values.
    if (timeslotName == null) {
      missingField(reader, "timeslotName")
    }
    if (latestGrossUnitRateCentsPerKwh == null) {
      missingField(reader, "latestGrossUnitRateCentsPerKwh")
    }
    return Rate1(timeslotName, latestGrossUnitRateCentsPerKwh)
  }

  /**
   * Both fields are always written, in the same order as RESPONSE_NAMES, as two name/value pairs
   * inside the object that obj() opens for the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Rate1) {
    writer.name("timeslotName")
    StringAdapter.toJson(writer, customScalarAdapters, value.timeslotName)
    writer.name("latestGrossUnitRateCentsPerKwh")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.latestGrossUnitRateCentsPerKwh)
  }
}
