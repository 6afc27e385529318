package energy.octopus.prirelin.dashboard

import fa0.FlowCollector
import fa0.emitAll
import user.UserInfo

internal class AccountFlatMapCollector(
    private val viewModel: LegacyDashboardViewModel,
) {
    /**
     * Streams the account for the user's account number, forwarding every repository emission to
     * the collector.
     */
    suspend fun invokeFlow(
        collector: FlowCollector<Any?>,
        data: UserInfo,
    ) {
        val accountRepository = viewModel.accountRepository
        val accountFlow = accountRepository.observe(data.accountNumber)
        collector.emitAll(accountFlow)
    }
}
