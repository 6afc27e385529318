/*
 * Reads and writes one device of GetFentaNiaHeatPumpTelemetryQuery, and passes its
 * FentaNiaHeatPump fields to StatusAdapter. Reading makes two passes over the same JSON object.
 * The first pass takes __typename and id. For a matching type only, the reader is then rewound and
 * StatusAdapter reads the object again. Writing puts the fragment's fields in the same object as
 * __typename and id, with no nested object between them.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.possibleTypes
import app.flex.graphql.GetFentaNiaHeatPumpTelemetryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object DeviceAdapter : Adapter<GetFentaNiaHeatPumpTelemetryQuery.Device> {
  /**
   * Only these two names are taken on the first pass, and the loop ends on any other selectName
   * result. Names outside the list, such as status, are not read here.
   */
  private val RESPONSE_FIELDS = listOf(
    "__typename",
    "id",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaHeatPumpTelemetryQuery.Device {
    var typename: String? = null
    var id: String? = null
    var onFentaNiaHeatPump: GetFentaNiaHeatPumpTelemetryQuery.OnFentaNiaHeatPump? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename is checked first because the type test below needs it. A missing id is reported
    // later, after any fragment read.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Example: __typename "FentaNiaHeatPump" passes the test, so the device gets a non-null
    // onFentaNiaHeatPump. If status is then missing, the whole device read fails.
    if (possibleTypes("FentaNiaHeatPump").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Read the same object again for the inline fragment fields
      reader.rewind()
      // For non-matching types, onFentaNiaHeatPump stays null.
      onFentaNiaHeatPump = StatusAdapter.fromJson(reader, customScalarAdapters)
    }

    return GetFentaNiaHeatPumpTelemetryQuery.Device(
      id = id ?: missingField(reader, "id"),
      __typename = typename,
      onFentaNiaHeatPump = onFentaNiaHeatPump
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaHeatPumpTelemetryQuery.Device) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.onFentaNiaHeatPump != null) {
      StatusAdapter.toJson(writer, customScalarAdapters, value.onFentaNiaHeatPump)
    }
  }
}

/**
 * Lets toJson read __typename under the name typename.
 */
private val GetFentaNiaHeatPumpTelemetryQuery.Device.typename: String get() = __typename
