package app.adapter3

import com.apollographql.apollo.api.Fragment

/**
 * activeFrom, id and __typename are the only non-null fields; the adapter fails on a response that
 * lacks any of them. Everything else may come back null.
 */
data class ElectricityRegisters(
    val registers: List<Register?>?,
    val activeFrom: kotlinx.datetime.LocalDate,
    val activeTo: kotlinx.datetime.LocalDate?,
    val lastReading: LastReading?,
    val id: String,
    val __typename: String,
): Fragment.Data {

    data class Register(
        val id: String,
        val identifier: String?,
        val name: String?,
        val expectedReadingRanges: List<List<Int>?>?,
    )

    data class LastReading(
        val edges: List<Edge?>,
    )

    data class Edge(
        val node: Node?,
    )

    data class Node(
        val readAt: kotlin.time.Instant?,
        val registers: List<RegisterValue?>?,
    )

    data class RegisterValue(
        val identifier: String?,
        val name: String?,
        val value: String?,
    ) {
        // The string form carries the schema's generated type name.
        override fun toString(): String = "Register1(identifier=$identifier, name=$name, value=$value)"
    }
}
