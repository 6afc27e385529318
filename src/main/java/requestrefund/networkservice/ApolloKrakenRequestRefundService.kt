package requestrefund.networkservice

import apollo.errors.await
import app.account.models.DirectSource
import app.banking.MaximumRefundReasonChoices
import app.money2.Currency2
import app.money2.Money
import app.refund3.MaximumRefund
import app.refund3.RecommendedAmountReason
import app.refund3.RefundEligibility
import app.refund3.RefundEligibility.RefundIneligibilityReason
import app.refund3.RequestRefundStatus
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.ApiClient

/**
 * [RefundStatusService] on the GetRequestRefund query: the status is read from the normalized
 * cache, which [refreshRefundStatus] fills from the network.
 */
class ApolloKrakenRequestRefundService(private val client: ApiClient) : RefundStatusService {

    override fun requestRefundStatus(accountNumber: String, currency: Currency2): Flow<RequestRefundStatus?> =
        client.query(DirectSource(accountNumber))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response -> response.data?.getAccount()?.toRequestRefundStatus(currency) }

    override suspend fun refreshRefundStatus(accountNumber: String, currency: Currency2) {
        client.query(DirectSource(accountNumber))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }
}

/**
 * Null while the account has no eligibility or maximum refund; a missing amount counts as nothing
 * to refund.
 */
private fun DirectSource.Account.toRequestRefundStatus(currency: Currency2): RequestRefundStatus? {
    val eligibility = getRequestRefundEligibility() ?: return null
    val maximumRefund = getMaximumRefund() ?: return null
    return RequestRefundStatus(
        eligibility = RefundEligibility(
            canRequestRefund = eligibility.getCanRequestRefund(),
            reason = eligibility.getReason().toIneligibilityReason(),
        ),
        maximumRefund = MaximumRefund(
            amount = Money((maximumRefund.getAmount() ?: 0).toLong(), currency),
            recommendedBalance = Money((maximumRefund.getRecommendedBalance() ?: 0).toLong(), currency),
            reasonToRecommendAmount = maximumRefund.getReasonToRecommendAmount().toRecommendedAmountReason(),
        ),
    )
}

/** The backend's reason code by name; a missing or unknown code is UNKNOWN. */
private fun String?.toIneligibilityReason(): RefundIneligibilityReason =
    RefundIneligibilityReason.entries.firstOrNull { it.name == this } ?: RefundIneligibilityReason.UNKNOWN

/** The schema's reason by name; a missing or unknown reason is UNAVAILABLE. */
private fun MaximumRefundReasonChoices?.toRecommendedAmountReason(): RecommendedAmountReason =
    RecommendedAmountReason.entries.firstOrNull { it.name == this?.rawValue } ?: RecommendedAmountReason.UNAVAILABLE
