@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.loyalty

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import app.graphql.schema2.QuerySchema
import app.loyalty.ledger.LoyaltyPointLedgersAdapter
import loyalty.ledger.LoyaltyPointLedgerFields

/**
 * Query for the loyalty point ledger entries.
 */
class GetLoyaltyPointsQuery() : Query<GetLoyaltyPointsQuery.Data> {
    override fun adapter(): Adapter<Data> = LoyaltyPointLedgersAdapter.obj()

    override fun id(): String = "211f2622a97ac279c8f2b9acda0bb8029ee5889f1079e1a7e0161a64e5a52220"

    override fun document(): String = document

    // The query has no variables to write.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.type)
        .selections(LoyaltyPointLedgerFields.loyaltyPointLedgers)
        .build()

    /**
     * With no variables, any two instances are equal; hashCode agrees by hashing only the class.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == GetLoyaltyPointsQuery::class

    override fun name(): String = "GetLoyaltyPoints"

    override fun hashCode(): Int = GetLoyaltyPointsQuery::class.hashCode()

    /**
     * The list and its items may each be null; the accessor drops null items but returns null for
     * a null list.
     */
    data class Data(
        val loyaltyPointLedgers: List<LoyaltyPointLedger?>?,
    ) : Query.Data {
        /** Ledger entries without null items. */
        fun loyaltyPointLedgers(): List<LoyaltyPointLedger>? = loyaltyPointLedgers?.filterNotNull()
    }

    data class LoyaltyPointLedger(
        val ledgerType: String?,
        val balanceCarriedForward: String?,
        val `value`: String?,
        val reasonCode: String?,
        val postedAt: Instant?,
    )

    companion object {
        /**
         * Selects exactly the five fields LoyaltyPointLedger holds, in the same order.
         */
        val document: String
            get() = "query GetLoyaltyPoints { loyaltyPointLedgers { ledgerType balanceCarriedForward value reasonCode postedAt } }"
    }
}
