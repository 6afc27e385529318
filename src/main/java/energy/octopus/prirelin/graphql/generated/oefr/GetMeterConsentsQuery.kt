/*
 * Defines an Apollo GraphQL query that fetches, for one account and one supply point, the end date
 * and data-collection consents of up to ten agreements. serializeVariables writes the two
 * constructor values as the $accountNumber and $supplyPointKrakenId variables, and
 * OPERATION_DOCUMENT supplies the query text. ADAPTER reads the JSON reply into the nested classes
 * from Data down to Consents, whose shape matches the query's selection set. ROOT_FIELD describes
 * the same selections for the Apollo runtime.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package energy.octopus.prirelin.graphql.generated.oefr

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CollectionUtils
import unnamed.DateTimeAdapter
import unnamed.GetMeterConsentsFieldTypes
import unnamed.GetMeterConsentsResponseAdapter
import unnamed.GetMeterConsentsVariablesAdapter
import unnamed.RootFieldTypes

data class GetMeterConsentsQuery(
    val accountNumber: String,
    val supplyPointKrakenId: String
) : Query<GetMeterConsentsQuery.Data> {
    /**
     * Returns a constant identifier for the operation, whatever the variable values are.
     */
    override fun id(): String = "f00395d189e95e5b6796e08358ee145e8aefcd50ee2f6f7b88182610087eb867"

    override fun name(): String = "GetMeterConsents"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Hands the work to the generated variables adapter, passing this instance so it can read
     * accountNumber and supplyPointKrakenId.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        GetMeterConsentsVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<GetMeterConsentsQuery.Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    data class Data(
        val account: Account?
    ) : Query.Data

    data class Account(
        val __typename: String,
        val agreements: Agreements?,
        val number: String?
    )

    data class Agreements(
        val __typename: String,
        val edges: List<Edge>
    ) {
        fun getEdgesCopy(): List<Edge> = CollectionUtils.toList(edges)
    }

    data class Edge(
        val __typename: String,
        val node: Node?
    )

    data class Node(
        val __typename: String,
        val validTo: kotlin.time.Instant?,
        val consents: Consents?
    )

    data class Consents(
        val __typename: String,
        val collectDailyConsumptionData: Boolean?,
        val collectHalfHourlyConsumptionData: Boolean?
    )

    companion object {
        /**
         * As a getter, the string is built again on each access. The escaped \$ signs leave the
         * literal variable names in the text, and first: 10 limits the agreements returned to ten.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetMeterConsents(\$accountNumber: String!, \$supplyPointKrakenId: ID!) { account(accountNumber: \$accountNumber) { __typename agreements(supplyPointId: \$supplyPointKrakenId, first: 10) { __typename edges { __typename node { __typename validTo consents { __typename collectDailyConsumptionData collectHalfHourlyConsumptionData } } } } number } }"

        val ROOT_FIELD: CompiledField = CompiledField.Builder("data", RootFieldTypes.type)
            .selections(GetMeterConsentsFieldTypes.root)
            .build()

        val ADAPTER: Adapter<Data> = GetMeterConsentsResponseAdapter.obj()
    }
}
