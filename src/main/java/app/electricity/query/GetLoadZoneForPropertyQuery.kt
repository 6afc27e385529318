package app.electricity.query

import M4.C_2
import M4.Z_2
import M4.a_2
import M4.b_2
import Q4.g_2
import app.api.adapters.PropertyIdVariableAdapter
import app.api.adapters.PropertyListAdapter
import app.energy.LoadZoneChoices
import app.energy.QueryType
import app.query.PropertyLoadZoneQuery

/**
 * Both fields are required: the document declares $propertyId as a non-null ID!, so propertyId
 * cannot be null here.
 */
data class GetLoadZoneForPropertyQuery(
    val propertyId: String,
) : Z_2<GetLoadZoneForPropertyQuery.Data> {

    data class Data(
        val property: Property?,
    ) : Z_2.a_2

    /**
     * meterPoints may be null, and its entries may also be null, so check both before reading
     * loadZone.
     */
    data class Property(
        val meterPoints: List<MeterPoint?>?,
        val id: String?,
        val __typename: String,
    ) {
        fun copyMeterPoints(): List<MeterPoint?>? = meterPoints?.let { (it).filterNotNull() }
    }

    data class MeterPoint(
        val loadZone: LoadZoneChoices,
        val id: String,
        val __typename: String,
    )

    override fun b(): String = "38d16b56b4874a71bdd318895e0d59b0987cf013fada980d0ec58fdfc8b48566"

    /**
     * Must match the operation name in the document string below.
     */
    override fun f(): String = "GetLoadZoneForProperty"

    override fun d(
        writer: g_2,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) {
        PropertyIdVariableAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun e(): M4.t = M4.t.a_2("data", QueryType.type)
        .e(PropertyLoadZoneQuery.selections)
        .c()

    override fun c(): String = GetLoadZoneForPropertyQueryDocument.document

    override fun a(): a_2<Data> =
        b_2.d(PropertyListAdapter)

    companion object GetLoadZoneForPropertyQueryDocument {
        val document
            get() = "query GetLoadZoneForProperty(\$propertyId: ID!) { property(id: \$propertyId) { meterPoints { loadZone id __typename } id __typename } }"
    }
}
