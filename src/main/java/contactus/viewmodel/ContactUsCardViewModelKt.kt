/*
 * Computes the contact-us card state. When ContactUsEnabledFlag is off it returns null. Otherwise
 * it remembers one Experience from the support use case and pairs it with a navigation state that
 * card events drive. A card click sends a Support analytics event and points navigation at that
 * Experience, and NavigationFinished clears it back to null.
 */
package contactus.viewmodel

import support.SupportExperience
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.support.contact.ContactUsCardViewState
import app.support.contact.ContactUsEvent
import app.support.contact.NavigationState
import featureflag.FeatureFlagManager
import faq.Experience
import featureflag.ContactUsEnabledFlag
import flagstate.collectAsState as collectFlag

@Composable
internal fun viewState(
  events: Flow<ContactUsEvent>,
  analyticsProvider: AnalyticsProvider,
  featureFlagManager: FeatureFlagManager,
  supportExperienceUseCase: SupportExperience,
): ContactUsCardViewState? {
  val enabled = featureFlagManager.collectFlag(ContactUsEnabledFlag).value
  // Returning early keeps enabledState out of composition, so no events are collected while the
  // flag is off, and its remembered values start fresh if the flag turns on again.
  if (!enabled) return null

  return enabledState(events, analyticsProvider, supportExperienceUseCase)
}

@Composable
private fun enabledState(
  events: Flow<ContactUsEvent>,
  analyticsProvider: AnalyticsProvider,
  supportExperienceUseCase: SupportExperience,
): ContactUsCardViewState {
  val supportExperience = remember(supportExperienceUseCase) { supportExperienceUseCase() }
  return ContactUsCardViewState(
    supportExperience = supportExperience,
    navigationState = produceNavigationState(
      events = events,
      analyticsProvider = analyticsProvider,
      supportExperience = supportExperience,
    ),
  )
}

// Card clicks open the support experience until the navigation is reported as finished.
@Composable
private fun produceNavigationState(
  events: Flow<ContactUsEvent>,
  analyticsProvider: AnalyticsProvider,
  supportExperience: Experience,
): NavigationState? {
  val navigationState = remember { mutableStateOf<NavigationState?>(null) }
  // Collection is keyed on the events flow and restarts when a new flow instance is passed, but
  // the unkeyed navigation state above keeps its current value across that restart.
  LaunchedEffect(events) {
    events.collect { event ->
      when (event) {
        is ContactUsEvent.CardClicked -> {
          analyticsProvider.sendEvent(AnalyticsEvent.Support)
          navigationState.value = NavigationState.Support(supportExperience)
        }

        is ContactUsEvent.NavigationFinished -> navigationState.value = null
      }
    }
  }
  return navigationState.value
}
