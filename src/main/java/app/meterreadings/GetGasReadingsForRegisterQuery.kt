package app.meterreadings

import M4.C_2
import M4.Z_2
import Q4.g_2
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
) : Z_2<GetGasReadingsForRegisterQuery.Data> {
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
    override fun c(): String = getQueryText()

    /** The operation name. */
    override fun f(): String = "getGasReadingsForRegister"

    /** The operation id. */
    override fun b(): String = "d916ee0572362bbb61df1b59b8889e62f09c6cd9a14d1804e79ff1c42280ad97"

    /** The root field with its selections. */
    override fun e(): M4.t {
        val fields = M4.t.a_2("data", QueryFields.querySchema)
        val fields1 = GasMeterReadingFields.selections
        return fields.e(fields1).c()
    }

    /** The adapter for the response data. */
    override fun a(): M4.a_2<Data> = M4.b_2.d(GasMeterReadingsAdapter, false)

    /** Writes the query variables. */
    override fun d(writer: g_2, customScalarAdapters: C_2, withDefaultValues: Boolean) {
        AccountPdrAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(val gasMeterReadings: GasMeterReadings) : Z_2.a_2
    data class GasMeterReadings(val edges: List<Edge>) {
        /**
         * Recomputed on each read. As a body property it is excluded from the data class's equals,
         * hashCode and copy.
         */
        val edgesSnapshot: List<Edge>
            get() = (edges).filterNotNull()
    }
    data class Edge(val node: Node?)
    /**
     * readingDate is required, but consumptionValue may be null, so a reading can exist without a
     * value.
     */
    data class Node(val readingDate: kotlinx.datetime.LocalDate, val consumptionValue: Double?)
}
