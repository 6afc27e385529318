/*
 * Declares a GraphQL query for gas meter readings, keyed by an account number and a pdr, and
 * models the reply as Data, GasMeterReadings, Edge and Node. The companion builds its values once,
 * and every instance shares them through rootField() and adapter(). serializeVariables hands the
 * instance to ReadingsVariablesSerializer.
 */
package energy.octopus.prirelin.graphql.generated.oeit

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateValue
import unnamed.ObjectType2
import unnamed.ReadingsDataAdapter
import unnamed.ReadingsObjectAdapter
import unnamed.ReadingsVariablesSerializer

data class GetGasReadingsForRegisterQuery(
    val accountNumber: String,
    val pdr: String,
) : Query<GetGasReadingsForRegisterQuery.Data> {
    data class Data(val gasMeterReadings: GasMeterReadings) : Query.Data

    data class GasMeterReadings(
        val __typename: String,
        val edges: List<Edge>,
    ) {
        /**
         * Returns a new list, so changes to the copy leave this instance's edges untouched.
         */
        fun edgesCopy(): List<Edge> = edges.toList()
    }

    data class Edge(
        val __typename: String,
        val node: Node?,
    )

    /**
     * readingDate is required but consumptionValue is nullable, so a reading can carry a date with
     * no consumption figure.
     */
    data class Node(
        val __typename: String,
        val readingDate: DateValue,
        val consumptionValue: Double?,
    )

    companion object {
        private val ROOT_FIELD: CompiledField =
            CompiledField
                .Builder("data", ObjectType2.type)
                .e(ReadingsObjectAdapter.rootSelections)
                .build()

        private val ADAPTER: Adapter<Data> = ReadingsDataAdapter.obj()

        /**
         * first: 1 asks for at most one reading edge. Each ${'$'} writes the literal dollar sign
         * that marks a variable.
         */
        fun getQueryText(): String =
            """query getGasReadingsForRegister(${'$'}accountNumber: String!, ${'$'}pdr: String!) { gasMeterReadings(accountNumber: ${'$'}accountNumber, pdr: ${'$'}pdr, first: 1) { __typename edges { __typename node { __typename readingDate consumptionValue } } } }"""

    }

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun document(): String = getQueryText()

    override fun id(): String = "f155b29ed024ee913b105991f538efb88f67a99384f9cb00f8ae9869e3a26b76"

    /**
     * Matches the operation name in the query text, including its lowercase first letter.
     */
    override fun name(): String = "getGasReadingsForRegister"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        ReadingsVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = ROOT_FIELD
}
