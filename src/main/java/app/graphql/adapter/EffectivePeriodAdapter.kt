/*
 * Maps an occupancy period of the account-properties query. effectiveTo and effectiveFrom are
 * optional kotlin.time.Instant values, read and written through J4.a_2 wrapped in nullable().
 */
package app.graphql.adapter

import app.account.models.GetAccountPropertiesQuery.OccupancyPeriod
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

internal object EffectivePeriodAdapter : Adapter<OccupancyPeriod> {
  /**
   * effectiveTo is listed first, so it is index 0. The order in the JSON itself does not matter,
   * because selectName matches by name.
   */
  private val RESPONSE_KEYS = listOf<String>(
    "effectiveTo",
    "effectiveFrom"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OccupancyPeriod {
    var effectiveTo: kotlin.time.Instant? = null
    var effectiveFrom: kotlin.time.Instant? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> effectiveTo = J4.a_2.nullable().fromJson(reader, customScalarAdapters)
        1 -> effectiveFrom = J4.a_2.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OccupancyPeriod(
      effectiveTo = effectiveTo,
      effectiveFrom = effectiveFrom
    )
  }

  /**
   * Both keys are always written, nulls included, so a period read with one bound missing is
   * written back with that bound as an explicit null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: OccupancyPeriod) {
    writer.name("effectiveTo")
    J4.a_2.nullable().toJson(writer, customScalarAdapters, value.effectiveTo)

    writer.name("effectiveFrom")
    J4.a_2.nullable().toJson(writer, customScalarAdapters, value.effectiveFrom)
  }
}
