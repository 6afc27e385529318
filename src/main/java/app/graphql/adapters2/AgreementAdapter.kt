/*
 * Converts an electricity agreement between JSON and
 * GetElectricityAgreementsForMeterQuery.Agreement: an integer id, two DateTimeAdapter instants
 * bounding the agreement, and a tariff object read through TariffTypeAdapter. Every field is
 * nullable and none is checked for absence, so an empty JSON object yields an Agreement with four
 * nulls.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetElectricityAgreementsForMeterQuery
import app.graphql.api.Adapters
import app.graphql.adapters.DateTimeAdapter
import kotlin.time.Instant

public object AgreementAdapter : Adapter<GetElectricityAgreementsForMeterQuery.Agreement> {
  /**
   * The index of each name is its branch below: 0 id, 1 validFrom, 2 validTo, 3 tariff.
   */
  private val RESPONSE_NAMES = listOf<String>("id", "validFrom", "validTo", "tariff")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetElectricityAgreementsForMeterQuery.Agreement {
    // Named agreementId locally but passed to the Agreement as its id.
    var agreementId: Int? = null
    var validFrom: Instant? = null
    var validTo: Instant? = null
    var tariff: GetElectricityAgreementsForMeterQuery.Tariff? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
        agreementId = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
        // validFrom and validTo share the nullable DateTimeAdapter, so a JSON null in either
        // yields a null bound.
        1 ->
        validFrom = Adapters.nullable(DateTimeAdapter).fromJson(reader, customScalarAdapters)
        2 ->
        validTo = Adapters.nullable(DateTimeAdapter).fromJson(reader, customScalarAdapters)
        // The tariff object is wrapped with obj(TariffTypeAdapter, true), the same flag toJson
        // passes, and a JSON null stays null.
        3 ->
        tariff =
            Adapters.nullable(Adapters.obj<GetElectricityAgreementsForMeterQuery.Tariff>(TariffTypeAdapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetElectricityAgreementsForMeterQuery.Agreement(
      id = agreementId
      ,validFrom = validFrom
      ,validTo = validTo
      ,tariff = tariff
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetElectricityAgreementsForMeterQuery.Agreement,
  ) {
    // Keys are written in the fixed order id, validFrom, validTo, tariff, whatever order they had
    // when read.
    writer.name("id")
    Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("validFrom")
    Adapters.nullable(DateTimeAdapter).toJson(writer, customScalarAdapters, value.validFrom)
    writer.name("validTo")
    Adapters.nullable(DateTimeAdapter).toJson(writer, customScalarAdapters, value.validTo)
    writer.name("tariff")
    Adapters.nullable<GetElectricityAgreementsForMeterQuery.Tariff>(Adapters.obj(TariffTypeAdapter, true)).toJson(writer, customScalarAdapters,
        value.tariff)
  }
}
