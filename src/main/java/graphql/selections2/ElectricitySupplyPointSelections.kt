package graphql.selections2

import M4.B_2
import M4.p_2
import M4.t
import M4.u_2
import M4.v_2
import M4.z_2
import app.query2.DeviceSelections
import app.schema.AgreementType
import app.schema.ElectricitySupplyPointType
import app.schema.IdScalar
import app.schema.QueryType
import app.schema.StringScalar

object ElectricitySupplyPointSelections {

    /**
     * The Agreement entry reuses DeviceSelections, so edits there change this query too.
     */
    private val activeAgreementFields: List<z_2> = listOf(
        t.a_2("__typename", v_2.b(StringScalar.stringScalarType)).c(),
        u_2.a_2(
            "Agreement",
            listOf("Agreement"),
        ).b(DeviceSelections.getSelections()).a(),
    )

    /**
     * Queries electricitySupplyPoint, binding the operation's meterId variable to its meterId
     * argument; __typename is requested next to id.
     */
    private val electricitySelections: List<z_2> = listOf(
        t.a_2("electricitySupplyPoint", ElectricitySupplyPointType.electricitySupplyPointType)
            .b(
                listOf(
                    p_2.a_2(QueryType.electricitySupplyPointMeterIdArgument)
                        .b(B_2("meterId"))
                        .a(),
                )
            )
            .e(listOf(
                t.a_2("activeAgreement", AgreementType.agreementType)
                    .e(activeAgreementFields)
                    .c(),
                t.a_2("id", IdScalar.idScalarType).c(),
                t.a_2("__typename", v_2.b(StringScalar.stringScalarType)).c(),
            ))
            .c(),
    )

    /**
     * Built once on first access; every call returns that same list.
     */
    fun getSelections(): List<z_2> = electricitySelections
}
