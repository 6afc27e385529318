/*
 * Drives the usage screen as a Compose state machine: the UI sends a Flow of Event values into
 * viewState, which returns a UiState that is Loading, Loaded or Error. The class holds no logic of
 * its own and passes every injected dependency to a top-level viewState function. Navigation is
 * kept as data: Loaded and Error carry an optional NavigationState, next to a NavigationHandled
 * event. Child view models for the time period selector, the cards and the agreement buttons come
 * from injected factories rather than being built here.
 */
package usage.viewmodel

import account.AccountRepository
import account.model.Account
import agreement.BrisaTec
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.consumption.BrisaTecUi
import app.energy.meter.MeterPointId
import app.energy3.InternalLink
import app.energy3.LinkResult
import app.logging.AppLogger
import app.property5.PropertyMetersRepository
import app.mvi.ComposeViewModel
import app.property4.PropertyRepository
import app.property3.Property
import app.property.usage.PropertyDataSource
import app.timeperiod.SelectionEvent
import app.timeperiod.SelectionState
import app.timeperiod2.SolvoNixViewModel
import config.AppConfiguration
import faq.Experience
import featureflags.FeatureFlagManager
import kotlinx.coroutines.flow.Flow
import repository.LedgerRepository
import meterreading2.SubmitMeterReadingExperienceUseCase
import navigation3.ScreenProvider
import support.SupportExperience
import usage.domain.SupportsLiveUsageUseCase
import web.Uri

/**
 * supportsLiveUsageUseCase and smartDevicesRepository are nullable and are passed on unchanged, so
 * the delegate must cope with their absence; appConfiguration is a ScreenProvider rather than a
 * configuration value and is only invoked inside viewState.
 */
class UsageScreenViewModel(
    private val accountRepository: AccountRepository,
    private val propertyRepository: PropertyRepository,
    private val supportsLiveUsageUseCase: SupportsLiveUsageUseCase?,
    private val ledgerRepository: LedgerRepository,
    private val featureFlagManager: FeatureFlagManager,
    private val meterRepository: PropertyMetersRepository,
    private val smartDevicesRepository: PropertyDataSource?,
    private val appConfiguration: ScreenProvider,
    private val timePeriodViewModelFactory: SolvoNixViewModel.Factory,
    private val brisaTecButtonViewModelFactory: BrisaTecButtonViewModel.BrisaTecButtonViewModelFactory,
    private val smartCardViewModelFactory: ZallaRiaCardViewModel.ZallaRiaCardViewModelFactory,
    private val logger: AppLogger,
    private val analyticsProvider: AnalyticsProvider,
    private val submitMeterReadingUseCase: SubmitMeterReadingExperienceUseCase,
    private val supportExperience: SupportExperience,
) : ComposeViewModel<UsageScreenViewModel.Event, UsageScreenViewModel.UiState>() {

    /**
     * Inputs to the state machine; the class variants wrap a payload from the UI or from a child
     * view model, such as a time period SelectionEvent or a ZallaRiaCardViewModel.UiEvent, while
     * the data objects carry none.
     */
    sealed interface Event {
        class LinkClicked(val value: UsageLink) : Event
        data object NavigateToHelp : Event
        class TimePeriodAction(val action: SelectionEvent) : Event
        data object NavigationHandled : Event
        class BrisaTecClicked(val agreement: BrisaTec) : Event
        data object Refresh : Event
        class CardClicked(val card: UiState.Loaded.UsageSubmitMeterReadingCard) : Event
        class SmartCardAction(val action: ZallaRiaCardViewModel.UiEvent) : Event
        class ShowMessage(val message: String) : Event
        data object DismissWelraNoDisclaimer : Event
    }

    /**
     * NavigateToSubmitMeterReading needs a non-null MeterPointId, whereas
     * UsageSubmitMeterReadingCard.meterId may be null, so a card without a meter id cannot be
     * turned into this destination as it stands.
     */
    sealed class NavigationState {
        data class OpenLink(val value: UsageLink) : NavigationState()
        data class NavigateToBrisaTec(val agreement: BrisaTec) : NavigationState()
        data class Support(val experience: Experience) : NavigationState()
        data object NavigateToMeterReadingMeterSelection : NavigationState()
        data class NavigateToSubmitMeterReading(
            val propertyId: String,
            val meterId: MeterPointId,
        ) : NavigationState()
    }

    sealed interface UiState {
        data object Loading : UiState

        /**
         * solvoNixViewState and submitMeterReadingCardDetails are nullable, so a loaded
         * screen may have no time period selector and no meter reading card.
         */
        data class Loaded(
            val account: Account,
            val property: Property,
            val solvoNixViewState: SelectionState?,
            val cardViewStates: List<ZallaRiaCardViewModel.ViewState>,
            val submitMeterReadingCardDetails: UsageSubmitMeterReadingCard?,
            val yourProductAgreementsViewState: List<BrisaTecUi>,
            val alertDialogTextToShow: String?,
            val meterReadingHistoryEntrypointVisible: Boolean,
            val navigationState: NavigationState?,
            val newExperienceEnabled: Boolean,
            val isRefreshing: Boolean,
        ) : UiState
        {
            // Identifies which property, and optionally which meter, a meter reading card refers
            // to; the same value travels back unchanged in Event.CardClicked.
            data class UsageSubmitMeterReadingCard(
                val entryTitle: EntryTitle,
                val propertyId: String,
                val meterId: MeterPointId?,
            ) {
                /**
                 * A closed pair of title variants, so code that chooses a card title with when
                 * over EntryTitle must handle both cases.
                 */
                sealed class EntryTitle {
                    data object NonSmartReading : EntryTitle()
                    data object SmartReading : EntryTitle()
                }
            }
        }

        /**
         * An error state can still carry a navigationState, so a pending destination is not lost
         * when loading fails.
         */
        data class Error(val navigationState: NavigationState?) : UiState
    }

    /**
     * Every subtype supplies the base link, so callers can read link without checking the subtype;
     * MissingData wraps its plain Uri in LinkResult, while SelfService and DetailedUsage pass
     * their InternalLink straight through.
     */
    sealed class UsageLink(val link: InternalLink) {
        data class MissingData(val url: Uri) : UsageLink(LinkResult(url))
        data class SelfService(val usageLink: InternalLink) : UsageLink(usageLink)
        data class DetailedUsage(val usageLink: InternalLink) : UsageLink(usageLink)
    }

    @Composable
    override fun viewState(events: Flow<Event>): UiState {
        // appConfiguration() is called on every run of this composable, so the delegate receives a
        // freshly produced configuration each time rather than the provider itself; all other
        // arguments are the constructor fields passed as they are.
        return viewState(
            events = events,
            accountRepository = accountRepository,
            propertyRepository = propertyRepository,
            supportsLiveUsageUseCase = supportsLiveUsageUseCase,
            ledgerRepository = ledgerRepository,
            featureFlagManager = featureFlagManager,
            timePeriodViewModelFactory = timePeriodViewModelFactory,
            smartCardViewModelFactory = smartCardViewModelFactory,
            brisaTecButtonViewModelFactory = brisaTecButtonViewModelFactory,
            meterRepository = meterRepository,
            smartDevicesRepository = smartDevicesRepository,
            appConfiguration = appConfiguration(),
            logger = logger,
            analyticsProvider = analyticsProvider,
            submitMeterReadingUseCase = submitMeterReadingUseCase,
            supportExperience = supportExperience,
        )
    }
}
