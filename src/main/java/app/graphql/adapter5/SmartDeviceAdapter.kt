/*
 * Reads and writes one device from the devices query; DevicesListAdapter2 calls it for each list
 * element. fromJson first collects the plain fields in any order. If the __typename then satisfies
 * the FentaNiaVehicle type condition, it rewinds the reader and lets ChargePointMakeAdapter read
 * the make from the same object. toJson writes the fields in RESPONSE_NAMES order and adds the
 * vehicle fields to that object only when they are present.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.possibleTypes
import app.adapters2.FanModeAdapter
import app.adapters2.StringValueAdapterK
import app.energy2.KrakenFlexDeviceType
import app.energy2.ProviderChoice
import app.flex.graphql.GetFentaNiaDevicesQuery
import app.graphql.api.Adapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SmartDeviceAdapter : Adapter<GetFentaNiaDevicesQuery.Device> {
  /**
   * Indexes follow this order, from 0 for __typename to 6 for status, and the when branches must
   * stay in step with it.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename", "id", "name", "deviceType", "provider", "propertyId", "status"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetFentaNiaDevicesQuery.Device {
    var typename: String? = null
    var id: String? = null
    var name: String? = null
    var deviceType: KrakenFlexDeviceType? = null
    var provider: ProviderChoice? = null
    var propertyId: String? = null
    var status: GetFentaNiaDevicesQuery.Status? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> deviceType = StringValueAdapterK.fromJson(reader, customScalarAdapters)
        4 -> provider = FanModeAdapter.fromJson(reader, customScalarAdapters)
        5 -> propertyId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // status is not wrapped in nullable, and if its key is missing, missingField catches it
        // below.
        6 -> status = Adapters.obj(DeviceStatusAdapter2).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Stays null when the typename fails the type condition, for example any typename other than
    // FentaNiaVehicle.
    var onFentaNiaVehicle: GetFentaNiaDevicesQuery.OnFentaNiaVehicle? = null
    // A device without __typename fails here with an IllegalStateException, before any other
    // required field is checked, because the type condition cannot be tested without it.
    check(typename != null) { "__typename was not found" }
    // The vehicle fragment is read from the same object when the type condition matches
    if (possibleTypes("FentaNiaVehicle").evaluate(
        customScalarAdapters.falseVariables,
        typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onFentaNiaVehicle = ChargePointMakeAdapter.fromJson(reader, customScalarAdapters)
    }
    // name and propertyId pass through as null. id, deviceType, provider and status call
    // missingField in that order, so the first absent one is reported.
    return GetFentaNiaDevicesQuery.Device(
      __typename = typename,
      id = id ?: missingField(reader, "id"),
      name = name,
      deviceType = deviceType ?: missingField(reader, "deviceType"),
      provider = provider ?: missingField(reader, "provider"),
      propertyId = propertyId,
      status = status ?: missingField(reader, "status"),
      onFentaNiaVehicle = onFentaNiaVehicle
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaDevicesQuery.Device
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("deviceType")
    StringValueAdapterK.toJson(writer, customScalarAdapters, value.deviceType)

    writer.name("provider")
    FanModeAdapter.toJson(writer, customScalarAdapters, value.provider)

    writer.name("propertyId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.propertyId)

    writer.name("status")
    Adapters.obj(DeviceStatusAdapter2).toJson(writer, customScalarAdapters, value.status)
    // The make is written with no name of its own, straight into the device object, matching how
    // fromJson reads it from that same object.
    if ((value.onFentaNiaVehicle != null)) {
      ChargePointMakeAdapter.toJson(writer, customScalarAdapters, value.onFentaNiaVehicle)
    }
  }
}

private val GetFentaNiaDevicesQuery.Device.typename: String get() = __typename
