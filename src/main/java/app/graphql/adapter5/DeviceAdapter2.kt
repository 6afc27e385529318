/*
 * Turns a charge point device object into a Device and back. fromJson reads the base fields and
 * requires __typename. When that type matches FentaNiaChargePoint, it rewinds the reader so that
 * ChargePointAdapter can read the same object a second time. id and status must be present, while
 * integrationDeviceId and the charge point part may be null.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaChargePointDevicesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

/**
 * Decodes a charge point device. The FentaNiaChargePoint fields sit flat in the same JSON object
 * as the base fields and are read in a second pass.
 */
object DeviceAdapter2 : Adapter<GetFentaNiaChargePointDevicesQuery.Device> {
  private val FIELD_NAMES = listOf("__typename", "id", "integrationDeviceId", "status")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetFentaNiaChargePointDevicesQuery.Device {
    var __typename: String? = null
    var id: String? = null
    var integrationDeviceId: String? = null
    var status: GetFentaNiaChargePointDevicesQuery.Status? = null
    var onFentaNiaChargePoint: GetFentaNiaChargePointDevicesQuery.OnFentaNiaChargePoint? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> integrationDeviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> status = CurrentAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // This check runs before the type test because evaluate needs a non-null name. A missing
    // __typename throws IllegalStateException here, ahead of the id and status checks.
    if(__typename == null) error("__typename was not found")
    // For any type name other than FentaNiaChargePoint this evaluates to false, and
    // onFentaNiaChargePoint stays null.
    if (possibleTypes("FentaNiaChargePoint").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // After the first loop the reader has passed every field of the object, so without this
      // rewind ChargePointAdapter would find nothing to read.
      reader.rewind()
      onFentaNiaChargePoint = ChargePointAdapter.fromJson(reader, customScalarAdapters)
    }

    // missingField throws, so once these checks pass, id and status are both non-null when the
    // Device is built.
    if (id == null) {
      missingField(reader, "id")
    }

    if (status == null) {
      missingField(reader, "status")
    }

    return GetFentaNiaChargePointDevicesQuery.Device(
      __typename = __typename,
      id = id,
      integrationDeviceId = integrationDeviceId,
      status = status,
      onFentaNiaChargePoint = onFentaNiaChargePoint,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaChargePointDevicesQuery.Device,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("integrationDeviceId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.integrationDeviceId)
    writer.name("status")
    CurrentAdapter.obj().toJson(writer, customScalarAdapters, value.status)
    // No name is written before this call, so make and chargePointVariant land as siblings of
    // status in the device object. This is the same flat layout that fromJson reads.
    value.onFentaNiaChargePoint?.let {
      ChargePointAdapter.toJson(writer, customScalarAdapters, it)
    }
  }
}
