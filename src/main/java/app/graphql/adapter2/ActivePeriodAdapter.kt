/*
 * Reads and writes a TimeslotActivationRule as a JSON object with two required fields,
 * activeFromTime and activeToTime, each passed through the same K4.b_2 adapter in both directions.
 * fromJson keeps reading names until selectName returns an index outside RESPONSE_NAMES, then
 * refuses to build the rule if either key was absent.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.TimeslotActivationRule

internal object ActivePeriodAdapter : Adapter<TimeslotActivationRule> {
  /**
   * Index order here must match the when branches below: 0 is activeFromTime and 1 is
   * activeToTime.
   */
  private val RESPONSE_NAMES = listOf("activeFromTime", "activeToTime")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeslotActivationRule {
    var activeFromTime: kotlinx.datetime.LocalTime? = null
    var activeToTime: kotlinx.datetime.LocalTime? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> activeFromTime = K4.b_2.fromJson(reader, customScalarAdapters)
        1 -> activeToTime = K4.b_2.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField does not return, so past these two checks both values are non-null and the
    // constructor receives no nulls; an absent key for either field ends here with an error.
    if (activeFromTime == null) {
      missingField(reader, "activeFromTime")
    }
    if (activeToTime == null) {
      missingField(reader, "activeToTime")
    }
    return TimeslotActivationRule(activeFromTime, activeToTime)
  }

  /**
   * No beginObject or endObject here; callers wrap this adapter with obj(), as
   * TimeOfUseTimeslotAdapter does, to supply them.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TimeslotActivationRule) {
    writer.name("activeFromTime")
    K4.b_2.toJson(writer, customScalarAdapters, value.activeFromTime)
    writer.name("activeToTime")
    K4.b_2.toJson(writer, customScalarAdapters, value.activeToTime)
  }
}
