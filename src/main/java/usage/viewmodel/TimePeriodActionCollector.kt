/*
 * Passes on only the selection event inside each TimePeriodAction to the wrapped collector, and
 * drops all other screen events.
 */
package usage.viewmodel

import app.timeperiod.SelectionEvent
import kotlinx.coroutines.flow.FlowCollector
import usage.viewmodel.UsageScreenViewModel.Event

class TimePeriodActionCollector<T>(
    private val collector: FlowCollector<SelectionEvent>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (val a = value as Event) {
            is Event.TimePeriodAction -> a.action
            else -> null
        }
            ?.run { collector.emit(this) }
    }
}
