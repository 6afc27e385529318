/*
 * Builds a GraphQL query that fetches one property by id, along with its smart device networks and
 * each device's electricity or gas meter and meter point. Apollo gets the query text from
 * document() and its identifier from id(). It writes propertyId through PropertyIdWriter in
 * serializeVariables() and parses the response into SmartDevicesData through the adapter from
 * adapter().
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.adapter3.SmartDeviceNetworks
import app.energy.control.QueryFields
import app.graphql.adapters2.PropertyAdapter2
import app.graphql.adapters2.PropertyIdWriter
import app.graphql4.PropertyQuery

data class GetSmartDevicesForPropertyQuery(
    val propertyId: String,
) : Query<GetSmartDevicesForPropertyQuery.SmartDevicesData> {
    /**
     * Parsing goes through PropertyAdapter2 wrapped by obj(), so that adapter must produce
     * SmartDevicesData with the fields declared below.
     */
    override fun adapter(): Adapter<SmartDevicesData> = PropertyAdapter2.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = queryText()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = PropertyIdWriter.write(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * The root is a field named data of the query type, and its only selection is
     * PropertyQuery.property, which matches the single property field in the query text.
     */
    override fun rootField(): CompiledField =
        CompiledField
            .Builder("data", QueryFields.queryType)
            .selections(PropertyQuery.property)
            .build()

    override fun name(): String = "GetSmartDevicesForProperty"

    /**
     * property is nullable, so callers must handle a response that carries no property.
     */
    data class SmartDevicesData(
        val property: SmartDevicesProperty?,
    ) : Query.Data

    data class SmartDevicesProperty(
        val __typename: String,
        val id: String?,
        val smartDeviceNetworks: SmartDeviceNetworks,
    )

    companion object {
        /**
         * The fragment renames smartDeviceNetworks to networks and smartDevices to devices, so the
         * response uses those aliases; trimMargin strips the leading bar from the text.
         */
        fun queryText(): String =
            """
            |query GetSmartDevicesForProperty(${'$'}propertyId: ID!) { property(id: ${'$'}propertyId) { __typename ...SmartDeviceNetworks id } }  fragment SmartDeviceNetworks on PropertyType { networks: smartDeviceNetworks { devices: smartDevices { deviceId model type importElectricityMeter { id serialNumber meterPoint { mpan id __typename } __typename } gasMeter { id serialNumber meterPoint { mprn id __typename } __typename } __typename } id __typename } id __typename }
            """.trimMargin()

        const val OPERATION_ID = "4de2ad49ae4f8070869714bd3e58f1735a83f264b913437bbf5013626d514e78"
    }
}
