package dalvoza.viewmodel

import K0.q0_2
import kotlinx.coroutines.flow.FlowCollector

private class EnrolmentStateCollector constructor(
  private val enrolling: q0_2<Boolean>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Sets the flag for any value, so upstream must filter to enrolment requests.
    enrolling.value = true
  }
}
