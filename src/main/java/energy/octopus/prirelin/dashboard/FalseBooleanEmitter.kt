/*
 * Emits the single value false and returns, so the flow built from it completes after that one
 * element.
 */
package energy.octopus.prirelin.dashboard

// Extracted lambda emitters/combiners/updaters from LegacyDashboardViewModel

internal class FalseBooleanEmitter : suspend (kotlinx.coroutines.flow.FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        collector.emit(false)
    }
}
