/*
 * Describes a GraphQL query that looks up an account by its number and reads the total applicable
 * rate, including subscription fees, of the agreements selected by a given agreement ID. Both
 * constructor values are sent as variables through serializeVariables. The parsed response is a
 * Data holding an optional Account, whose agreements list carries the rates. The companion object
 * builds the adapter and root field once and shares them across instances.
 */
package energy.octopus.prirelin.graphql.generated.oeus

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AgreementsDataTypes
import unnamed.GetRateStructureForAgreementIdQueryAdapter
import unnamed.GetRateStructureSelections
import unnamed.GetRateStructureVariablesAdapter

data class GetWelvaRiaForAgreementIdQuery(
    val accountNumber: String,
    val agreementId: String,
) : Query<GetWelvaRiaForAgreementIdQuery.Data> {
    override fun id(): String = "46a0a6ae96451599fcf9249e9e76430b678745b8838dfe5df0e47623195bf9c0"

    override fun name(): String = "GetWelvaRiaForAgreementId"

    override fun document(): String = documentText()

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes this instance, which carries accountNumber and agreementId, to the variables
        // adapter along with the caller's scalar adapters and default-value flag.
        GetRateStructureVariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = ROOT_FIELD

    data class Data(
        val account: Account?,
    ) : Query.Data

    data class Account(
        val __typename: String,
        val agreements: List<Agreement?>?,
        val number: String?,
    ) {
        /**
         * Returns null when agreements is absent. Otherwise it drops null entries, so [a1, null]
         * gives [a1].
         */
        fun agreementsFilterNotNull(): List<Agreement>? = agreements?.filterNotNull()
    }

    data class Agreement(
        val __typename: String,
        val totalApplicableRate: Double?,
        val id: String,
    )

    companion object {
        private val ADAPTER: Adapter<Data> = GetRateStructureForAgreementIdQueryAdapter.`obj`()

        private val ROOT_FIELD: CompiledField = CompiledField.Builder(
        name = "data", type = AgreementsDataTypes.`type`()
            ).selections(GetRateStructureSelections.selections()).build()

        /**
         * includeSubscriptionFees is fixed to true in this string rather than passed as a
         * variable, so changing it means editing the text. The dollar signs are escaped so Kotlin
         * does not interpolate them.
         */
        fun documentText(): String =
            "query GetWelvaRiaForAgreementId(\$accountNumber: String!, \$agreementId: ID!) { account(accountNumber: \$accountNumber) { __typename agreements(id: \$agreementId) { __typename totalApplicableRate(includeSubscriptionFees: true) id } number } }"
    }
}
