package dalvoza.viewmodel

import Ul.h_2
import viewmodel.DalvozaContract.ViewEvent

class FilteringCollector constructor(
  private val collector: h_2<Any?>
) : h_2<Any?> {
  /**
   * Other values, null included, are dropped without any error.
   */
  override suspend fun b(value: Any?) {
     // Only history type selections are passed on
     if (value is ViewEvent.HistoryTypeOptionSelected) {
      collector.b(value)
    }
  }
}
