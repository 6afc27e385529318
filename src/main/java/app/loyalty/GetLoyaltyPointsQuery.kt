package app.loyalty

import M4.C_2
import M4.Z_2
import M4.a_2
import M4.d
import M4.t
import kotlin.time.Instant
import Q4.g_2
import app.graphql.schema2.QuerySchema
import app.loyalty.ledger.LoyaltyPointLedgersAdapter
import loyalty.ledger.LoyaltyPointLedgerFields

/**
 * Query for the loyalty point ledger entries.
 */
class GetLoyaltyPointsQuery() : Z_2<GetLoyaltyPointsQuery.Data> {
    override fun a(): a_2<Data> = LoyaltyPointLedgersAdapter.d()

    override fun b(): String = "211f2622a97ac279c8f2b9acda0bb8029ee5889f1079e1a7e0161a64e5a52220"

    override fun c(): String = document

    // The query has no variables to write.
    override fun d(
        writer: g_2,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) {
    }

    override fun e(): t = t.a_2("data", QuerySchema.type)
        .e(LoyaltyPointLedgerFields.loyaltyPointLedgers)
        .c()

    /**
     * With no variables, any two instances are equal; hashCode agrees by hashing only the class.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == GetLoyaltyPointsQuery::class

    override fun f(): String = "GetLoyaltyPoints"

    override fun hashCode(): Int = GetLoyaltyPointsQuery::class.hashCode()

    /**
     * The list and its items may each be null; the accessor drops null items but returns null for
     * a null list.
     */
    data class Data(
        val loyaltyPointLedgers: List<LoyaltyPointLedger?>?,
    ) : Z_2.a_2 {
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
