/*
 * Describes a GraphQL query that fetches, in one request, the viewer's email and, for the given
 * `accountNumber`, the account's comms delivery preference, billing postcode and number. The
 * single constructor value becomes `$accountNumber` through `AccountNumberInputSerializer`.
 * `ViewerAdapter2` parses the response into `Data`, which holds the two top-level results side by
 * side.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.ContactDetailsQuery
import app.banking.CommsDeliveryPreference
import app.banking.QuerySchema
import app.graphql.adapter.AccountNumberInputSerializer
import app.graphql.adapter.ViewerAdapter2

data class GetCommsDeliveryPreferenceQuery(val accountNumber: String) :
    Query<GetCommsDeliveryPreferenceQuery.Data> {

    companion object {
        fun document(): String {
            // `viewer` and `account` are sibling root fields, so each can be null in the result
            // independently of the other.
            return "query GetCommsDeliveryPreference(${'$'}accountNumber: String!) { viewer { email } account(accountNumber: ${'$'}accountNumber) { commsDeliveryPreference billingAddressPostcode number __typename } }"
        }
    }

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = ViewerAdapter2.obj()

    override fun name(): String = "GetCommsDeliveryPreference"

    override fun id(): String =
        "c11680568b5e6cc99a2d584c63490fe71dec79da9e1da0db5ddbdb8fbcd68859"

    /**
     * The selections come from `ContactDetailsQuery` and must stay in step with the fields
     * requested in `document()`.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", type = QuerySchema.QUERY_TYPE)
            .selections(selections = ContactDetailsQuery.selections).build()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writes `accountNumber` as the only variable, which the text declares as `String!`.
        AccountNumberInputSerializer.writeAccountNumber(
            writer, this, customScalarAdapters, withDefaultValues
        )
    }

    data class Data(
        val viewer: Viewer?,
        val account: Account?
    ) : Query.Data

    /**
     * `email` is non-null in Kotlin, so whenever a viewer is present the response must supply it.
     */
    data class Viewer(val email: String)

    /**
     * Every field here is nullable except `__typename`, which the text requests explicitly.
     */
    data class Account(
        val commsDeliveryPreference: CommsDeliveryPreference?,
        val billingAddressPostcode: String?,
        val number: String?,
        val __typename: String
    )
}
