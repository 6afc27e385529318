package app.query3

import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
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

/**
 * Gas counterpart of AccountMeterReadingsSelections; the two share no lists, so a field added to
 * one does not reach the other.
 */
object MeterReadingsSelections {
    /**
     * Register definitions with their expected ranges, used for the top-level registers field.
     */
    private val readingRangeSelections: List<z_2> = listOf(
        t.a_2("id", v_2.b(IdType.idType)).c(),
        t.a_2("identifier", StringType.stringType).c(),
        t.a_2("name", StringType.stringType).c(),
        t.a_2("expectedReadingRanges", v_2.a(v_2.a(IntType.intType))).c()
    )
    
    private val registerSelections: List<z_2> = listOf(
        t.a_2("identifier", StringType.stringType).c(),
        t.a_2("name", StringType.stringType).c(),
        t.a_2("value", StringType.stringType).c()
    )
    
    private val readingSelections: List<z_2> = listOf(
        t.a_2("readAt", DateTimeScalar.type).c(),
        t.a_2("registers", v_2.a(RegisterReadingType.registerReading)).e(registerSelections).c()
    )
    
    /**
     * Sits after readingSelections and before edgeSelections because each list reads the one above
     * it while the object initializes.
     */
    private val nodeSelections: List<z_2> = listOf(
        t.a_2("node", GasMeterReadingTypeSchema.schema).e(readingSelections).c()
    )
    
    private val edgeSelections: List<z_2> = listOf(
        t.a_2("edges", v_2.b(v_2.a(GasMeterReadingConnectionTypeEdgeSchema.schema))).e(nodeSelections).c()
    )
    
    /**
     * __typename comes last here, unlike the smart meter lists where it comes first.
     */
    val selections: List<z_2> = listOf(
        t.a_2("registers", v_2.a(GasMeterRegisterTypeSchema.schema)).e(readingRangeSelections).c(),
        t.a_2("activeFrom", v_2.b(DateScalar.type)).c(),
        t.a_2("activeTo", DateScalar.type).c(),
        // Only the latest reading is fetched (first: 1).
        t.a_2("readings", GasMeterReadingConnectionTypeConnectionSchema.schema).a("lastReading").b(listOf(p_2.a_2(GasMeterTypeQueries.first()).b(1).a())).e(edgeSelections).c(),
        t.a_2("id", v_2.b(IdType.idType)).c(),
        t.a_2("__typename", v_2.b(StringType.stringType)).c()
    )
}
