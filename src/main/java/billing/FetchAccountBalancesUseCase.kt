/*
 * Declares fetching each payment method's link result for one account.
 */
package billing

import app.energy3.LinkResult

public interface FetchAccountBalancesUseCase {
    public suspend fun fetchAccountBalances(accountNumber: String): Map<PaymentMethod, LinkResult>
}
