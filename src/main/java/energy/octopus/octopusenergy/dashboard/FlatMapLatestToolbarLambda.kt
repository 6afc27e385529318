/*
 * A suspend lambda that asks the model's toolbar items repository for the given user's account
 * number and forwards everything the wrapped flow yields into the collector.
 */
package energy.octopus.octopusenergy.dashboard

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import user.UserInfo

private class FlatMapLatestToolbarLambda(
    private val model: LegacyDashboardViewModel,
) : suspend (FlowCollector<Any?>, UserInfo) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, userInfo: UserInfo) {
        val toolbarItems = LegacyDashboardViewModel.toolbarItemsRepository(model).toolbarItems(userInfo.accountNumber)
        // emitAll suspends until the wrapped flow completes.
        collector.emitAll(fa0.i_2.P(toolbarItems, ToolbarItemsCollector(model)))
    }
}
