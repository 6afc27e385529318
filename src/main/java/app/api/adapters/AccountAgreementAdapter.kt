/*
 * Reads and writes one account of the rate query: the agreements list, the account number and the
 * GraphQL __typename. fromJson collects fields in whatever order they arrive and builds the
 * Account once the reader stops matching names, while toJson always writes all three in a fixed
 * order. Neither method opens or closes the object itself, so callers wrap this adapter with
 * obj(), as AccountAdapter does.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.electricity.query.GetWelvaRiaForAgreementIdQuery
import app.electricity.query.GetWelvaRiaForAgreementIdQuery.Account as RateAccount
import app.electricity.query.GetWelvaRiaForAgreementIdQuery.Agreement as RateAgreement

object AccountAgreementAdapter : Adapter<RateAccount> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches below rely
     * on it.
     */
    private val FIELD_NAMES = listOf("agreements", "number", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RateAccount {
        var agreements: List<RateAgreement?>? = null
        var number: String? = null
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The wrappers apply inside out: each element is an object or null, and the whole
                // list may also be null, so [null, {…}] gives a two-item list whose first entry is
                // null.
                0 -> agreements =
                    ApplicableRateAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

                1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Only __typename is required; if it never arrives, missingField throws when the
                // object ends instead of building an Account.
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return RateAccount(
                    agreements = agreements,
                    number = number,
                    __typename = typename ?: missingField(reader, "__typename")
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RateAccount
    ) {
        writer.name("agreements")
        ApplicableRateAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.agreements)
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
