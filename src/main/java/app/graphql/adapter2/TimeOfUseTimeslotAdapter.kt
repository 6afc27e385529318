/*
 * Reads and writes one time-of-use Rate: its timeslotName, its latestGrossUnitRateCentsPerKwh and
 * a list of TimeslotActivationRule objects read through ActivePeriodAdapter. All three fields are
 * required and are checked one after another once the read loop ends, so the first missing one in
 * check order is the one reported. TimeOfUseRatesAdapter applies this adapter, wrapped in obj(),
 * to each element of its rates array.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.Rate
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.TimeslotActivationRule

internal object TimeOfUseTimeslotAdapter : Adapter<Rate> {
  /**
   * The three names map by index to branches 0, 1 and 2 below; the list and the branches must
   * change together.
   */
  private val RESPONSE_NAMES = listOf("timeslotName", "latestGrossUnitRateCentsPerKwh",
      "timeslotActivationRules")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Rate {
    var timeslotName: String? = null
    var latestGrossUnitRateCentsPerKwh: Double? = null
    var timeslotActivationRules: List<TimeslotActivationRule?>? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> timeslotName = StringAdapter.fromJson(reader, customScalarAdapters)
        // The rate is held as a Double exactly as read, with no rounding to whole cents here.
        1 -> latestGrossUnitRateCentsPerKwh = DoubleAdapter.fromJson(reader, customScalarAdapters)
        // Each activation rule is an object wrapped by obj(), and nullable() lets individual array
        // elements be JSON null.
        2 -> timeslotActivationRules = (ActivePeriodAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Checks run in declaration order, so an object missing both timeslotName and the rate reports
    // timeslotName.
    if (timeslotName == null) {
      missingField(reader, "timeslotName")
    }
    if (latestGrossUnitRateCentsPerKwh == null) {
      missingField(reader, "latestGrossUnitRateCentsPerKwh")
    }
    if (timeslotActivationRules == null) {
      missingField(reader, "timeslotActivationRules")
    }
    // filterNotNull drops null activation rules before building the Rate, so rules [a, null]
    // become [a], and writing back then emits one rule.
    return Rate(timeslotName, latestGrossUnitRateCentsPerKwh, timeslotActivationRules.filterNotNull())
  }

  /**
   * toJson writes the three keys in the same order fromJson lists them, inside the object that
   * obj() opens for the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Rate) {
    writer.name("timeslotName")
    StringAdapter.toJson(writer, customScalarAdapters, value.timeslotName)
    writer.name("latestGrossUnitRateCentsPerKwh")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.latestGrossUnitRateCentsPerKwh)
    writer.name("timeslotActivationRules")
    (ActivePeriodAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.timeslotActivationRules)
  }
}
