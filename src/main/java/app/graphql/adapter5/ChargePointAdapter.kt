/*
 * Converts between JSON and the charge-point part of a device, the make and chargePointVariant
 * values. fromJson takes fields by name from an object that is already open, and toJson writes the
 * same two names into an object the caller has opened, so neither method begins or ends an object
 * itself. Both values are optional, and chargePointVariant is delegated to DeviceModelAdapter,
 * wrapped in obj() and nullable().
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaChargePointDevicesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Reads the FentaNiaChargePoint fields. DeviceAdapter2 calls this after a rewind, so the base
 * device fields pass through here too; selectName skips them because they are not listed.
 */
object ChargePointAdapter : Adapter<GetFentaNiaChargePointDevicesQuery.OnFentaNiaChargePoint> {
  /**
   * The order matters: selectName returns an index into this list, and the when branches below
   * depend on that index.
   */
  private val FIELD_NAMES = listOf("make", "chargePointVariant")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetFentaNiaChargePointDevicesQuery.OnFentaNiaChargePoint {
    var make: String? = null
    var chargePointVariant: GetFentaNiaChargePointDevicesQuery.ChargePointVariant? = null

    // Fields absent from the JSON keep their starting null, so an object holding neither name
    // yields OnFentaNiaChargePoint(make = null, chargePointVariant = null).
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> make = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> chargePointVariant = DeviceModelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaChargePointDevicesQuery.OnFentaNiaChargePoint(
      make = make,
      chargePointVariant = chargePointVariant,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaChargePointDevicesQuery.OnFentaNiaChargePoint,
  ) {
    writer.name("make")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.make)
    writer.name("chargePointVariant")
    DeviceModelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.chargePointVariant)
  }
}
