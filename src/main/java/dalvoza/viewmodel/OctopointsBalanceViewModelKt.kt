/*
 * Turns the loyalty points stream into a balance state for Compose: each emission is mapped to its
 * balance, collected as Compose state, and read back as the wallet's point count.
 */
package dalvoza.viewmodel

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.map
import loyaltypoints.LoyaltyPointsBalance
import loyaltypoints.LoyaltyPointsSource

@Composable
fun viewState(
    accountInfo: Account,
    loyaltyPointsRepository: LoyaltyPointsSource
): OctopointsBalanceState {
    // Keyed on both arguments, so the mapped flow, and its collection, is rebuilt only when the
    // account or source changes.
    val stateFlow = remember(accountInfo, loyaltyPointsRepository) {
        loyaltyPointsRepository.loyaltyPoints().map { it.balance }
    }
    // Before the first emission, the wallet count is null.
    val summaryComposeState = stateFlow.collectAsState(LoyaltyPointsBalance(null))
    val state = derivedStateOf {
        summaryComposeState.toBalanceState()
    }
    return state.value
}

private fun State<LoyaltyPointsBalance>.toBalanceState(): OctopointsBalanceState {
    return OctopointsBalanceState(value.pointsInWallet)
}
