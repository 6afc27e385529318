/*
 * Converts an application Node of GetQuabeNoDiscountApplicationsQuery, with taxYear,
 * rejectionReason and status, to and from JSON. taxYear is a plain nullable string.
 * rejectionReason and status are typed as BroaderGroupRejectionReasonEnum and RequestStatus, and
 * TextValueAdapter and StringEnumAdapterJ convert them, each wrapped in nullable(). No field is
 * required, so an empty object gives a Node with three nulls.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery
import adapters4.StringEnumAdapterJ
import adapters4.TextValueAdapter
import app.energy.control.BroaderGroupRejectionReasonEnum
import app.energy.control.RequestStatus

object TaxStatusAdapter: Adapter<GetQuabeNoDiscountApplicationsQuery.Node> {
  private val RESPONSE_NAMES = listOf("taxYear", "rejectionReason", "status")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetQuabeNoDiscountApplicationsQuery.Node {
    var taxyear: kotlin.String? = null
    var rejectionReason: BroaderGroupRejectionReasonEnum? = null
    var status: RequestStatus? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The JSON key is taxYear while the local variable is taxyear; the constructor takes its
        // arguments by position, so the order of the arguments matters, not their names.
        0 -> taxyear = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> rejectionReason = TextValueAdapter.nullable().fromJson(reader, customScalarAdapters)
        2 -> status = StringEnumAdapterJ.nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return GetQuabeNoDiscountApplicationsQuery.Node(taxyear ,rejectionReason ,status)
  }

  override fun toJson(
	  writer: JsonWriter,
	  customScalarAdapters: CustomScalarAdapters,
	  value: GetQuabeNoDiscountApplicationsQuery.Node) {
    writer.name("taxYear")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.taxYear)
    writer.name("rejectionReason")
    // nullable() writes a JSON null for a null value and otherwise hands the value to the wrapped
    // adapter, matching the read side.
    TextValueAdapter.nullable().toJson(writer, customScalarAdapters, value.rejectionReason)
    writer.name("status")
    StringEnumAdapterJ.nullable().toJson(writer, customScalarAdapters, value.status)

  }
}
