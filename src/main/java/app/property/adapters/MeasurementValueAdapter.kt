/*
 * Converts one measurement node into Node. A node has a __typename, a required value and unit,
 * optional metaData and, for interval types, start and end bounds. fromJson reads the plain fields
 * in one pass, then uses the typename to decide whether to rewind the same object so
 * DateRangeAdapter can pick out the bounds. That rewind relies on NodeHolderAdapter wrapping this
 * adapter with obj(true). toJson writes the plain pairs and then, when present, the bounds into
 * the same object, which is the flat layout fromJson expects.
 */
package app.property.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import app.zallaria.GetZallaRiaQuery.MetaData
import app.zallaria.GetZallaRiaQuery.Node
import app.zallaria.GetZallaRiaQuery.OnIntervalMeasurementType

object MeasurementValueAdapter: Adapter<Node> {
  private val RESPONSE_NAMES = listOf("__typename", "value", "unit", "metaData")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
    var typename: String? = null
    var value: Double? = null
    var unit: String? = null
    var metaData: MetaData? = null
    var onIntervalMeasurementType: OnIntervalMeasurementType? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> unit = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> metaData = FilterStatisticsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No fragment can be chosen without the typename, so a missing one is an immediate error,
    // while value and unit are tested later through missingField.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // The fragment's fields are read from the same object again
    if (possibleTypes("IntervalMeasurementType").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onIntervalMeasurementType = DateRangeAdapter.fromJson(reader, customScalarAdapters)
    }
    // These checks run after the fragment read, so a node that lacks value or unit is still
    // rewound before missingField throws.
    if (value == null) {
      missingField(reader, "value")
    }
    if (unit == null) {
      missingField(reader, "unit")
    }
    return Node(
      __typename = typename,
      value = value,
      unit = unit,
      metaData = metaData,
      onIntervalMeasurementType = onIntervalMeasurementType
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Node
  ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("unit")
      StringAdapter.toJson(writer, customScalarAdapters, value.unit)

      writer.name("metaData")
      FilterStatisticsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.metaData)
    value.onIntervalMeasurementType?.let { DateRangeAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
