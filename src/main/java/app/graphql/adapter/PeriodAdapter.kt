/*
 * Converts GetTransactionHistoryQuery.Consumption (an import alias of BillingInput) between JSON
 * and the model: a start and end LocalDate, a quantity and a unit. No field is required and
 * fromJson never calls missingField, so an empty object yields a Consumption with all four fields
 * null.
 */
package app.graphql.adapter

import app.account.models.BillingInput as GetTransactionHistoryQuery
import app.account.screens.CurrencyEnumAdapter
import app.banking.CurrencyEnumValue
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import app.account.models.endDate
import app.account.models.quantity
import app.account.models.startDate
import app.account.models.unit

object PeriodAdapter : Adapter<GetTransactionHistoryQuery.Consumption> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTransactionHistoryQuery.Consumption {
        var startDate: kotlinx.datetime.LocalDate? = null
        var endDate: kotlinx.datetime.LocalDate? = null
        var quantity: Double? = null
        var unit: CurrencyEnumValue? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // Both dates go through the same K4.a_2 adapter wrapped in nullable(); only the
                // key name decides whether a value lands in startDate or endDate.
                0 -> startDate = K4.a_2.nullable().fromJson(reader, customScalarAdapters)
                1 -> endDate = K4.a_2.nullable().fromJson(reader, customScalarAdapters)
                // quantity is a Double; NullableDoubleAdapter maps JSON null to null.
                2 -> quantity = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // unit is read as a CurrencyEnumValue through CurrencyEnumAdapter, wrapped in
                // nullable() so a null unit is accepted.
                3 -> unit = CurrencyEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTransactionHistoryQuery.Consumption(
            startDate = startDate,
            endDate = endDate,
            quantity = quantity,
            unit = unit
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetTransactionHistoryQuery.Consumption,
    ) {
        // Writes the four keys in responseNames order, each present even when its value is null,
        // into an object the caller has opened.
        writer.name("startDate")
        K4.a_2.nullable().toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        K4.a_2.nullable().toJson(writer, customScalarAdapters, value.endDate)
        writer.name("quantity")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.quantity)
        writer.name("unit")
        CurrencyEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.unit)
    }

    private val responseNames: List<String> = listOf(
        "startDate",
        "endDate",
        "quantity",
        "unit"
    )
}
