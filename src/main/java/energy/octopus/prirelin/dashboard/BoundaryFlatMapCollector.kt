/*
 * Given a user info, observes the account boundary repository for that user's account number and
 * wraps the flow together with the user info in MappedBooleanFlow.
 */
package energy.octopus.prirelin.dashboard

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import user.UserInfo

internal class BoundaryFlatMapCollector(
    private val viewModel: LegacyDashboardViewModel,
) {
    suspend fun invokeFlow(
        collector: FlowCollector<Any?>,
        data: UserInfo,
    ) {
        val accountBoundaryRepository = viewModel.accountBoundaryRepository
        val mapper = MappedBooleanFlow(accountBoundaryRepository.observe(data.accountNumber), data)
        // Suspends until the wrapped flow completes, forwarding each value it emits.
        collector.emitAll(mapper)
    }
}
