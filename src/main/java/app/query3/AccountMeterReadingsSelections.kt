/*
 * Builds, as Apollo compiled selections, the fields requested for an electricity meter: its
 * registers with their expected reading ranges, its active dates, its most recent reading, and its
 * id and __typename. The lists are built from the innermost outwards, and each one is passed to
 * the field above it through selections(). As a result, readings leads to edges, then node, then
 * readAt and the values of each register.
 */
package app.query3

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.DateScalar
import app.energy.control.DateTimeScalar
import app.energy.control.ElectricityMeterReadingConnectionTypeConnection
import app.energy.control.ElectricityMeterReadingConnectionTypeEdge
import app.energy.control.ElectricityMeterReadingType
import app.energy.control.ElectricityMeterRegisterType
import app.energy.control.ElectricityMeterSchema
import app.energy.control.IdType
import app.energy.control.IntType
import app.energy.control.RegisterReadingType
import app.energy.control.StringType

object AccountMeterReadingsSelections {
    /**
     * These are the fields of each register under the top-level registers field.
     * expectedReadingRanges is built with list().list(), so it is a nullable list of nullable
     * lists of nullable ints, and null can arrive at any of the three levels.
     */
    private val readingRangeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.idType.notNull()).build(),
        CompiledField.Builder("identifier", StringType.stringType).build(),
        CompiledField.Builder("name", StringType.stringType).build(),
        CompiledField.Builder("expectedReadingRanges", IntType.intType.list().list()).build()
    )
    
    /**
     * These are the fields of each register inside a single reading, as opposed to the register
     * definitions listed at the top level.
     */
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
     * A reading is reached through the node of a connection edge, so readingSelections sits one
     * level below edges.
     */
    private val nodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", ElectricityMeterReadingType.type).selections(readingSelections).build()
    )
    
    /**
     * edges is list().notNull(), so the list itself must be present, while any single edge in it
     * may be null.
     */
    private val edgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("edges", ElectricityMeterReadingConnectionTypeEdge.type.list().notNull()).selections(nodeSelections).build()
    )
    
    /**
     * Kotlin initialises object properties from top to bottom. Every private list used here must
     * therefore stay declared above this one, because a list moved below would still be null when
     * this list is built. The readings field is aliased, so its data arrives under the response
     * key lastReading instead of readings.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("registers", ElectricityMeterRegisterType.type.list()).selections(readingRangeSelections).build(),
        CompiledField.Builder("activeFrom", DateScalar.type.notNull()).build(),
        CompiledField.Builder("activeTo", DateScalar.type).build(),
        // Only the latest reading is fetched (first: 1).
        CompiledField.Builder("readings", ElectricityMeterReadingConnectionTypeConnection.type).alias("lastReading").arguments(listOf(CompiledArgument.Builder(ElectricityMeterSchema.first).value(1).build())).selections(edgeSelections).build(),
        CompiledField.Builder("id", IdType.idType.notNull()).build(),
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build()
    )
}
