/*
 * Maps a PreKrakenBill node of GetPreKrakenBillingHistoryQuery between JSON and its model.
 * fromJson fills seven local slots while the reader walks the object's keys, then builds the model
 * in one step. It delegates the bill type to LabelEnumAdapter, attachments to BillEdgesAdapter,
 * the three dates to DateAdapter and the untyped params to NullableAnyAdapter. toJson writes the
 * same seven keys in the same order. TypedBillAdapter calls both methods directly on the enclosing
 * object after checking its __typename.
 */
package app.graphql.adapter

import app.account.models.GetPreKrakenBillingHistoryQuery
import app.banking.BillType
import app.account.screens.LabelEnumAdapter
import app.graphql.api.DateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import kotlinx.datetime.LocalDate

internal object BillAdapter2 : Adapter<GetPreKrakenBillingHistoryQuery.PreKrakenBill> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): GetPreKrakenBillingHistoryQuery.PreKrakenBill {
        // Every slot starts null and stays null if its key is absent, so a missing key and an
        // explicit JSON null give the same result. No field here is required.
        var billType: BillType? = null
        var params: Any? = null
        var id: String? = null
        var attachments: GetPreKrakenBillingHistoryQuery.Attachments? = null
        var firstIssued: LocalDate? = null
        var fromDate: LocalDate? = null
        var toDate: LocalDate? = null

        while (true) {
            // Each when index must match the key's position in RESPONSE_NAMES. Reordering that
            // list without these branches would send values to the wrong slots; for example,
            // swapping fromDate and toDate there would silently exchange the two dates.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> billType = LabelEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
                // params takes whatever structure NullableAnyAdapter builds from the JSON value,
                // with no further typing applied.
                1 -> params = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> attachments = BillEdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> firstIssued = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                5 -> fromDate = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                6 -> toDate = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetPreKrakenBillingHistoryQuery.PreKrakenBill(
            billType = billType,
            params = params,
            id = id,
            attachments = attachments,
            firstIssued = firstIssued,
            fromDate = fromDate,
            toDate = toDate,
        )
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetPreKrakenBillingHistoryQuery.PreKrakenBill,
    ) {
        // Every key is written even when its value is null, so all seven keys are always present
        // in the output.
        writer.name("billType")
        LabelEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.billType)
        writer.name("params")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.params)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("attachments")
        BillEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.attachments)
        writer.name("firstIssued")
        DateAdapter.nullable().toJson(writer, customScalarAdapters, value.firstIssued)
        writer.name("fromDate")
        DateAdapter.nullable().toJson(writer, customScalarAdapters, value.fromDate)
        writer.name("toDate")
        DateAdapter.nullable().toJson(writer, customScalarAdapters, value.toDate)
    }

    private val RESPONSE_NAMES =
        listOf(
            "billType",
            "params",
            "id",
            "attachments",
            "firstIssued",
            "fromDate",
            "toDate",
        )
}
