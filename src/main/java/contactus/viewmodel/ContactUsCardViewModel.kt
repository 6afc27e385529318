/*
 * Provides the contact-us card view model, which forwards the card's events with its analytics,
 * feature flag and support experience dependencies to the top-level viewState function, whose
 * result is nullable. The nested factory builds new instances from the same three dependencies.
 */
package contactus.viewmodel

import support.SupportExperience
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.mvi.ComposeViewModel
import app.support.contact.ContactUsCardViewState
import app.support.contact.ContactUsEvent
import featureflag.FeatureFlagManager

class ContactUsCardViewModel(
  private val analyticsProvider: AnalyticsProvider,
  private val featureFlagManager: FeatureFlagManager,
  private val supportExperienceUseCase: SupportExperience,
) : ComposeViewModel<ContactUsEvent, ContactUsCardViewState?>() {

  @Composable
  override fun viewState(events: Flow<ContactUsEvent>): ContactUsCardViewState? {
    return viewState(events, analyticsProvider, featureFlagManager, supportExperienceUseCase)
  }

  /**
   * Returns the general ComposeViewModel type, so callers depend only on the event and state types
   * and not on this class.
   */
  interface Factory {
    fun create(): ComposeViewModel<ContactUsEvent, ContactUsCardViewState?>
  }

  class FactoryImpl(
    private val analyticsProvider: AnalyticsProvider,
    private val featureFlagManager: FeatureFlagManager,
    private val supportExperienceUseCase: SupportExperience,
  ) : Factory {
    override fun create(): ContactUsCardViewModel {
      return ContactUsCardViewModel(analyticsProvider, featureFlagManager, supportExperienceUseCase)
    }
  }
}
