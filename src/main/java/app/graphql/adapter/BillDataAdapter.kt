/*
 * Converts one billing-history node between JSON and GetBillingHistoryQuery.Node, and all five of
 * its fields are optional. The id is a plain string, the bill type goes through LabelEnumAdapter
 * to a BillType, and the three dates go through DateAdapter to LocalDate values, each wrapped as
 * nullable. toJson writes the fields in the order listed in responseKeys, using the same adapter
 * for each field as fromJson.
 */
package app.graphql.adapter

import app.graphql.api.DateAdapter
import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetBillingHistoryQuery
import app.banking.BillType
import app.account.screens.LabelEnumAdapter
import kotlinx.datetime.LocalDate

object BillDataAdapter : Adapter<GetBillingHistoryQuery.Node> {
  /**
   * Index n here is branch n in fromJson; for example, "fromDate" is 2 and "issuedDate" is 4.
   * Adding a key means adding a matching branch.
   */
  private val responseKeys: List<String> = listOf("id", "billType", "fromDate", "toDate",
      "issuedDate")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetBillingHistoryQuery.Node {
    var _id: String? = null
    var _billType: BillType? = null
    var _fromDate: LocalDate? = null
    var _toDate: LocalDate? = null
    var _issuedDate: LocalDate? = null
    while (true) {
      // Matching is by name, so field order in the JSON does not matter. The loop stops at the
      // first selectName result outside 0 to 4.
      when (reader.selectName(responseKeys)) {
        0 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _billType = Adapters.nullable(LabelEnumAdapter).fromJson(reader, customScalarAdapters)
        2 -> _fromDate = Adapters.nullable(DateAdapter).fromJson(reader, customScalarAdapters)
        3 -> _toDate = Adapters.nullable(DateAdapter).fromJson(reader, customScalarAdapters)
        4 -> _issuedDate = Adapters.nullable(DateAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // With no required field, missingField is never called here, and an empty JSON object gives a
    // Node whose five properties are all null.
    return GetBillingHistoryQuery.Node(
        id = _id,
        billType = _billType,
        fromDate = _fromDate,
        toDate = _toDate,
        issuedDate = _issuedDate
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetBillingHistoryQuery.Node,
  ) {
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("billType")
    Adapters.nullable(LabelEnumAdapter).toJson(writer, customScalarAdapters, value.billType)
    writer.name("fromDate")
    Adapters.nullable(DateAdapter).toJson(writer, customScalarAdapters, value.fromDate)
    writer.name("toDate")
    Adapters.nullable(DateAdapter).toJson(writer, customScalarAdapters, value.toDate)
    writer.name("issuedDate")
    Adapters.nullable(DateAdapter).toJson(writer, customScalarAdapters, value.issuedDate)
  }
}
