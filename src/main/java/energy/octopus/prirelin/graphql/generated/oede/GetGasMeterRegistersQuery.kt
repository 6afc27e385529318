/*
 * Builds a GraphQL query that fetches, for one account number and meter id, a gas meter's
 * registers with each register's OBIS code, active dates and at most one reading. The class gives
 * Apollo the operation name, a fixed identifier, the query text and a root field. It hands
 * variable writing to GasVariablesSerializer and response parsing to an adapter made from
 * GasDataResponseAdapter. The nested data classes follow the selection set from Data down to Node,
 * so a parsed reading is reached by walking that chain.
 */
package energy.octopus.prirelin.graphql.generated.oede

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateTimeAdapter
import unnamed.DateValue
import unnamed.GasDataFieldAdapter
import unnamed.GasDataResponseAdapter
import unnamed.GasVariablesSerializer

/**
 * Because this is a data class, two queries with the same account number and meter id compare
 * equal.
 */
data class GetGasMeterRegistersQuery(
    val accountNumber: String,
    val meterId: String,
) : Query<GetGasMeterRegistersQuery.Data> {
    override fun id(): String =
        "46f80cf333ef703bb1121830a4ca7fb83397a4fe6b2e4cf6677ddb4c6013909f"

    override fun name(): String = "getGasMeterRegisters"

    override fun document(): String = queryText()

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The serializer receives this instance as the value, so it reads accountNumber and
        // meterId from it, and withDefaultValues is passed on unchanged.
        GasVariablesSerializer.serialize(
            writer = writer,
            value = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaultValues)
    }
    override fun rootField(): CompiledField = ROOT_FIELD

    public companion object {
        /**
         * The companion builds this once and every query instance shares it; obj() turns the
         * response adapter into an object adapter for Data.
         */
        private val ADAPTER: Adapter<Data> = GasDataResponseAdapter.obj()

        private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build())
                .selections(GasDataFieldAdapter.adapter()).build()

        /**
         * Each ${'$'} puts a literal dollar sign in the text, since a bare $ would start a Kotlin
         * string template. readings(first: 1) limits each register to at most one edge.
         */
        public fun queryText(): String = "query getGasMeterRegisters(${'$'}accountNumber: String!, ${'$'}meterId: ID!) { gasMeterReadingsByRegister(accountNumber: ${'$'}accountNumber, meterId: ${'$'}meterId) { __typename registers { __typename obisCode activeFrom activeTo readings(first: 1) { __typename edges { __typename node { __typename readAt value } } } } } }"
    }

    public data class Data(
        public val gasMeterReadingsByRegister: GasMeterReadingsByRegister?,
    ) : Query.Data

    public data class GasMeterReadingsByRegister(
        public val __typename: String,
        public val registers: List<Register>?,
    )

    public data class Register(
        public val __typename: String,
        public val obisCode: String?,
        public val activeFrom: DateValue?,
        public val activeTo: DateValue?,
        public val readings: Readings?,
    )

    public data class Readings(
        public val __typename: String,
        public val edges: List<Edge>,
    ) {
        // Returns a new list holding the edges.
        public fun edgesAsList(): List<Edge> = edges.toList()
    }

    public data class Edge(
        public val __typename: String,
        public val node: Node?,
    )

    public data class Node(
        public val __typename: String,
        public val readAt: DateTimeAdapter,
        public val value: String,
    )
}
