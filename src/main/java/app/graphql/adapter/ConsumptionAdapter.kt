/*
 * Reads and writes the fields that a BillingInput node carries when it is a Charge. Here that is
 * only the nullable consumption object, handled by PeriodAdapter. The adapter works inside an
 * object the caller has already opened; it neither begins nor ends one itself.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.BillingInput.Consumption
import app.account.models.BillingInput.OnCharge
import app.account.models.consumption

object ConsumptionAdapter : Adapter<OnCharge> {
    private val RESPONSE_NAMES = listOf("consumption")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OnCharge {
        var consumption: Consumption? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // A missing or JSON-null consumption leaves OnCharge.consumption null.
                    consumption = PeriodAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        return OnCharge(
            consumption = consumption
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnCharge
    ) {
        // No beginObject here: the field is written into whatever object the caller has open,
        // which is how TransactionAdapter merges it into a node.
        writer.name("consumption")
        PeriodAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.consumption)
    }
}
