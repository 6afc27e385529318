/*
 * Forwards retry-provisioning events downstream unchanged and drops every other value; no value is
 * transformed.
 */
package onboarding

import kotlinx.coroutines.flow.FlowCollector

internal class MappingCollector(
  private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is OnboardingEvent.RetryProvisioning) {
      downstream.emit(value)
    }
  }
}
