package app.query3

import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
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

/**
 * Mirrors MeterReadingsSelections field for field, with electricity types in place of gas ones.
 */
object AccountMeterReadingsSelections {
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
    
    /**
     * Each reading carries its register values, and readAt is its only other field.
     */
    private val readingSelections: List<z_2> = listOf(
        t.a_2("readAt", DateTimeScalar.type).c(),
        t.a_2("registers", v_2.a(RegisterReadingType.registerReading)).e(registerSelections).c()
    )
    
    private val nodeSelections: List<z_2> = listOf(
        t.a_2("node", ElectricityMeterReadingType.type).e(readingSelections).c()
    )
    
    /**
     * Nesting runs selections, readings, edges, node, registers; each list is declared above the
     * list that uses it, since initializers run top to bottom.
     */
    private val edgeSelections: List<z_2> = listOf(
        t.a_2("edges", v_2.b(v_2.a(ElectricityMeterReadingConnectionTypeEdge.type))).e(nodeSelections).c()
    )
    
    /**
     * registers here holds the register definitions with expected ranges, not the values read,
     * which sit under readings.
     */
    val selections: List<z_2> = listOf(
        t.a_2("registers", v_2.a(ElectricityMeterRegisterType.type)).e(readingRangeSelections).c(),
        t.a_2("activeFrom", v_2.b(DateScalar.type)).c(),
        t.a_2("activeTo", DateScalar.type).c(),
        // Only the latest reading is fetched (first: 1).
        t.a_2("readings", ElectricityMeterReadingConnectionTypeConnection.type).a("lastReading").b(listOf(p_2.a_2(ElectricityMeterSchema.first()).b(1).a())).e(edgeSelections).c(),
        t.a_2("id", v_2.b(IdType.idType)).c(),
        t.a_2("__typename", v_2.b(StringType.stringType)).c()
    )
}
