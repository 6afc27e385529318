/*
 * Converts the QuabeNoDiscount part of a GetQuabeNoDiscountApplicationsQuery response to and from
 * JSON; its only field is applications. Reading and writing both send that field through
 * EdgeListAdapter wrapped in obj() and nullable(). The wrapper opens and closes the object braces,
 * and a JSON null becomes a null applications.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery

object ApplicationsAdapter: Adapter<GetQuabeNoDiscountApplicationsQuery.QuabeNoDiscount> {
  private val RESPONSE_NAMES = listOf("applications")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetQuabeNoDiscountApplicationsQuery.QuabeNoDiscount {
    var applications: GetQuabeNoDiscountApplicationsQuery.Applications? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // selectName skips keys that are not in RESPONSE_NAMES, so the else branch ends the loop
        // once the object has no listed keys left.
        0 -> applications = EdgeListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return GetQuabeNoDiscountApplicationsQuery.QuabeNoDiscount(applications)
  }

  override fun toJson(
	  writer: JsonWriter,
	  customScalarAdapters: CustomScalarAdapters,
	  value: GetQuabeNoDiscountApplicationsQuery.QuabeNoDiscount) {
    writer.name("applications")
    EdgeListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.applications)
  }
}
