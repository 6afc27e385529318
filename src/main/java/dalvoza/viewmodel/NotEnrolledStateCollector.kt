/*
 * Maps each emitted list of Schemes to RewardItems with toRewardItems and passes the result
 * downstream.
 */
package dalvoza.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class NotEnrolledStateCollector<T> (
    private val downstream: FlowCollector<List<RewardItem>>
): FlowCollector<List<Schemes>>{
    override suspend fun emit(value: List<Schemes>) {
        downstream.emit(value.toRewardItems())
    }
}
