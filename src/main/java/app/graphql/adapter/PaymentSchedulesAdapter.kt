/*
 * Converts the account object of GetPaymentSchedulesQuery: a nullable paymentSchedules object, a
 * nullable number and the required __typename. AccountAdapter4 reaches this adapter through
 * obj().nullable(). paymentSchedules is passed on to PaymentAccountFragmentAdapter inside a
 * buffered obj(true) wrapper in both directions.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetPaymentSchedulesQuery

object PaymentSchedulesAdapter : Adapter<GetPaymentSchedulesQuery.PaymentSchedulesAccount> {
    /**
     * These positions must match the when branches: 0 is paymentSchedules, 1 is number and 2 is
     * __typename.
     */
    private val RESPONSE_NAMES = listOf("paymentSchedules", "number", "__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPaymentSchedulesQuery.PaymentSchedulesAccount {
        var paymentSchedules: GetPaymentSchedulesQuery.PaymentSchedules? = null
        var number: String? = null
        var typename: String? = null
        // Reads until selectName returns an index the when does not list, and the else branch then
        // leaves the loop. Keys may arrive in any order.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) reads the whole nested object into a buffer before
                // PaymentAccountFragmentAdapter sees it. nullable() turns a JSON null into a null
                // paymentSchedules without calling that adapter.
                0 -> paymentSchedules =
                    PaymentAccountFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only __typename is enforced, so a response lacking paymentSchedules or number still
        // yields an account with those fields null.
        if (typename == null) {
            // Reports the missing required field and throws.
            missingField(reader, "__typename")
        }
        return GetPaymentSchedulesQuery.PaymentSchedulesAccount(
            paymentSchedules = paymentSchedules,
            number = number,
            __typename = typename
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPaymentSchedulesQuery.PaymentSchedulesAccount
    ) {
        writer.name("paymentSchedules")
        // Uses the same obj(true).nullable() chain as fromJson, so a null paymentSchedules is
        // written as JSON null.
        PaymentAccountFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
            value.paymentSchedules
        )
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
