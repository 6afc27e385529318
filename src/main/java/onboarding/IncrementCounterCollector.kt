/*
 * Counts retry requests by adding one to a shared counter for each RetryProvisioning event
 * received.
 */
package onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class IncrementCounterCollector(
  private val counter: MutableState<Int>,
) : FlowCollector<OnboardingEvent.RetryProvisioning> {
  override suspend fun emit(value: OnboardingEvent.RetryProvisioning) {
    counter.value++
  }
}
