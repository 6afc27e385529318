/*
 * Sets the enrolling flag for any value at all, so any filtering must happen upstream, as
 * EnrolmentFilteringFlow does.
 */
package dalvoza.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class EnrolmentStateCollector constructor(
  private val enrolling: MutableState<Boolean>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    enrolling.value = true
  }
}
