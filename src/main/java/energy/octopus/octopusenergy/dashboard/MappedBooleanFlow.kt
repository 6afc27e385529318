/*
 * Wraps a Boolean flow so that each value reaches the downstream collector as Pair(userInfo,
 * value), using the UserInfo fixed at construction.
 */
package energy.octopus.octopusenergy.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import user.UserInfo

private class MappedBooleanFlow(
    private val source: Flow<Boolean>,
    private val userInfo: UserInfo,
) : Flow<Pair<UserInfo, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<UserInfo, Boolean>>) {
        source.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // The source stays suspended until the downstream collector has handled each pair.
                collector.emit(Pair(userInfo, value))
            }
        })
    }
}
