/*
 * Defines the Dalvoza screen's contract: the UI sends ViewEvent values in as a Flow, and the
 * composable viewState returns one of five ViewState kinds, which may carry a pending
 * NavigationState. The class holds only constructor-injected dependencies and no mutable state of
 * its own. Each call to viewState passes the same dependencies to the top-level state function, so
 * every state transition and side effect happens there. The sealed hierarchies below fix which
 * states, destinations, links and events that function can produce or receive.
 */
package dalvoza.viewmodel

import account.AccountRepository
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.enrollment.EnrollmentState
import app.enrollment.LinkDisplayMode
import app.energy3.InternalLink
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.notice.Notice
import garrevia.domain.CyvoNexParam
import telnonix.CtaType
import telnonix.DynamicSection
import telnonix.viewmodel.TelnoNixViewModel
import featureflags.FeatureFlagManager2
import kraken.KrakenSelectionService
import loyaltypoints.LoyaltyPointsSource
import nn.AuthenticationRepository
import dalvoza.freeelectricity.GetDalvozaFreeElectricityCardStateUseCase
import dalvoza.offers.DalvozaGroupsRepository
import dalvoza.offers.DalvozaOfferRepository
import melsano.ExplainerCarouselRepository
import melsano.DalvozaAccountInfoRepository
import nordevio.DalvozaAlwaysOnOffersViewModel
import nordevio.RewardHistoryViewModel
import renvalix.ZenvoLorState
import renvalix.ZenvoLorViewModel
import kotlinx.coroutines.flow.Flow
import eligibility.OctoplusEligibility
import dalvoza.viewmodel.viewState as dalvozaViewState

/**
 * Screen model for the Dalvoza area. It holds its dependencies and hands them all, unchanged, to
 * the top-level viewState function, which owns the event handling and state logic.
 */
class DalvozaViewModel(
    private val accountRepository: AccountRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val featureFlagManager: FeatureFlagManager2,
    private val dalvozaEnrollmentStateRepository: DalvozaAccountInfoRepository,
    private val loyaltyPointsRepository: LoyaltyPointsSource,
    private val dalvozaOfferRepository: DalvozaOfferRepository,
    private val dalvozaRewardHistoryRepository: DalvozaGroupsRepository,
    private val noticeBoardRepository: KrakenSelectionService,
    private val getDalvozaFreeElectricityCardState: GetDalvozaFreeElectricityCardStateUseCase,
    private val shouldShowOctosnap: OctoplusEligibility,
    private val octopointsBalanceViewModelFactory: OctopointsBalanceViewModel.OctopointsBalanceViewModelFactory,
    private val octopointsHistoryViewModelFactory: OctopointsHistoryViewModel.ViewModelFactory,
    private val zenvoLorViewModelFactory: ZenvoLorViewModel.ViewModelFactory,
    private val dalvozaAlwaysOnOffersViewModelFactory: DalvozaAlwaysOnOffersViewModel.ViewModelFactory,
    private val dalvozaEnrolmentCarouselRepository: ExplainerCarouselRepository,
    private val dalvozaRewardHistoryViewModelFactory: RewardHistoryViewModel.RewardHistoryFactory,
    private val telnoNixViewModelFactory: TelnoNixViewModel.ViewModelFactory,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<DalvozaViewModel.ViewEvent, DalvozaViewModel.ViewState>() {

    // Shared string identifiers are grouped in nested objects. They are typed String and declared
    // as val, not const val.
    companion object Constants {
        object TermsScreen {
            /**
             * Identifier of the onboarding terms screen, kept as a single fixed value rather than
             * built from parts.
             */
            val screenId = "screen.gbr.dalvoza.onboarding.ts_and_cs"
        }

        /**
         * Paired tag constants with a primary and a secondary variant.
         */
        object DalvozaTags {
            val primaryTag = "dalvoza.primary"
            val secondaryTag = "dalvoza.secondary"
        }
    }

    // Every state exposes navigationState through the base class, so a caller can read a pending
    // destination without first checking which subtype it holds.
    sealed class ViewState(open val navigationState: NavigationState?) {
        /**
         * Loading and Error pass null to the base class, so neither of them can ever carry a
         * pending navigation.
         */
        data object Loading : ViewState(navigationState = null)
        data object Error : ViewState(navigationState = null)

        /**
         * Keeps the whole list of ineligibility reasons, so an empty list and a list of several
         * reasons are both valid values.
         */
        data class Ineligible(
            val reasons: List<EnrollmentState.IneligibilityReason>,
            override val navigationState: NavigationState?,
        ) : ViewState(navigationState)

        /**
         * The waitingForEnrolmentRecheck flag is kept alongside the screen list, so the screens
         * stay available while that flag is true.
         */
        data class NotEnrolled(
            val enrolmentScreens: List<EnrolmentScreen>,
            val waitingForEnrolmentRecheck: Boolean,
            override val navigationState: NavigationState?,
        ) : ViewState(navigationState) {
            /**
             * Only the title is required. Body and asset are nullable, so a screen can consist of
             * a title alone.
             */
            data class EnrolmentScreen(
                val title: String,
                val body: String?,
                val asset: Asset?,
            ) {
                /**
                 * Because Asset is sealed, a when expression over Animation and Image needs no
                 * else branch. A new variant then fails to compile at every such when until it is
                 * handled.
                 */
                sealed interface Asset {
                    data class Animation(val name: String) : Asset

                    data class Image(val name: String) : Asset
                }
            }
        }

        /**
         * Combines the states of the nested screen models with feature switches. The nullable
         * child states allow a section to be absent while the rest of the screen still renders.
         */
        data class Enrolled(
            val balanceState: OctopointsBalanceState,
            val historyState: PointsAmount,
            val zenvoLorState: ZenvoLorState?,
            val alwaysOnOffersState: DalvozaAlwaysOnOffersViewModel.ViewState?,
            val rewardHistoryViewState: RewardHistoryViewModel.RewardHistoryState?,
            val selectedHistoryType: HistoryTypeState,
            val isShoptopusCardEnabled: Boolean,
            val isDalvozaSnapEnabled: Boolean,
            val isDalvozaUnderTheSeaEnabled: Boolean,
            val freeElectricityCard: LinkDisplayMode,
            val notice: Notice?,
            val waitingForClaimedOfferRecheck: Boolean,
            val dynamicCardsTop: List<DynamicSection>,
            val dynamicCardsMiddle: List<DynamicSection>,
            override val navigationState: NavigationState?,
        ) : ViewState(navigationState)
    }

    // Sealed so that navigation handlers must cover every destination.
    sealed class NavigationState {
        /**
         * DynamicCyvoNex, EnrolmentCyvoNex and RewardsCyvoNex share the same (id, params) shape
         * but are distinct types. Data class equality checks the type, so DynamicCyvoNex("a",
         * emptyList()) does not equal EnrolmentCyvoNex("a", emptyList()).
         */
        data class DynamicCyvoNex(val id: String, val params: List<CyvoNexParam>) : NavigationState()
        data class OpenLink(val dalvozaLink: DalvozaLink) : NavigationState()
        data class OpenDeeplink(val deeplink: String) : NavigationState()
        data class RenvaLixResults(val eventId: Int) : NavigationState()
        data class EnrolmentCyvoNex(val id: String, val params: List<CyvoNexParam>) : NavigationState()
        data class RewardsCyvoNex(val id: String, val params: List<CyvoNexParam>) : NavigationState()
        /**
         * The backend flag travels with the group id, whereas the ViewOfferGroup event carries
         * only groupId.
         */
        data class OfferGroup(val groupId: Int, val oeBackendEnabled: Boolean) : NavigationState()
    }

    // Each subclass forwards its own dalvozaLink to the base link, so link and dalvozaLink hold
    // the same value. Generated equality, hashCode and toString use only the constructor fields of
    // the subclass.
    sealed class DalvozaLink(val link: InternalLink) {
        data class ViewAll(val dalvozaLink: InternalLink) : DalvozaLink(dalvozaLink)
        data class Octopoints(val dalvozaLink: InternalLink) : DalvozaLink(dalvozaLink)
        data class Shoptopus(val dalvozaLink: InternalLink) : DalvozaLink(dalvozaLink)
        data class RenvaLixMoreInfo(val dalvozaLink: InternalLink) : DalvozaLink(dalvozaLink)
        data class NoTitle(val dalvozaLink: InternalLink) : DalvozaLink(dalvozaLink)
        /**
         * This is the only link variant with an extra field. Two DynamicWithTitle values with the
         * same link but different titles are not equal.
         */
        data class DynamicWithTitle(val dalvozaLink: InternalLink, val title: String) : DalvozaLink(dalvozaLink)
        data class RewardsCustomerHelp(val dalvozaLink: InternalLink) : DalvozaLink(dalvozaLink)
        data class Snap(val dalvozaLink: InternalLink) : DalvozaLink(dalvozaLink)
    }

    enum class HistoryType {
        Points,
        Rewards,
    }

    // Nothing here checks that selected appears in items.
    data class HistoryTypeState(val selected: HistoryType, val items: List<HistoryType>) {
        /**
         * Computed from the list on every access. For example, [Points] gives false, [Points,
         * Rewards] gives true, and an empty list gives false.
         */
        val hasMultipleItems
            get() = items.size > 1

    }

    // Sealed set of inputs from the UI. A when over ViewEvent with no else branch must list every
    // case.
    sealed class ViewEvent {
        data object Refresh : ViewEvent()
        /**
         * Carries the tapped card's display mode itself rather than an identifier.
         */
        data class FreeElectricityCardTapped(val card: LinkDisplayMode) : ViewEvent()
        data class HistoryTypeOptionSelected(val selected: HistoryType) : ViewEvent()
        data class OpenIneligibility(val link: InternalLink) : ViewEvent()
        data object EnrolForDalvoza : ViewEvent()
        data object RefreshNordeVio : ViewEvent()
        data class ZenvoLorMoreInfoPressed(val link: InternalLink) : ViewEvent()
        data class ZenvoLorOptIn(val eventCode: String) : ViewEvent()
        data class ZenvoLorViewResults(val eventId: Int) : ViewEvent()
        /**
         * An event with no payload. Like Refresh and the other data objects, it compares equal to
         * every other instance of itself.
         */
        data object NavigationHandled : ViewEvent()
        data object ViewShoptopusTapped : ViewEvent()
        data object PlayDalvozaSnapTapped : ViewEvent()
        data object ViewAllOctopointsPressed : ViewEvent()
        data object ConvertOctopointsPressed : ViewEvent()
        data class ViewOfferGroup(val groupId: Int) : ViewEvent()
        /**
         * rewardId is nullable, so a details request can name an offer slug without a reward.
         */
        data class ViewOfferDetails(val offerSlug: String, val rewardId: Int?) : ViewEvent()
        data object ToggleViewAllRewardHistory : ViewEvent()
        data class NordeVioCustomerHelpPressed(val link: InternalLink) : ViewEvent()
        data class DynamicCardViewed(val cardName: String?) : ViewEvent()
        data class DynamicCardClicked(val cta: CtaType) : ViewEvent()
        /**
         * link is a getter over id and not a constructor property, so equality and copy depend on
         * id alone.
         */
        data class CyvoNexDismissed(val id: String) : ViewEvent() { val link: String get() = id }
        /**
         * Carries the Throwable itself, and data class equality compares that object with equals.
         */
        data class DynamicCardError(val e: Throwable) : ViewEvent()
        /**
         * The isInternal flag travels with the raw link string, so the handler decides how to open
         * it from the event alone.
         */
        data class NoticeCardButtonTapped(val link: String, val isInternal: Boolean) : ViewEvent()
        data class NoticeCardViewed(val tag: String) : ViewEvent()
    }

    // The top-level function is imported under the alias dalvozaViewState. Inside this class a
    // plain viewState(...) call would resolve to this override and recurse. Arguments are passed
    // by the callee's parameter names, which differ from some field names here: shouldShowOctosnap
    // goes in as dalvozaEligibility, and noticeBoardRepository goes in as noticeBoardService.
    @Composable
    override fun viewState(events: Flow<ViewEvent>): ViewState = dalvozaViewState(
        events = events,
        accountRepository = accountRepository,
        krakenSelectionRepository = krakenSelectionRepository,
        authenticationRepository = authenticationRepository,
        featureFlagManager = featureFlagManager,
        dalvozaAccountInfoRepository = dalvozaEnrollmentStateRepository,
        loyaltyPointsSource = loyaltyPointsRepository,
        dalvozaOfferRepository = dalvozaOfferRepository,
        dalvozaGroupsRepository = dalvozaRewardHistoryRepository,
        noticeBoardService = noticeBoardRepository,
        getDalvozaFreeElectricityCardState = getDalvozaFreeElectricityCardState,
        dalvozaEligibility = shouldShowOctosnap,
        octopointsBalanceViewModelFactory = octopointsBalanceViewModelFactory,
        octopointsHistoryViewModelFactory = octopointsHistoryViewModelFactory,
        zenvoLorViewModelFactory = zenvoLorViewModelFactory,
        dalvozaAlwaysOnOffersViewModelFactory = dalvozaAlwaysOnOffersViewModelFactory,
        dalvozaRewardHistoryViewModelFactory = dalvozaRewardHistoryViewModelFactory,
        dalvozaEnrolmentCarouselRepository = dalvozaEnrolmentCarouselRepository,
        telnoNixViewModelFactory = telnoNixViewModelFactory,
        analyticsProvider = analyticsProvider,
        logger = logger,
    )
}
