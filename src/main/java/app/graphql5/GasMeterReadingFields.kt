/*
 * Describes a gasMeterReadings connection query that takes the accountNumber and pdr variables
 * plus a fixed first = 1, so a single reading edge is requested. Each node returns a readingDate,
 * declared non-null, and a nullable consumptionValue. The reading and edge lists are declared
 * before selections because object properties initialize in order.
 */
package app.graphql5

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.graphql.types.DateSchema
import app.graphql.types.DecimalSchema
import app.graphql.types.GasMeterReadingConnectionTypeConnectionSchema
import app.graphql.types.GasMeterReadingConnectionTypeEdgeSchema
import app.graphql.types.GasMeterReadingSchema
import app.graphql.types.QueryFields

object GasMeterReadingFields {
    private val readingFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("readingDate", DateSchema.type.notNull()).build(),
        CompiledField.Builder("consumptionValue", DecimalSchema.type).build(),
    )

    private val edgeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", GasMeterReadingSchema.type).selections(readingFields).build(),
    )

    /**
     * accountNumber and pdr bind to variables of those names, which the operation must define.
     * first is fixed at 1, so a caller wanting more readings has to change this literal.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("gasMeterReadings", GasMeterReadingConnectionTypeConnectionSchema.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryFields.gasMeterReadingsAccountNumber).value(CompiledVariable("accountNumber")).build(),
                    CompiledArgument.Builder(QueryFields.gasMeterReadingsFirst).value(1).build(),
                    CompiledArgument.Builder(QueryFields.gasMeterReadingsPdr).value(CompiledVariable("pdr")).build(),
                ),
            )
            .selections(listOf(CompiledField.Builder("edges", GasMeterReadingConnectionTypeEdgeSchema.type.list().notNull()).selections(edgeFields).build()))
            .build(),
    )
}
