/*
 * Converts a measurement node's metaData into MetaData, which holds an optional utilityFilters
 * object and an optional statistics list. The filters go through UtilityFiltersAdapter and each
 * statistics entry goes through UtilityFilterAdapter. Neither field is required, so an empty
 * object gives MetaData with both values null.
 */
package app.property.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.zallaria.GetZallaRiaQuery.MetaData
import app.zallaria.GetZallaRiaQuery.Statistic
import app.zallaria.GetZallaRiaQuery.UtilityFilters

object FilterStatisticsAdapter: Adapter<MetaData> {
  private val RESPONSE_NAMES = listOf("utilityFilters", "statistics")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetaData {
    var utilityFilters: UtilityFilters? = null
    var statistics: List<Statistic?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The true argument to obj() buffers this object, which lets UtilityFiltersAdapter rewind
        // and re-read it for each of its type branches.
        0 -> utilityFilters = UtilityFiltersAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // Read inside out: each element may be null, the elements form a list, and the list itself
        // may be null, so both "statistics": null and [null, {...}] parse.
        1 -> statistics = UtilityFilterAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return MetaData(
      utilityFilters = utilityFilters,
      statistics = statistics
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MetaData
  ) {
      writer.name("utilityFilters")
      UtilityFiltersAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.utilityFilters)

      writer.name("statistics")
      UtilityFilterAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.statistics)
  }
}
