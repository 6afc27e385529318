/*
 * Builds the compiled selection tree for the gasMeterReadings connection field. Reading fields
 * nest into node, node into edges, and edges into the root field, whose arguments are the
 * accountNumber and meterId variables and a literal first of 2. No pageInfo or cursor is selected,
 * so only the first result page can be read.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.DateTimeScalar
import app.energy.control.GasMeterReadingConnectionTypeConnectionSchema
import app.energy.control.GasMeterReadingConnectionTypeEdgeSchema
import app.energy.control.GasMeterReadingTypeSchema
import app.energy.control.IdType
import app.energy.control.QueryFields
import app.energy.control.StringType

object GasMeterReadingsQuery2 {

    /**
     * One reading: a non-null id with a nullable read time and source.
     */
    private val gasMeterReadingFull: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdType.type.notNull()).build(),
            CompiledField.Builder("readAt", DateTimeScalar.type).build(),
            CompiledField.Builder("source", StringType.type).build()
        )

    /**
     * Only node is selected from each edge, so edges carry no cursor.
     */
    private val gasMeterReadingNode: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("node", GasMeterReadingTypeSchema.type).selections(gasMeterReadingFull).build()
        )

    /**
     * The edges list must be present while single edges may be null; with first fixed at 2 it
     * holds at most two entries if the server applies the usual connection limit.
     */
    private val gasMeterReadingEdges: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("edges", GasMeterReadingConnectionTypeEdgeSchema.type.list().notNull())
                .selections(gasMeterReadingNode)
                .build()
        )

    // Root selections of gasMeterReadings: the first 2 readings of the given meter
    val gasMeterReadings: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("gasMeterReadings", GasMeterReadingConnectionTypeConnectionSchema.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryFields.gasMeterReadingsAccountNumber).value(CompiledVariable("accountNumber")).build(),
                        CompiledArgument.Builder(QueryFields.gasMeterReadingsFirst).value(2).build(),
                        CompiledArgument.Builder(QueryFields.gasMeterReadingsMeterId).value(CompiledVariable("meterId")).build()
                    )
                )
                .selections(gasMeterReadingEdges)
                .build()
        )
}
