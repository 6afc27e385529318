/*
 * Converts the electricity agreement of GetAccountTariffProductCodesQuery between JSON and
 * ElectricityAgreement. Its only field, tariff, is handled by TariffAdapter2 inside a buffered
 * object wrapper.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GetAccountTariffProductCodesQuery.ElectricityAgreement
import account.tariffcodes.GetAccountTariffProductCodesQuery.Tariff

internal object TariffAdapter : Adapter<ElectricityAgreement> {
  private val RESPONSE_NAMES = listOf("tariff")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElectricityAgreement {
    var tariff: Tariff? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the whole tariff object before TariffAdapter2 reads it, which lets
        // that adapter rewind within it. Reading and writing both pass true, so the two directions
        // stay symmetric.
        0 -> tariff = TariffAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ElectricityAgreement(
            tariff = tariff
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElectricityAgreement) {
    writer.name("tariff")
    TariffAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.tariff)
  }
}
