/*
 * Describes a paged GraphQL query, for the Apollo client, that fetches the charging sessions of
 * one account's device between two times. The constructor's six properties are the variables that
 * serializeVariables writes out through QueryVariablesSerializer. DOCUMENT holds the query text,
 * and the reply is read through ADAPTER into Data. Data's nested classes mirror the selection: a
 * connection with pageInfo and edges, where each edge holds an optional session node with its cost
 * and problem details.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ChargingSessionType
import unnamed.ControlMode
import unnamed.ControllerListAdapter
import unnamed.DateTimeAdapter
import unnamed.ManualCause
import unnamed.QueryDataAdapter
import unnamed.QuerySelections
import unnamed.QueryVariablesSerializer
import unnamed.SmartCause
import unnamed.TruncationCause

/**
 * first and last are nullable and are passed on as given. after and before are sent as the query's
 * required DateTime arguments, not as page cursors.
 */
data class SelveNexChargingSessionsQuery(
    val accountNumber: Any,
    val deviceUUID: String,
    val after: DateTimeAdapter,
    val before: DateTimeAdapter,
    val first: Int?,
    val last: Int?,
) : Query<SelveNexChargingSessionsQuery.Data> {
    override fun document(): String = DOCUMENT

    override fun name(): String = "SelveNexChargingSessions"

    override fun id(): String = "2270fe00a646a3a4d342beea0bc5803cb44825dfc7185887a10f9c8eef814993"

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        QueryVariablesSerializer.serialize(
        writer,
        this,
        customScalarAdapters,
        withDefaultValues
    )

    data class Data(
        val chargingSessions: ChargingSessions,
    ) : Query.Data

    data class ChargingSessions(
        val __typename: String,
        val pageInfo: PageInfo,
        val edges: List<Edge>,
    )

    data class PageInfo(
        val __typename: String,
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val startCursor: String?,
        val endCursor: String?,
    )

    /**
     * Each edge always has a cursor but may have a null node, so a page can list positions with no
     * session behind them.
     */
    data class Edge(
        val __typename: String,
        val node: Node?,
        val cursor: String,
    )

    /**
     * start, controlMode and chargingSessionType are always present. end, duration,
     * energyDelivered and estimatedCost may be null, and chargingProblems is a non-null list that
     * may be empty.
     */
    data class Node(
        val __typename: String,
        val start: DateTimeAdapter,
        val end: DateTimeAdapter?,
        val duration: Double?,
        val controlMode: ControlMode,
        val energyDelivered: Double?,
        val estimatedCost: EstimatedCost?,
        val chargingProblems: List<ChargingProblem>,
        val chargingSessionType: ChargingSessionType,
    )

    data class EstimatedCost(
        val __typename: String,
        val amount: Double,
        val currency: String,
    )

    /**
     * This class holds one nullable slot per inline fragment in the query. Under those fragments,
     * a problem whose __typename is ManualChargingSessionProblem only matches the first fragment,
     * so only onManualChargingSessionProblem can carry its cause.
     */
    data class ChargingProblem(
        val __typename: String,
        val onManualChargingSessionProblem: OnManualChargingSessionProblem?,
        val onTormeVikSessionProblem: OnTormeVikSessionProblem?,
        val onTormeVikSessionTruncationProblem: OnTormeVikSessionTruncationProblem?,
    )

    /**
     * All three fragments select the same cause field. The query aliases it to manualCause,
     * smartCause and truncationCause so that each class gets a distinct, nullable field.
     */
    data class OnManualChargingSessionProblem(
        val manualCause: ManualCause?,
    )

    data class OnTormeVikSessionProblem(
        val smartCause: SmartCause?,
    )

    data class OnTormeVikSessionTruncationProblem(
        val truncationCause: TruncationCause?,
    )

    companion object {
        val ADAPTER: Adapter<Data> = QueryDataAdapter.obj()
        val ROOT_FIELD: CompiledField = CompiledField
            .Builder("data", ControllerListAdapter.type)
                .selections(QuerySelections.selections)
                .build()
        // The cause aliases in this text match the property names of the fragment classes above.
        // The escaped \$ variable names match the constructor parameters.
        val DOCUMENT: String
            get() = "query SelveNexChargingSessions(\$accountNumber: NonEmptyString!, \$deviceUUID: UUID!, \$after: DateTime!, \$before: DateTime!, \$first: Int, \$last: Int) { chargingSessions(accountNumber: \$accountNumber, deviceUUID: \$deviceUUID, after: \$after, before: \$before, first: \$first, last: \$last) { __typename pageInfo { __typename hasNextPage hasPreviousPage startCursor endCursor } edges { __typename node { __typename start end duration controlMode energyDelivered estimatedCost { __typename amount currency } chargingProblems { __typename ... on ManualChargingSessionProblem { manualCause: cause } ... on TormeVikSessionProblem { smartCause: cause } ... on TormeVikSessionTruncationProblem { truncationCause: cause } } chargingSessionType } cursor } } }"
    }
}
