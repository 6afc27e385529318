/*
 * Builds the gas-meter version of the reading selections: register definitions with expected
 * ranges, the active dates, the most recent reading, and the id and __typename. The shape matches
 * AccountMeterReadingsSelections, with gas register, reading, edge and connection types in place
 * of the electricity ones. Lists are built from the inside out, passed upward through
 * selections(), and must stay declared above selections because of Kotlin's top-to-bottom
 * initialisation.
 */
package app.query3

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.DateScalar
import app.energy.control.DateTimeScalar
import app.energy.control.GasMeterReadingConnectionTypeConnectionSchema
import app.energy.control.GasMeterReadingConnectionTypeEdgeSchema
import app.energy.control.GasMeterReadingTypeSchema
import app.energy.control.GasMeterRegisterTypeSchema
import app.energy.control.GasMeterTypeQueries
import app.energy.control.IdType
import app.energy.control.IntType
import app.energy.control.RegisterReadingType
import app.energy.control.StringType

object MeterReadingsSelections {
    /**
     * expectedReadingRanges is a nullable list of nullable lists of nullable ints, so a null can
     * appear at any of the three levels.
     */
    private val readingRangeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.idType.notNull()).build(),
        CompiledField.Builder("identifier", StringType.stringType).build(),
        CompiledField.Builder("name", StringType.stringType).build(),
        CompiledField.Builder("expectedReadingRanges", IntType.intType.list().list()).build()
    )
    
    private val registerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("identifier", StringType.stringType).build(),
        CompiledField.Builder("name", StringType.stringType).build(),
        CompiledField.Builder("value", StringType.stringType).build()
    )
    
    private val readingSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("readAt", DateTimeScalar.type).build(),
        CompiledField.Builder("registers", RegisterReadingType.registerReading.list()).selections(registerSelections).build()
    )
    
    /**
     * Each reading is the node of an edge, and its fields are readAt and the value of each
     * register.
     */
    private val nodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", GasMeterReadingTypeSchema.schema).selections(readingSelections).build()
    )
    
    /**
     * edges itself is required, but any single edge, and the node within it, may be null.
     */
    private val edgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("edges", GasMeterReadingConnectionTypeEdgeSchema.schema.list().notNull()).selections(nodeSelections).build()
    )
    
    /**
     * The readings field is aliased to lastReading, so the parsed data carries that key. Its first
     * argument is a CompiledArgument bound to GasMeterTypeQueries.first with the value 1.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("registers", GasMeterRegisterTypeSchema.schema.list()).selections(readingRangeSelections).build(),
        CompiledField.Builder("activeFrom", DateScalar.type.notNull()).build(),
        CompiledField.Builder("activeTo", DateScalar.type).build(),
        // Only the latest reading is fetched (first: 1).
        CompiledField.Builder("readings", GasMeterReadingConnectionTypeConnectionSchema.schema).alias("lastReading").arguments(listOf(CompiledArgument.Builder(GasMeterTypeQueries.first).value(1).build())).selections(edgeSelections).build(),
        CompiledField.Builder("id", IdType.idType.notNull()).build(),
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build()
    )
}
