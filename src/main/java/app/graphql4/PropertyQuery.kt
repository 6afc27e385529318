package app.graphql4

import app.energy.control.PropertyTypeQueries
import app.energy.control.QueryFields
import app.energy.control.StringType
import app.query3.SmartDeviceNetworksSelections

/**
 * The property's id is requested for any result type. The smart device network selections are
 * requested only when the result is PropertyType.
 */
object PropertyQuery {

    /**
     * __typename lets the caller tell whether the PropertyType selections were filled.
     */
    private val propertyTypeType: List<M4.z_2> =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2("PropertyType", listOf("PropertyType")).b(SmartDeviceNetworksSelections.root).a(),
            M4.t.a_2("id", StringType.type).c()
        )

    // Root selections of the property field, bound to the propertyId variable
    val property: List<M4.z_2> =
        listOf(
            M4.t.a_2("property", PropertyTypeQueries.type)
                .b(listOf(M4.p_2.a_2(QueryFields.propertyId).b(M4.B_2("propertyId")).a()))
                .e(propertyTypeType)
                .c()
        )
}
