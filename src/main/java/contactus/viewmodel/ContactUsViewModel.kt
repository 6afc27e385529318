/*
 * Defines the contact-us screen view model with its event, content and navigation types, and
 * delegates the state computation to rememberViewState along with the account, selection,
 * analytics, app config and logger dependencies. The view state pairs content that is Loading,
 * Error or Loaded with options, plus an optional navigation target.
 */
package contactus.viewmodel

import kotlinx.coroutines.flow.Flow
import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import contactoptions.ContactUsOptions
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.selection2.WizardSelectionRepository
import appconfig.AppConfigFetcher
import faq.Email

public class ContactUsViewModel(
  private val accountRepository: AccountRepository,
  private val contactUsRepository: WizardSelectionRepository,
  private val analyticsProvider: AnalyticsProvider,
  private val appConfigFetcher: AppConfigFetcher,
  private val logger: AppLogger,
) : ComposeViewModel<ContactUsViewModel.ContactUsEvent, ContactUsViewModel.ContactUsViewState>() {

  /**
   * These are the navigation targets the view state can carry alongside its content, and a null
   * navigationState carries none.
   */
  public sealed class ContactUsNavigationState {
    public data class OpenPhoneSupport(
      val phoneNumber: String,
    ) : ContactUsNavigationState()

    public data class OpenEmailSupport(
      val email: Email,
    ) : ContactUsNavigationState()

    public data class OpenExternalLink(
      val url: String,
    ) : ContactUsNavigationState()

    public data object Retry : ContactUsNavigationState()
  }

  public data class ContactUsViewState(
    val content: ContactUsContent,
    val navigationState: ContactUsNavigationState?,
  )

  public sealed class ContactUsContent {
    public data object Loading : ContactUsContent()

    public data object Error : ContactUsContent()

    public data class Loaded(
      val contactUsOptions: ContactUsOptions,
    ) : ContactUsContent()
  }

  public sealed class ContactUsEvent {
    public data object NavigationHandled : ContactUsEvent()

    public data object RetryTapped : ContactUsEvent()

    /**
     * Carries a builder instead of an Email, taking an Account and three strings, so an Email
     * exists only once some Account is supplied to it.
     */
    public data class EmailTapped(
      val email: (Account, String, String, String) -> Email,
      val tag: String,
    ) : ContactUsEvent()

    public data class PhoneNumberTapped(
      val phoneNumber: String,
      val tag: String,
    ) : ContactUsEvent()

    /**
     * Emergency numbers have their own event apart from PhoneNumberTapped, even though both carry
     * the same two fields.
     */
    public data class EmergencyNumberTapped(
      val phoneNumber: String,
      val tag: String,
    ) : ContactUsEvent()

    public data class GuideTapped(
      val url: String,
      val tag: String,
    ) : ContactUsEvent()

    public data class LinkTapped(
      val url: String,
      val tag: String,
    ) : ContactUsEvent()
  }

  @Composable
  override fun viewState(events: Flow<ContactUsEvent>): ContactUsViewState {
    // All five constructor dependencies pass through, and the selection repository held as
    // contactUsRepository goes in under the repository parameter name.
    return rememberViewState(
      events = events,
      repository = contactUsRepository,
      analytics = analyticsProvider,
      appConfigFetcher = appConfigFetcher,
      accountRepository = accountRepository,
      logger = logger,
    )
  }
}
