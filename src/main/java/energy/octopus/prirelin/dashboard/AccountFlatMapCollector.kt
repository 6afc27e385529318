/*
 * Given a user info, observes that user's account number in the view model's account repository
 * and forwards every emitted value to the supplied collector until that flow ends.
 */
package energy.octopus.prirelin.dashboard

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import user.UserInfo

internal class AccountFlatMapCollector(
    private val viewModel: LegacyDashboardViewModel,
) {
    suspend fun invokeFlow(
        collector: FlowCollector<Any?>,
        data: UserInfo,
    ) {
        val accountRepository = viewModel.accountRepository
        val accountFlow = accountRepository.observe(data.accountNumber)
        collector.emitAll(accountFlow)
    }
}
