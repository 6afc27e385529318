/*
 * Reads and writes the device record returned by the boost charge update mutation: its id,
 * provider and device type. All three fields are required. fromJson collects them in any order,
 * then calls missingField for any that is still null. provider goes through FanModeAdapter and
 * deviceType through StringValueAdapterK, whose code decides how those values map to JSON.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.StringAdapter
import app.adapters2.FanModeAdapter
import app.adapters2.StringValueAdapterK
import app.energy2.KrakenFlexDeviceType
import app.energy2.ProviderChoice
import app.flex.graphql.FlexUpdateBoostChargeMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object DeviceRegistrationAdapter :
  Adapter<FlexUpdateBoostChargeMutation.UpdateBoostCharge> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "provider", "deviceType")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): FlexUpdateBoostChargeMutation.UpdateBoostCharge {
    // Named boostChargeId here but passed to the model as id.
    var boostChargeId: String? = null
    var provider: ProviderChoice? = null
    var deviceType: KrakenFlexDeviceType? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> boostChargeId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> provider = FanModeAdapter.fromJson(reader, customScalarAdapters)
        2 -> deviceType = StringValueAdapterK.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in argument order, so a response missing both id and provider reports id.
    return FlexUpdateBoostChargeMutation.UpdateBoostCharge(
      id = boostChargeId ?: missingField(reader, "id"),
      provider = provider ?: missingField(reader, "provider"),
      deviceType = deviceType ?: missingField(reader, "deviceType")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FlexUpdateBoostChargeMutation.UpdateBoostCharge
  ) {
    // Writes the keys in the same order as RESPONSE_NAMES, through the same adapters fromJson
    // uses.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("provider")
    FanModeAdapter.toJson(writer, customScalarAdapters, value.provider)

    writer.name("deviceType")
    StringValueAdapterK.toJson(writer, customScalarAdapters, value.deviceType)
  }
}
