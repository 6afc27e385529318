package dalvoza.viewmodel

import K0.q0_2
import Ul.h_2

private class EnrolmentStateCollector constructor(
  private val enrolling: q0_2<Boolean>
) : h_2<Any?> {
  override suspend fun b(value: Any?) {
    // Sets the flag for any value, so upstream must filter to enrolment requests.
    enrolling.value = true
  }
}
