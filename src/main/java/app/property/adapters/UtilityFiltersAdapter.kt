/*
 * Converts the polymorphic utilityFilters object into UtilityFilters, which keeps the __typename
 * plus one slot for each possible concrete type. fromJson first reads only __typename. Then, for
 * each of the electricity, gas and water types whose check passes, it rewinds the same object,
 * which FilterStatisticsAdapter buffers with obj(true), and hands it to that type's adapter.
 * toJson writes __typename and lets each non-null branch append its fields to the same open
 * object.
 */
package app.property.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import app.zallaria.GetZallaRiaQuery.OnElectricityFiltersOutput
import app.zallaria.GetZallaRiaQuery.OnGasFiltersOutput
import app.zallaria.GetZallaRiaQuery.OnWaterFiltersOutput
import app.zallaria.GetZallaRiaQuery.UtilityFilters

object UtilityFiltersAdapter: Adapter<UtilityFilters> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UtilityFilters {
    var typename: String? = null
    var onElectricityFiltersOutput: OnElectricityFiltersOutput? = null
    var onGasFiltersOutput: OnGasFiltersOutput? = null
    var onWaterFiltersOutput: OnWaterFiltersOutput? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // An object lacking __typename fails here with IllegalStateException, not through
    // missingField, because no branch can be chosen without it.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Each matching fragment reads the same object again
    if (possibleTypes("ElectricityFiltersOutput").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // rewind moves the reader back to the start of this object, because the first loop has
      // already run through its keys.
      reader.rewind()
      onElectricityFiltersOutput = ElectricityFiltersAdapter.fromJson(reader, customScalarAdapters)
    }
    if (possibleTypes("GasFiltersOutput").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onGasFiltersOutput = GasFiltersAdapter.fromJson(reader, customScalarAdapters)
    }
    if (possibleTypes("WaterFiltersOutput").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onWaterFiltersOutput = WaterFiltersAdapter.fromJson(reader, customScalarAdapters)
    }
    return UtilityFilters(
      __typename = typename,
      onElectricityFiltersOutput = onElectricityFiltersOutput,
      onGasFiltersOutput = onGasFiltersOutput,
      onWaterFiltersOutput = onWaterFiltersOutput
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UtilityFilters
  ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    value.onElectricityFiltersOutput?.let { ElectricityFiltersAdapter.toJson(writer, customScalarAdapters, it) }
    value.onGasFiltersOutput?.let { GasFiltersAdapter.toJson(writer, customScalarAdapters, it) }
    value.onWaterFiltersOutput?.let { WaterFiltersAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
