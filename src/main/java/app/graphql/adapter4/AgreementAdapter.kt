/*
 * Reads and writes the top-level Data of GetWelvaRiaForBrisaTecQuery, whose only field "agreement"
 * goes to ProductAdapter as a nullable object. From there the chain runs through PricesAdapter and
 * PriceTermsAdapter to AverageRateAdapter.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.Agreement
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.Data

object AgreementAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var agreement: Agreement? = null
      while (true) {
        // Each index from selectName is a position in RESPONSE_NAMES, so reordering that list
        // sends values to the wrong branch; the else branch ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> agreement = ProductAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(
        agreement =  agreement
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Data) {
      writer.name("agreement")
      ProductAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.agreement)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "agreement"
    )
}
