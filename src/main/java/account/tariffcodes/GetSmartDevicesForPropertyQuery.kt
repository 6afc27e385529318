package account.tariffcodes

import app.adapter3.SmartDeviceNetworks
import app.energy.control.QueryFields
import app.graphql.adapters2.PropertyAdapter2
import app.graphql.adapters2.PropertyIdWriter
import app.graphql4.PropertyQuery

data class GetSmartDevicesForPropertyQuery(
    val propertyId: String,
) : M4.Z_2<GetSmartDevicesForPropertyQuery.Data> {
    override fun a(): M4.a_2<Data> = M4.b_2.d(PropertyAdapter2.instance, false, 1, null)

    override fun b(): String = OPERATION_ID

    override fun c(): String = queryText()

    override fun d(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean,
    ) = PropertyIdWriter.write(writer, this, customScalarAdapters, withDefaultValues)

    override fun e(): M4.t =
        M4.t
            .a_2("data", QueryFields.queryType)
            .e(PropertyQuery.propertySelections)
            .c()

    override fun f(): String = "GetSmartDevicesForProperty"

    data class Data(
        val property: Property?,
    ) : M4.Z_2.a_2

    data class Property(
        val __typename: String,
        val id: String?,
        val smartDeviceNetworks: SmartDeviceNetworks,
    )

    companion object {
        fun queryText(): String =
            """
            |query GetSmartDevicesForProperty(${'$'}propertyId: ID!) { property(id: ${'$'}propertyId) { __typename ...SmartDeviceNetworks id } }  fragment SmartDeviceNetworks on PropertyType { networks: smartDeviceNetworks { devices: smartDevices { deviceId model type importElectricityMeter { id serialNumber meterPoint { mpan id __typename } __typename } gasMeter { id serialNumber meterPoint { mprn id __typename } __typename } __typename } id __typename } id __typename }
            """.trimMargin()

        const val OPERATION_ID = "4de2ad49ae4f8070869714bd3e58f1735a83f264b913437bbf5013626d514e78"
    }
}
