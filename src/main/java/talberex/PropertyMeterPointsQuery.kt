package talberex

import M4.B_2
import M4.p_2
import M4.t
import M4.u_2
import M4.v_2
import M4.z_2
import app.schema2.BooleanScalar
import app.schema2.IdScalar
import app.schema2.MeterPointInterfaceType
import app.schema2.PropertyTypeSchema
import app.schema2.QuerySchema
import app.schema2.StringScalar
import app.schema2.SupplyPointConnectionConnection
import app.schema2.SupplyPointConnectionEdge
import app.schema2.SupplyPointType

/**
 * Lists at most ten supply points of one property, with each supply point's meter point.
 */
public object PropertyMeterPointsQuery {

    private val meterTypenameSelections: List<z_2> = listOf(
        t.a_2("__typename", v_2.b(StringScalar.definition)).c(),
    )

    private val meterSerialSelections: List<z_2> = listOf(
        t.a_2("serial", StringScalar.definition).c(),
    )

    /**
     * id and isSmartMeter are read for every meter point. The ElectricityMeterPoint entry adds
     * only __typename, while GasMeterPoint adds serial, so serial can appear only for gas meter
     * points.
     */
    private val meterPointSelections: List<z_2> = listOf(
        t.a_2("__typename", v_2.b(StringScalar.definition)).c(),
        t.a_2("id", v_2.b(IdScalar.definition)).c(),
        t.a_2("isSmartMeter", v_2.b(BooleanScalar.definition)).c(),
        u_2.a_2("ElectricityMeterPoint", listOf("ElectricityMeterPoint")).b(meterTypenameSelections).a(),
        u_2.a_2("GasMeterPoint", listOf("GasMeterPoint")).b(meterSerialSelections).a(),
    )

    private val supplyPointSelections: List<z_2> = listOf(
        t.a_2("id", v_2.b(IdScalar.definition)).c(),
        t.a_2("meterPoint", v_2.b(MeterPointInterfaceType.type)).e(meterPointSelections).c(),
    )

    private val supplyPointNodeSelections: List<z_2> = listOf(
        t.a_2("node", SupplyPointType.definition).e(supplyPointSelections).c(),
    )

    private val supplyPointEdgeSelections: List<z_2> = listOf(
        t.a_2("edges", v_2.b(v_2.a(SupplyPointConnectionEdge.definition))).e(supplyPointNodeSelections).c(),
    )

    /**
     * The property id is read as StringScalar, while supply point and meter point ids use
     * IdScalar.
     */
    private val propertySelections: List<z_2> = listOf(
        t.a_2("supplyPoints", SupplyPointConnectionConnection.definition).b(
            listOf(
                p_2.a_2(PropertyTypeSchema.firstField).b(10).a(),
            ),
        ).e(supplyPointEdgeSelections).c(),
        t.a_2("id", StringScalar.definition).c(),
        t.a_2("__typename", v_2.b(StringScalar.definition)).c(),
    )

    private val propertyQuerySelections: List<z_2> = listOf(
        t.a_2("property", PropertyTypeSchema.definition).b(
            listOf(
                p_2.a_2(QuerySchema.idField).b(B_2("propertyId")).a(),
            ),
        ).e(propertySelections).c(),
    )

    public val propertyMeterPoints: List<z_2>
        get() = propertyQuerySelections
}
