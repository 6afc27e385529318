/*
 * Reads one meter's gas readings for an account, one page at a time through cursor-based paging.
 * The first call passes a null cursor. If pageInfo.hasNextPage is true, the next call passes
 * pageInfo.endCursor. Apollo uses document(), serializeVariables() and adapter() as in the other
 * queries, and parses each page into Edge and Node items.
 */
package account.tariffcodes

import app.energy.control.QueryFields
import app.graphql.adapters2.GasMeterReadingsAdapter2
import app.graphql.adapters2.MeterCursorInputAdapter
import app.graphql4.GasMeterReadingsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * A nullable cursor matches the optional $cursor variable, and null means the first page.
 */
data class GetGasReadingsQuery(val accountNumber: String, val meterId: String,val cursor : String?) : Query<GetGasReadingsQuery.Data> {

    override fun adapter(): Adapter<Data> {
        // GasMeterReadingsAdapter2 must produce this file's Data, not the classes of another
        // query.
        return GasMeterReadingsAdapter2.obj()
    }


    override fun document(): String {
        return QueryDocument.document()
    }

    override fun id(): String {
        return "f7d3605fd337f4f60e6650bf921594f6a223639a56763c5bb3465c2c0212e07c"
    }

    override fun name(): String {
        return "GetGasReadings"
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            "data",
            QueryFields.type
        ).selections(GasMeterReadingsQuery.selections).build()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The three properties fill the $accountNumber, $meterId and $cursor variables.
        MeterCursorInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }


    companion object QueryDocument {
        /**
         * The page size is fixed at 20 in the text, so a caller can't change it through variables.
         */
        fun document(): String =
            "query GetGasReadings(\$accountNumber: String!, \$meterId: String!, \$cursor: String) { gasMeterReadings(first: 20, after: \$cursor, accountNumber: \$accountNumber, meterId: \$meterId) { edges { node { id readAt registers { value name digits } } cursor } pageInfo { endCursor hasNextPage } } }"
    }

    data class Data(val gasMeterReadings: GasMeterReadings?) : Query.Data

    data class GasMeterReadings(
        val edges: List<Edge>,
        val pageInfo: PageInfo
    )

    data class Edge(
        val node: Node?,
        val cursor: String
    )

    /**
     * readAt may be null, so sorting by time must handle missing timestamps.
     */
    data class Node(
        val id: String,
        val readAt: kotlin.time.Instant?,
        val registers: List<Register?>?
    ) {
        /**
         * Returns null when registers is absent and otherwise drops null items.
         */
        fun registersFilterNotNull(): List<Register>? = registers?.filterNotNull()

    }


    data class PageInfo(
        val endCursor: String?,
        val hasNextPage: Boolean
    )


    data class Register(
        val value: String?,
        val name: String?,
        val digits: Int?
    )

}
