/*
 * Converts a meter object between JSON and GetElectricityAgreementsForMeterQuery.Meter: a required
 * id string, a required __typename string and an optional smartExportElectricityMeter object read
 * through DeviceIdentityAdapter. fromJson stores fields as they arrive and checks the two required
 * strings only after the loop, so their order in the JSON makes no difference.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetElectricityAgreementsForMeterQuery
import app.graphql.api.Adapters
import app.graphql.FieldErrors

public object SmartExportMeterPointAdapter : Adapter<GetElectricityAgreementsForMeterQuery.Meter> {
  /**
   * __typename is index 2 here, and toJson also writes it last.
   */
  private val RESPONSE_NAMES = listOf<String>("id", "smartExportElectricityMeter", "__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetElectricityAgreementsForMeterQuery.Meter {
    var id: String? = null
    var smartExportElectricityMeter: GetElectricityAgreementsForMeterQuery.SmartExportElectricityMeter? = null
    var typename: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id and __typename use the non-nullable string adapter, while the meter object below has
        // a nullable wrapper.
        0 ->
        id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null here leaves the export meter null with no error, since no check follows for
        // it.
        1 ->
        smartExportElectricityMeter =
            Adapters.nullable(Adapters.obj<GetElectricityAgreementsForMeterQuery.SmartExportElectricityMeter>(DeviceIdentityAdapter))
        .fromJson(reader, customScalarAdapters)
        2 ->
        typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is checked before __typename, so an object lacking both reports id first.
    if (id == null) {
      FieldErrors.missingField(reader, "id")
    }
    if (typename == null) {
      FieldErrors.missingField(reader, "__typename")
    }
    return GetElectricityAgreementsForMeterQuery.Meter(
      id = id
      ,smartExportElectricityMeter = smartExportElectricityMeter
      ,__typename = typename
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetElectricityAgreementsForMeterQuery.Meter,
  ) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("smartExportElectricityMeter")
    Adapters.nullable<GetElectricityAgreementsForMeterQuery.SmartExportElectricityMeter>(Adapters.obj(DeviceIdentityAdapter)).toJson(writer,
        customScalarAdapters, value.smartExportElectricityMeter)
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
