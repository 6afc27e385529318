/*
 * Turns DalvozaViewModel view events into a single pending NavigationState held in a shared
 * MutableState. Each event writes one destination, does nothing, or, for NavigationHandled, clears
 * the state to null. Events the when does not match, and BackendAction kinds it does not list, are
 * ignored. Several branches first build a link from the account and the authentication or
 * selection repositories. When that builder returns null, the branch leaves the current state
 * untouched instead of clearing it. A later write replaces an earlier destination that has not yet
 * been handled.
 */
package dalvoza.viewmodel

import account.model.Account
import androidx.compose.runtime.MutableState
import app.energy3.ExternalLink
import app.energy3.LinkResult
import app.enrollment.LinkDisplayMode
import app.kraken.selection.KrakenSelectionRepository
import app.links.LinkUri
import nn.AuthenticationRepository
import garrevia.domain.AccountParams
import garrevia.domain.BackendAction
import garrevia.domain.CyvoNexParam
import kotlinx.coroutines.flow.FlowCollector
import dalvoza.viewmodel.DalvozaViewModel.NavigationState
import dalvoza.viewmodel.DalvozaViewModel.DalvozaLink
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.ConvertOctopointsPressed
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.DynamicCardClicked
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.EnrolForDalvoza
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.FreeElectricityCardTapped
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.NavigationHandled
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.NoticeCardButtonTapped
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.NordeVioCustomerHelpPressed
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.OpenIneligibility
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.PlayDalvozaSnapTapped
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.ZenvoLorMoreInfoPressed
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.ZenvoLorViewResults
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.ViewAllOctopointsPressed
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.ViewOfferDetails
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.ViewOfferGroup
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.ViewShoptopusTapped
import melsano.DalvozaAccountInfoRepository
import nordevio.GroupedOfferSelectionViewModel

/**
 * The account supplies the number sent as a screen parameter and is the receiver for the Snap
 * link. oeBackendEnabled is only forwarded with offer-group navigation, and the repositories are
 * only handed to the link builders.
 */
internal class NavigationEventCollector(
    private val navigationState: MutableState<NavigationState?>,
    private val account: Account,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val oeBackendEnabled: Boolean,
    private val dalvozaAccountInfoRepository: DalvozaAccountInfoRepository
) : FlowCollector<ViewEvent> {
    /**
     * Each branch performs at most one write to navigationState, and the early returns leave emit
     * without touching it.
     */
    override suspend fun emit(value: ViewEvent) {
        when (value) {
            // Enrolment opens the terms screen by its id, passing the account number under the
            // shared account key as the only parameter.
            EnrolForDalvoza -> {
                navigationState.value =
                    NavigationState.EnrolmentCyvoNex(
                        DalvozaViewModel.Constants.TermsScreen.screenId,
                        listOf(
                            CyvoNexParam(
                                AccountParams.accountNumberKey,
                                account.number,
                            ),
                        ),
                    )
            }

            // The elvis return leaves emit entirely when no Snap link can be built, so the
            // previous navigation state stays as it was.
            PlayDalvozaSnapTapped -> {
                val snapLink =
                    account.getDalvozaSnapWebLink(
                        authenticationRepository,
                        dalvozaAccountInfoRepository
                    ) ?: return
                navigationState.value =
                    NavigationState.OpenLink(
                        DalvozaViewModel.DalvozaLink.Snap(
                            snapLink,
                        ),
                    )
            }

            is ViewAllOctopointsPressed -> {
                // Both octopoints events build their link from the selection and authentication
                // repositories. A null result returns early, so pressing the button then changes
                // nothing.
                val octopointsLink =
                    buildOctopointsLink(krakenSelectionRepository, authenticationRepository)
                        ?: return
                navigationState.value =
                    NavigationState.OpenLink(
                        DalvozaViewModel.DalvozaLink.ViewAll(
                            octopointsLink,
                        ),
                    )
            }

            is ConvertOctopointsPressed -> {
                // This builds the same link as ViewAllOctopointsPressed. Only the DalvozaLink
                // wrapper differs.
                val octopointsLink =
                    buildOctopointsLink(krakenSelectionRepository, authenticationRepository)
                        ?: return
                navigationState.value =
                    NavigationState.OpenLink(
                        DalvozaViewModel.DalvozaLink.Octopoints(
                            octopointsLink,
                        ),
                    )
            }

            is OpenIneligibility -> {
                // The ineligibility link arrives ready-made in the event and is opened without a
                // title, with no parsing or authentication step.
                navigationState.value =
                    NavigationState.OpenLink(
                        DalvozaViewModel.DalvozaLink.NoTitle(
                            value.link,
                        ),
                    )
            }

            is NoticeCardButtonTapped -> {
                // isInternal decides how the same raw string is wrapped. True parses it into a
                // LinkResult and false into an ExternalLink, both through LinkUri.parse. For
                // example, a tapped button with isInternal false produces
                // NoTitle(ExternalLink(parsed link)).
                navigationState.value =
                    NavigationState.OpenLink(
                        DalvozaViewModel.DalvozaLink.NoTitle(
                            if (value.isInternal) {
                                LinkResult(LinkUri.parse(value.link))
                            } else {
                                ExternalLink(LinkUri.parse(value.link))
                            },
                        ),
                    )
            }

            is NordeVioCustomerHelpPressed -> {
                navigationState.value =
                    NavigationState.OpenLink(
                        DalvozaViewModel.DalvozaLink.RewardsCustomerHelp(
                            value.link,
                        ),
                    )
            }

            is ZenvoLorMoreInfoPressed -> {
                navigationState.value =
                    NavigationState.OpenLink(
                        DalvozaViewModel.DalvozaLink.RenvaLixMoreInfo(
                            value.link,
                        ),
                    )
            }

            is ZenvoLorViewResults ->
                navigationState.value =
                    NavigationState.RenvaLixResults(
                        value.eventId,
                    )

            is ViewOfferDetails ->
                navigationState.value =
                    NavigationState.RewardsCyvoNex(
                        id = GroupedOfferSelectionViewModel.Companion.ScreenName.screenName,
                        params =
                            listOfNotNull(
                                CyvoNexParam(
                                    AccountParams.accountNumberKey,
                                    account.number,
                                ),
                                CyvoNexParam("params.offer.slug", value.offerSlug),
                                value.rewardId?.let {
                                    // A null rewardId makes this let yield null, which
                                    // listOfNotNull drops, so the screen then gets only the
                                    // account number and the offer slug. Otherwise the id goes
                                    // through toInt() before toString(), so the parameter is
                                    // written as whole-number text.
                                    CyvoNexParam(
                                        "params.reward.id",
                                        it.toInt().toString(),
                                    )
                                },
                            ),
                    )

            is ViewOfferGroup ->
                navigationState.value =
                    NavigationState.OfferGroup(
                        value.groupId,
                        oeBackendEnabled,
                    )

            // The Shoptopus link is built from the account number plus both repositories. When it
            // is null, emit returns and nothing is opened.
            ViewShoptopusTapped -> {
                val shoptopusLink = getShoptopusLink(
                    account.number,
                    krakenSelectionRepository,
                    authenticationRepository
                ) ?: return
                navigationState.value = NavigationState.OpenLink(DalvozaLink.Shoptopus(shoptopusLink))
            }

            is FreeElectricityCardTapped -> {
                // Every card mode other than DO_NOT_SHOW opens the free-electricity URL, wrapped
                // as a LinkResult without a title. DO_NOT_SHOW leaves the state unchanged, and the
                // mode never changes which URL is used.
                if ((value.card == LinkDisplayMode.DO_NOT_SHOW).not()) {
                    navigationState.value =
                        NavigationState.OpenLink(
                            DalvozaViewModel.DalvozaLink.NoTitle(
                                LinkResult(getFreeElectricityUrl())
                            )
                        )
                }
            }

            is DynamicCardClicked ->
                when (val action = value.cta.action) {
                    is BackendAction.CyvoNex ->
                        navigationState.value =
                            NavigationState.DynamicCyvoNex(
                                action.screenId.id,
                                action.params,
                            )

                    is BackendAction.OpenDeeplink ->
                        navigationState.value =
                            NavigationState.OpenDeeplink(
                                action.link,
                            )

                    is BackendAction.OpenLink ->
                        navigationState.value =
                            NavigationState.OpenLink(
                                DalvozaViewModel.DalvozaLink.NoTitle(
                                    action.link,
                                ),
                            )

                    is BackendAction.OpenAuthenticatedLink -> {
                        // Authenticated links are assembled from the action's domain, path and url
                        // together with the authentication repository. Only a non-null result is
                        // opened, titled with action.title. Otherwise the branch falls through and
                        // the previous state remains.
                        val webLink =
                            createWebLink(
                                action.domain,
                                action.path,
                                action.url,
                                authenticationRepository,
                            )
                        if (webLink != null) {
                            navigationState.value =
                                NavigationState.OpenLink(
                                    DalvozaViewModel.DalvozaLink.DynamicWithTitle(
                                        webLink,
                                        action.title,
                                    ),
                                )
                        }
                    }
                    else -> Unit
                }

            NavigationHandled -> {
                // Clearing to null marks the pending navigation as consumed, so the next
                // navigation event starts from an empty state.
                navigationState.value = null
            }

            else -> Unit
        }
    }
}
