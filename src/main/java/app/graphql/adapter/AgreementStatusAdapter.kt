/*
 * Reads and writes the node of an agreements edge: an optional isActive flag and a required
 * supplyPoint object handled by PropertyWrapperAdapter. Fields are gathered as they appear, then
 * supplyPoint is checked before GetLedgersQuery.LedgerNode is built.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.account.models.GetLedgersQuery

object AgreementStatusAdapter : Adapter<GetLedgersQuery.LedgerNode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgersQuery.LedgerNode {
        var isActive: Boolean? = null
        var supplyPoint: GetLedgersQuery.LedgerSupplyPoint? = null
        while (true) {
            val index = reader.selectName(listOf("isActive", "supplyPoint"))
            when (index) {
                -1 ->
                    break
                0 ->
                    isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // supplyPoint is read with obj() but without nullable(), which matches the
                // required check after the loop.
                1 ->
                    supplyPoint = PropertyWrapperAdapter.obj().fromJson(reader, customScalarAdapters)
                else ->
                    break
            }
        }

            // missingField throws when supplyPoint never appeared, so LedgerNode is only built
            // with a supply point; isActive may stay null.
            if (supplyPoint == null) {
                missingField(reader, "supplyPoint")
            }
        return GetLedgersQuery.LedgerNode(isActive = isActive, supplyPoint = supplyPoint)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLedgersQuery.LedgerNode) {
        writer.name("isActive")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
        writer.name("supplyPoint")
        PropertyWrapperAdapter.obj().toJson(writer, customScalarAdapters, value.supplyPoint)
    }
}
