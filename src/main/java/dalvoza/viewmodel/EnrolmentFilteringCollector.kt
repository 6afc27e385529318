package dalvoza.viewmodel

import Ul.h_2
import viewmodel.DalvozaContract.ViewEvent

class EnrolmentFilteringCollector constructor(
  private val collector: h_2<Any?>
) : h_2<Any?> {
  /**
   * Other values, null included, are dropped without any error.
   */
  override suspend fun b(value: Any?) {
     // Only enrolment requests are passed on
     if (value is ViewEvent.EnrolForDalvoza) {
      collector.b(value)
    }
  }
}
