/*
 * Wraps another collector and acts as a type gate, so the wrapped collector sees only enrolment
 * requests and never null or other events.
 */
package dalvoza.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent

class EnrolmentFilteringCollector constructor(
  private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
     // Only enrolment requests are passed on
     if (value is ViewEvent.EnrolForDalvoza) {
      collector.emit(value)
    }
  }
}
