/*
 * Declares the contract that supplies an account's dashboard balance cards as a flow.
 */
package dashboard.usecase

import kotlinx.coroutines.flow.Flow
import mobile.kraken.dashboard.model.BalanceCard

public interface BalanceCardsUseCase {
    public fun getBalanceCards(accountNumber: String): Flow<List<BalanceCard>>
}
