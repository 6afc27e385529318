/*
 * Builds the compiled selection tree for the electricityMeterReadings connection field. Reading
 * fields nest into node, node into edges, and edges into the root field, which takes the
 * accountNumber and meterId variables plus a literal first of 2. Only the root list is public.
 * Neither pageInfo nor cursors are selected, so this tree can fetch only the first result page and
 * cannot page further.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.DateTimeScalar
import app.energy.control.ElectricityMeterReadingConnectionTypeConnection
import app.energy.control.ElectricityMeterReadingConnectionTypeEdge
import app.energy.control.ElectricityMeterReadingType
import app.energy.control.IdType
import app.energy.control.QueryFields
import app.energy.control.StringType

object ElectricityMeterReadingsQuery2 {

    /**
     * One reading: a non-null id with a nullable read time and source string.
     */
    private val electricityMeterReadingFull: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdType.type.notNull()).build(),
            CompiledField.Builder("readAt", DateTimeScalar.type).build(),
            CompiledField.Builder("source", StringType.type).build()
        )

    /**
     * Only the node is taken from each edge; no edge cursor is selected.
     */
    private val electricityMeterReadingNode: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("node", ElectricityMeterReadingType.type).selections(electricityMeterReadingFull).build()
        )

    /**
     * The edges list must be present, while single edges may be null; with first fixed at 2 it
     * holds at most two entries if the server applies the usual connection limit.
     */
    private val electricityMeterReadingEdges: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("edges", ElectricityMeterReadingConnectionTypeEdge.type.list().notNull())
                .selections(electricityMeterReadingNode)
                .build()
        )

    // Root selections of electricityMeterReadings: the first 2 readings of the given meter
    val electricityMeterReadings: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("electricityMeterReadings", ElectricityMeterReadingConnectionTypeConnection.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryFields.electricityMeterReadingsAccountNumber).value(CompiledVariable("accountNumber")).build(),
                        CompiledArgument.Builder(QueryFields.electricityMeterReadingsFirst).value(2).build(),
                        CompiledArgument.Builder(QueryFields.electricityMeterReadingsMeterId).value(CompiledVariable("meterId")).build()
                    )
                )
                .selections(electricityMeterReadingEdges)
                .build()
        )
}
