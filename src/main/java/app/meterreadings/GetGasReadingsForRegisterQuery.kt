package app.meterreadings

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy4.AccountPdrAdapter
import app.energy4.GasMeterReadingsAdapter
import app.graphql.types.QueryFields
import app.graphql5.GasMeterReadingFields

/**
 * A query to get the first gas meter reading for an account number and PDR.
 */
data class GetGasReadingsForRegisterQuery(
    val accountNumber: String,
    val pdr: String,
) : Query<GetGasReadingsForRegisterQuery.Data> {
    /**
     * Holds the query document.
     */
    companion object QueryDocument {
        /**
         * Only one edge is requested (first: 1), so edges holds at most one reading. The name
         * "getGasReadingsForRegister" must stay identical to what f() returns.
         */
        fun getQueryText(): String =
            "query getGasReadingsForRegister(\$accountNumber: String!, \$pdr: String!) { gasMeterReadings(accountNumber: \$accountNumber, pdr: \$pdr, first: 1) { edges { node { readingDate consumptionValue } } } }"
    }

    /** The query document. */
    override fun document(): String = getQueryText()

    /** The operation name. */
    override fun name(): String = "getGasReadingsForRegister"

    /** The operation id. */
    override fun id(): String = "d916ee0572362bbb61df1b59b8889e62f09c6cd9a14d1804e79ff1c42280ad97"

    /** The root field with its selections. */
    override fun rootField(): CompiledField {
        val fields = CompiledField.Builder("data", QueryFields.querySchema)
        val fields1 = GasMeterReadingFields.selections
        return fields.selections(fields1).build()
    }

    /** The adapter for the response data. */
    override fun adapter(): Adapter<Data> = GasMeterReadingsAdapter.obj()

    /** Writes the query variables. */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        AccountPdrAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(val gasMeterReadings: GasMeterReadings) : Query.Data
    data class GasMeterReadings(val edges: List<Edge?>) {
        /**
         * Recomputed on each read. As a body property it is excluded from the data class's equals,
         * hashCode and copy.
         */
        val edgesSnapshot: List<Edge>
            get() = (edges).filterNotNull()
    }
    data class Edge(val node: Reading?)
    /**
     * readingDate is required, but consumptionValue may be null, so a reading can exist without a
     * value.
     */
    data class Reading(val readingDate: kotlinx.datetime.LocalDate, val consumptionValue: Double?)
}
