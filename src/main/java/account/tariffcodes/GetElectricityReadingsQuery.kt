/*
 * Fetches one page of electricity meter readings for an account and meter over GraphQL through
 * Apollo. Apollo writes the three constructor values as variables, sends either the query text or
 * its fixed id, and parses the reply into the nested data classes through the adapter. Each page
 * holds at most 20 readings. To get the next page, build a new query whose cursor is the previous
 * pageInfo.endCursor, and keep going while hasNextPage is true.
 */
package account.tariffcodes

import app.graphql.adapters2.ElectricityMeterReadingsAdapter2
import app.graphql.adapters2.QueryVariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql4.ElectricityMeterReadingsQuery
import app.energy.control.QueryFields

data class GetElectricityReadingsQuery(
    val accountNumber: String,
    val meterId: String,
    val cursor: String?,
) : Query<GetElectricityReadingsQuery.Data> {
    override fun adapter(): Adapter<GetElectricityReadingsQuery.Data> =
        ElectricityMeterReadingsAdapter2.obj()

    override fun id(): String = "b0327f483ea88de063293c0a9dcc9df98268af0ffa217a06429731e453e58f20"

    override fun document(): String = Companion.document()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Writes the variables declared in document(). cursor is nullable there, so a null cursor
        // is allowed and asks for the first page.
        QueryVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        // The root field is typed on the query type and uses the pre-built selections, which
        // Apollo's normalized cache uses to walk the stored response.
        val builder = CompiledField.Builder("data", QueryFields.queryType)
        val selections = ElectricityMeterReadingsQuery.selections
        builder.selections(selections)
        return builder.build()
    }

    override fun name(): String = "GetElectricityReadings"

    data class Data(
        val electricityMeterReadings: ElectricityMeterReadings?,
    ) : Query.Data

    data class ElectricityMeterReadings(
        val edges: List<Edge>,
        val pageInfo: PageInfo,
    )

    data class PageInfo(
        val endCursor: String?,
        val hasNextPage: Boolean,
    )

    data class Edge(
        val node: Node?,
        val cursor: String,
    )

    data class Node(
        val id: String,
        val readAt: kotlin.time.Instant?,
        val registers: List<Register>?,
    ) {
        /**
         * Returns null when registers is null, and otherwise a new list of the non-null registers.
         * For example, registers [r1, r2] gives a fresh list [r1, r2].
         */
        fun copyRegisters(): List<Register>? = registers?.let { (it).filterNotNull() }
    }

    data class Register(
        val value: String?,
        val name: String?,
        val digits: Int?,
    )

    companion object {
        /**
         * The page size of 20 is fixed in this text, and the fields it selects match the data
         * classes above one for one.
         */
        fun document(): String =
            "query GetElectricityReadings(\$accountNumber: String!, \$meterId: String!, \$cursor: String) { electricityMeterReadings(first: 20, after: \$cursor, accountNumber: \$accountNumber, meterId: \$meterId) { edges { node { id readAt registers { value name digits } } cursor } pageInfo { endCursor hasNextPage } } }"
    }
}
