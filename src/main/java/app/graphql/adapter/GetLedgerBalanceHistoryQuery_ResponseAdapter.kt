package app.graphql.adapter

import app.account.models.GetLedgerBalanceHistoryQuery
import com.apollographql.apollo.api.Adapter

/**
 * The response adapters of the ledger balance history query, by type.
 */
object GetLedgerBalanceHistoryQuery_ResponseAdapter {
    val Data: Adapter<GetLedgerBalanceHistoryQuery.Data> get() = LedgerAccountAdapter2
}
