package dalvoza.viewmodel

import Ul.g_2
import Ul.h_2

class FilteringFlow constructor(
  private val upstream: g_2<Any?>
) : g_2<Any?> {
  override suspend fun a(collector: h_2<Any?>) {
    // Each call wraps the given collector in a fresh filter.
    upstream.a(FilteringCollector(collector))
  }
}
