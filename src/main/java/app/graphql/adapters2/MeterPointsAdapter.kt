/*
 * Converts the agreements-for-meter query's top-level data, whose single meterPoints key is
 * delegated to MeterPointAdapter in both directions.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetElectricityAgreementsForMeterQuery
import app.graphql.api.Adapters

public object MeterPointsAdapter : Adapter<GetElectricityAgreementsForMeterQuery.Data> {
  private val RESPONSE_NAMES = listOf<String>("meterPoints")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetElectricityAgreementsForMeterQuery.Data {
    var meterPoints: GetElectricityAgreementsForMeterQuery.MeterPoints? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj gets true here as in toJson, and a JSON null leaves meterPoints null.
        0 ->
        meterPoints =
            Adapters.nullable(Adapters.obj<GetElectricityAgreementsForMeterQuery.MeterPoints>(MeterPointAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Nothing checks for the key, so a response without meterPoints also yields Data with
    // meterPoints null.
    return GetElectricityAgreementsForMeterQuery.Data(
      meterPoints = meterPoints
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetElectricityAgreementsForMeterQuery.Data,
  ) {
    writer.name("meterPoints")
    // The same wrapper as in fromJson is used, so a null meterPoints is written as a null under
    // the key.
    Adapters.nullable<GetElectricityAgreementsForMeterQuery.MeterPoints>(Adapters.obj(MeterPointAdapter, true)).toJson(writer, customScalarAdapters,
        value.meterPoints)
  }
}
