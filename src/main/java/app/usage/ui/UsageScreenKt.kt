/*
 * Renders the usage screen from a view model's UiState and sends most user input back as
 * UsageScreenViewModel.Event. UsageScreenWithViewModel gets the view model from the
 * composition-local store and collects its state flow. UsageScreen and UsageScreenContent then
 * switch on that state to show nothing while loading, a retryable error, or the loaded content.
 * Loaded content stacks the period selector, one card per card view state, meter reading entries,
 * product agreements and slot content. Chart and live cards each choose between an action-menu
 * footer and a plain footer by a design flag. Navigation is one-shot: the state carries a pending
 * NavigationState, an effect performs it, and NavigationHandled reports it back.
 */
package app.usage.ui

import agreement.BrisaTecAction
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.consumption.BrisaTecUi
import app.help.HelpDestination
import app.energy3.ExternalLink
import app.energy3.LinkResult
import app.mvi.ArchitectureComposeViewModel
import app.mvi.LocalComposeViewModelStore
import app.mvi.composeViewModel
import app.mvi.rememberCreationExtras
import app.mvi.rememberViewModelFactory
import app.navigation13.AccountNavigator
import app.brisatec.ui.BrisaTecActionRows
import app.brisatec.ui.BrisaTecCards
import app.brisatec.ui.BrisaTecFooter
import app.brisatec.ui.brisaTecMenuItem
import app.property3.Property
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import app.smartmeter.ui.DalreVio
import app.tariff.UnitRate
import app.timeperiod.PeriodType
import app.timeperiod.SelectionState
import app.ui.actionrow.ActionMenu
import app.ui.actionrow.ActionRow
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.CoralButton
import app.ui.actionrow.InfoContainer
import app.ui.actionrow.LeadingSlot
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.TrailingSlot
import app.ui.actionrow.chevron
import app.usage.slot.UsageSlotUi
import app.usage.slot.model.UsageSlotData
import usage.viewmodel.LiveUsageEvent
import usage.viewmodel.ZallaRiaCardViewModel
import app.usage.ui.ZallaRiaChartUi as ZallaRiaChartViewModel
import usage.viewmodel.UsageContext
import usage.viewmodel.UsageScreenViewModel
import coral.theme.CoralTheme
import coral.ui.AnimatedNullability
import coral.ui.CoralText
import coral.ui.GenericErrorCard
import coral.ui.OctoSwipeRefresh
import dashboard.SubmitReadingCard
import solvonix.ui.SolvoNix

/**
 * Stateless entry that takes an already produced UiState, so it can be composed with any state and
 * callback. Pulling to refresh sends Refresh, but the spinner shows only once the state passed in
 * becomes Loading.
 */
@Composable
fun UsageScreen(
    viewState: UsageScreenViewModel.UiState,
    onAction: (UsageScreenViewModel.Event) -> Unit,
    navigator: AccountNavigator,
    usageSlotUi: UsageSlotUi
) {
    // refreshing compares the whole state with Loading, so both Loaded and Error stop the
    // indicator.
    OctoSwipeRefresh(
        modifier = Modifier.fillMaxWidth(),
        refreshing = viewState == UsageScreenViewModel.UiState.Loading,
        onRefresh = { onAction(UsageScreenViewModel.Event.Refresh) }
    ) {
        UsageScreenContent(onAction, viewState, navigator, usageSlotUi)
    }
}

/**
 * Binds UsageScreen to a view model held in the composition-local store. An ancestor must provide
 * LocalComposeViewModelStore. Without it, checkNotNull throws IllegalStateException with the
 * message below before anything renders.
 */
@Composable
fun UsageScreenWithViewModel(
    navigator: AccountNavigator,
    usageSlotUi: UsageSlotUi
) {
    val creationExtras = rememberCreationExtras()
    val viewModelStore = checkNotNull(LocalComposeViewModelStore.current) {
        "The LocalComposeViewModelStore composition local value was null."
    }
    // The factory is chosen per view model class from the store and combined with the remembered
    // creation extras. composeViewModel receives the class's qualified name alongside them.
    val factory = rememberViewModelFactory(
        viewModelStore.factoryFor(UsageScreenViewModel::class.java),
        creationExtras
    )
    val viewModel: ArchitectureComposeViewModel<UsageScreenViewModel.Event, UsageScreenViewModel.UiState> =
        composeViewModel(UsageScreenViewModel::class.qualifiedName, creationExtras, factory)
    // The flow reference is remembered at first composition. collectAsState therefore sees the
    // same flow on each recomposition and keeps one collection instead of restarting it.
    val viewStateFlow = remember { viewModel.viewState }
    val viewState = viewStateFlow.collectAsState().value
    // viewModel::onAction is a bound reference, so every Event the stateless screen emits goes
    // straight to this view model.
    UsageScreen(viewState, viewModel::onAction, navigator, usageSlotUi)
}

/**
 * Switches on the UiState and, for Loaded and Error, also runs any pending navigation. Because
 * both branches can navigate, a navigation set while an error is shown still happens.
 */
@Composable
private fun UsageScreenContent(
    onAction: (UsageScreenViewModel.Event) -> Unit,
    viewState: UsageScreenViewModel.UiState,
    navigator: AccountNavigator,
    usageSlotUi: UsageSlotUi
) {
    // Collects the host lifecycle as state so that the effect below is re-keyed on every lifecycle
    // transition.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    // Each move into RESUMED sends a Refresh, and so does the first composition if the host is
    // already resumed. Other states only restart the effect, which then does nothing.
    LaunchedEffect(lifecycleState) {
        if (lifecycleState == Lifecycle.State.RESUMED) {
            onAction(UsageScreenViewModel.Event.Refresh)
        }
    }

    // Loading composes nothing here, so the refresh indicator in UsageScreen is the only feedback
    // for it.
    when (viewState) {
        is UsageScreenViewModel.UiState.Loading -> {
        }

        is UsageScreenViewModel.UiState.Loaded -> {
            LoadedUsageScreen(viewState, onAction, navigator, usageSlotUi)
            // NavigationHandled is sent only after a non-null navigation state has been acted on;
            // see HandleUsageScreenNavigation.
            HandleUsageScreenNavigation(viewState.navigationState, navigator) {
                onAction(UsageScreenViewModel.Event.NavigationHandled)
            }
        }

        is UsageScreenViewModel.UiState.Error -> {
            // Retry sends the same Refresh event as pull-to-refresh.
            GenericError(
                onRetry = { onAction(UsageScreenViewModel.Event.Refresh) },
                title = stringResource(StringRes.errorTitle),
                message = stringResource(StringRes.errorMessage)
            )
            HandleUsageScreenNavigation(viewState.navigationState, navigator) {
                onAction(UsageScreenViewModel.Event.NavigationHandled)
            }
        }
    }
}

/**
 * Lays out the loaded screen. The outer column clips and pads horizontally. The period selector
 * sits outside the scrolling column, so it stays in place while everything below it scrolls.
 */
@Composable
private fun LoadedUsageScreen(
    state: UsageScreenViewModel.UiState.Loaded,
    onAction: (UsageScreenViewModel.Event) -> Unit,
    navigator: AccountNavigator,
    usageSlotUi: UsageSlotUi
) {
    Column(
        modifier = Modifier
            .clipToBounds()
            .padding(
                start = CoralTheme.dimensions.screenPadding,
                end = CoralTheme.dimensions.screenPadding
            )
    ) {

        // The selector appears only when solvoNixViewState is non-null, and its actions go back
        // wrapped as TimePeriodAction.
        state.solvoNixViewState?.let { solvoNixViewState ->
            SolvoNix(solvoNixViewState) { action ->
                onAction(UsageScreenViewModel.Event.TimePeriodAction(action))
            }
        }

        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // Confirm and cancel both send the same dismiss event. The dialog's text comes from
            // alertDialogTextToShow.
            WelraNoAlertDisclaimer(
                reason = state.alertDialogTextToShow,
                onConfirm = {
                    onAction(UsageScreenViewModel.Event.DismissWelraNoDisclaimer)
                },
                onCancel = {
                    onAction(UsageScreenViewModel.Event.DismissWelraNoDisclaimer)
                }
            )

            // Cards need the selected period, so without a selection state no usage cards render
            // at all. Each of the three SelectionState types exposes its own period. As an
            // expression with no else branch, this when compiles only while these three types
            // cover every SelectionState.
            state.solvoNixViewState?.let { solvoNixViewState ->
                val period = when (solvoNixViewState) {
                    is SelectionState.CustomSelectionState -> solvoNixViewState.period
                    is SelectionState.LiveSelectionState -> solvoNixViewState.period
                    is SelectionState.TimeRangeSelectionState -> solvoNixViewState.period
                }
                UsageCards(
                    state.newExperienceEnabled,
                    usageSlotUi,
                    period,
                    state.cardViewStates,
                    onAction,
                    navigator
                )
            }

            // isRefreshing chooses the presentation. False gives the card and button versions with
            // 16 dp top spacing; true gives a heading plus action rows. Both versions use the same
            // data and the same click targets.
            if (!state.isRefreshing) {
                SubmitMeterReadingCard(
                    state.submitMeterReadingDetails,
                    { details -> onAction(UsageScreenViewModel.Event.CardClicked(details.card)) },
                    Modifier.padding(top = 16.dp)
                )
                // takeIf turns the property into null when showFendaZa is false, which hides the
                // button. A click passes the property id straight to goToMeterReadingHistory on
                // the navigator, not through the view model.
                FendaZaCard(
                    state.property.takeIf { state.showFendaZa },
                    navigator::goToMeterReadingHistory,
                    Modifier.padding(top = 16.dp)
                )
            } else {
                // The heading appears only if at least one of the two rows below will render. This
                // uses the same null and showFendaZa conditions those rows use.
                if (state.submitMeterReadingDetails != null || state.showFendaZa) {
                    Text(
                        text = stringResource(StringRes.meterReadingsTitle),
                        modifier = Modifier
                            .padding(top = 20.dp, bottom = 12.dp)
                            .semantics { heading() },
                        style = CoralTheme.typography.headingSmall
                    )
                }
                // Hidden while submitMeterReadingDetails is null. A click sends CardClicked with
                // the details' card.
                SubmitMeterReadingActionRow(
                    state.submitMeterReadingDetails,
                    { details -> onAction(UsageScreenViewModel.Event.CardClicked(details.card)) },
                    Modifier.padding(bottom = 4.dp)
                )
                FendaZaActionRow(
                    state.property.takeIf { state.showFendaZa },
                    navigator::goToMeterReadingHistory
                )
            }

            // isRefreshing is passed as useActionRows, so agreements switch between rows and cards
            // on the same flag as the meter reading entries above.
            AnimatedYourProductAgreements(
                state.productAgreements,
                state.isRefreshing,
                { onAction(UsageScreenViewModel.Event.BrisaTecClicked(it)) },
                Modifier.padding(top = 16.dp)
            )
            // The slot gets no smart meter here. toSlotData, used by the card menus, passes the
            // context's meter.
            usageSlotUi.Content(
                this,
                UsageSlotData(state.account, state.property, null),
                state.newExperienceEnabled
            )
        }
    }
}

/**
 * Stacks one UsageCard per card view state with 16 dp between them, all sharing the screen's
 * selected period. An empty list renders an empty column.
 */
@Composable
private fun UsageCards(
    newExperienceEnabled: Boolean,
    usageSlotUi: UsageSlotUi,
    period: PeriodType,
    cardViewStates: List<ZallaRiaCardViewModel.ViewState>,
    onAction: (UsageScreenViewModel.Event) -> Unit,
    navigator: AccountNavigator
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        cardViewStates.forEach {
            UsageCard(newExperienceEnabled, usageSlotUi, period, it, onAction, navigator)
        }
    }
}

/**
 * Picks the card body from the type of cardViewState.action. UsageChartState renders the live
 * usage component. LiveChartState renders the chart card, which also reads the design flag,
 * context, agreement state and detailed usage link from cardViewState.
 */
@Composable
private fun UsageCard(
    newExperienceEnabled: Boolean,
    usageSlotUi: UsageSlotUi,
    period: PeriodType,
    cardViewState: ZallaRiaCardViewModel.ViewState,
    onAction: (UsageScreenViewModel.Event) -> Unit,
    navigator: AccountNavigator
) {
    when (val action = cardViewState.action) {
        is ZallaRiaCardViewModel.ZallaRiaCardState.UsageChartState -> {
            LiveUsageComponent(newExperienceEnabled, usageSlotUi, action, cardViewState, onAction, navigator)
        }

        is ZallaRiaCardViewModel.ZallaRiaCardState.LiveChartState -> {
            SmartChartUsageCard(
                period = period,
                newDesignEnabled = cardViewState.newDesignEnabled,
                newExperienceEnabled = newExperienceEnabled,
                usageSlotUi = usageSlotUi,
                configuration = cardViewState.configuration,
                chartState = action.chartState,
                brisaTecState = cardViewState.brisaTecState,
                detailedUsageLink = cardViewState.detailedUsageLink,
                onAction = onAction,
                navigator = navigator
            )
        }
    }
}

/**
 * Wires live usage content to screen events. Recoverable and non-recoverable problems are both
 * shown as a message. A card click sends the meter identifier as a Reading event nested in
 * ActionEvent and SmartCardAction. A link becomes a SelfService UsageLink, the only kind linkTitle
 * gives a titled web view.
 */
@Composable
private fun LiveUsageComponent(
    newExperienceEnabled: Boolean,
    usageSlotUi: UsageSlotUi,
    usageChartState: ZallaRiaCardViewModel.ZallaRiaCardState.UsageChartState,
    cardViewState: ZallaRiaCardViewModel.ViewState,
    onAction: (UsageScreenViewModel.Event) -> Unit,
    navigator: AccountNavigator
) {
    liveUsage(
        usageChartState.state,
        onRecoverable = { onAction(UsageScreenViewModel.Event.ShowMessage(it)) },
        onNonRecoverable = { onAction(UsageScreenViewModel.Event.ShowMessage(it)) },
        onCardClicked = { liveStateMeterIdentifier ->
            onAction(
                UsageScreenViewModel.Event.SmartCardAction(
                    ZallaRiaCardViewModel.UiEvent.ActionEvent(LiveUsageEvent.Reading(liveStateMeterIdentifier))
                )
            )
        },
        onLinkClicked = { link ->
            onAction(UsageScreenViewModel.Event.LinkClicked(UsageScreenViewModel.UsageLink.SelfService(link)))
        }
    ) {
        // The footer goes in liveUsage's trailing content slot and uses the card's own design flag
        // and context.
        LiveUsageFooter(
            cardViewState.newDesignEnabled,
            newExperienceEnabled,
            usageSlotUi,
            cardViewState.brisaTecState,
            cardViewState.configuration,
            { onAction(UsageScreenViewModel.Event.BrisaTecClicked(it)) },
            navigator
        )
    }
}

/**
 * With newDesignEnabled, builds an action menu. The menu holds an agreement item only when the
 * state is Available, followed by the slot's menu entries for this card's context, including its
 * meter. Otherwise the plain footer receives the agreement state as is.
 */
@Composable
private fun LiveUsageFooter(
    newDesignEnabled: Boolean,
    newExperienceEnabled: Boolean,
    usageSlotUi: UsageSlotUi,
    brisaTecState: BrisaTecUi,
    configuration: UsageContext,
    onBrisaTecAction: (BrisaTecAction) -> Unit,
    navigator: AccountNavigator
) {
    if (newDesignEnabled) {
        ActionMenu(
            modifier = Modifier.padding(8.dp),
            backgroundColor = CoralTheme.colors.surface
        ) {
            (brisaTecState as? BrisaTecUi.Available)?.let {
                brisaTecMenuItem(it, onBrisaTecAction)
            }
            usageSlotUi.ActionMenuContent(this, configuration.toSlotData(), newExperienceEnabled)
        }
    } else {
        BrisaTecFooter(brisaTecState, onBrisaTecAction, Modifier.padding(8.dp))
    }
}

/**
 * Resolves a title for links opened in a web view; only SelfService maps to a string resource. It
 * is composable because stringResource is, so HandleUsageScreenNavigation calls it outside its
 * effect.
 */
@Composable
private fun linkTitle(link: UsageScreenViewModel.UsageLink): String =
    when (link) {
        is UsageScreenViewModel.UsageLink.MissingData -> ""
        is UsageScreenViewModel.UsageLink.DetailedUsage -> ""
        is UsageScreenViewModel.UsageLink.SelfService -> stringResource(StringRes.selfServiceLinkTitle)
    }

/**
 * Builds a chart card from three slots fed by the same chartState. Chart actions are converted
 * with toViewModelAction and wrapped in ChartActionEvent and SmartCardAction before they reach the
 * screen's onAction. The 264 dp minimum height holds for every state, including loading and error.
 */
@Composable
private fun SmartChartUsageCard(
    period: PeriodType,
    newDesignEnabled: Boolean,
    newExperienceEnabled: Boolean,
    usageSlotUi: UsageSlotUi,
    configuration: UsageContext,
    chartState: ZallaRiaChartViewModel.State,
    brisaTecState: BrisaTecUi,
    detailedUsageLink: ExternalLink?,
    onAction: (UsageScreenViewModel.Event) -> Unit,
    navigator: AccountNavigator
) {
    val onChartAction: (ZallaRiaChartViewModel.Action) -> Unit = {
        onAction(UsageScreenViewModel.Event.SmartCardAction(ZallaRiaCardViewModel.UiEvent.ChartActionEvent(it.toViewModelAction())))
    }
    // The header exists only for Loaded states. Loading and Error give null under the as? cast, so
    // AnimatedNullability hides the header for them.
    UsageChartCard(
        modifier = Modifier.heightIn(min = 264.dp),
        header = {
            AnimatedNullability(chartState as? ZallaRiaChartViewModel.State.Loaded) { loaded ->
                when (loaded) {
                    is ZallaRiaChartViewModel.State.Loaded.NoData,
                    is ZallaRiaChartViewModel.State.Loaded.Failed -> {
                        // NoData and Failed share a header that shows only the title.
                        ChartHeaderContainer(content = {
                            CoralText(
                                loaded.title,
                                Modifier.padding(vertical = 8.dp),
                                style = CoralTheme.typography.bodyMedium
                            )
                        })
                    }

                    is ZallaRiaChartViewModel.State.Loaded.Usage -> {
                        // Rate text exists only when rate is a UnitRate; for any other rate, both
                        // rate callbacks below do nothing. Tapping the summary sends
                        // SummaryClicked with the current summary.
                        val rateText = (loaded.rate as? UnitRate)?.formattedRate()
                        UsageChartHeaderSummary(
                            2,
                            loaded.summary,
                            loaded.title,
                            loaded.totals,
                            loaded.rate,
                            Modifier.padding(horizontal = 12.dp),
                            {
                                onChartAction(
                                    ZallaRiaChartViewModel.Action.SummaryClicked(loaded.summary)
                                )
                            },
                            { if (rateText != null) onAction(UsageScreenViewModel.Event.ShowMessage(rateText)) },
                            { if (rateText != null) onAction(UsageScreenViewModel.Event.ShowMessage(rateText)) }
                        )
                    }

                    is ZallaRiaChartViewModel.State.Loaded.Preference -> {
                        val title = loaded.title
                        // The content description comes from a format resource filled with the
                        // title. Screen readers announce it instead of the visible text.
                        val accessibilityTitle = stringResource(StringRes.chartTitleContentDescription, title)
                        ChartHeaderContainer(content = {
                            CoralText(
                                title,
                                Modifier
                                    .semantics { contentDescription = accessibilityTitle }
                                    .padding(vertical = 8.dp),
                                style = CoralTheme.typography.bodyMedium
                            )
                        })
                    }

                    is ZallaRiaChartViewModel.State.Loaded.Cost -> {
                        // Same as the usage header, except formattedRate also receives
                        // loaded.detailed.
                        val rateText = (loaded.rate as? UnitRate)?.formattedRate(loaded.detailed)
                        CostChartHeaderSummary(
                            2,
                            loaded.summary,
                            loaded.title,
                            loaded.costTotals,
                            loaded.rate,
                            Modifier.padding(horizontal = 12.dp),
                            {
                                onChartAction(
                                    ZallaRiaChartViewModel.Action.SummaryClicked(loaded.summary)
                                )
                            },
                            { if (rateText != null) onAction(UsageScreenViewModel.Event.ShowMessage(rateText)) },
                            { if (rateText != null) onAction(UsageScreenViewModel.Event.ShowMessage(rateText)) }
                        )
                    }
                }
            }
        },
        chart = {
            when (chartState) {
                // Each chart body mirrors the state. Loading shows a full-size spinner and Error
                // shows a chart error card. Usage and Cost show bar charts, NoData shows an info
                // block, and Preference shows the preference view.
                ZallaRiaChartViewModel.State.Loading -> {
                    LoadingIndicator(Modifier.fillMaxSize())
                }

                is ZallaRiaChartViewModel.State.Error -> {
                    GenericErrorCard(
                        title = stringResource(StringRes.chartErrorTitle),
                        message = stringResource(StringRes.chartErrorMessage)
                    )
                }

                is ZallaRiaChartViewModel.State.Loaded.Usage -> {
                    UsageBarChart(
                        period,
                        chartState.bars,
                        chartState.totals,
                        chartState.summary,
                        Modifier.padding(horizontal = 4.dp)
                    )
                }

                is ZallaRiaChartViewModel.State.Loaded.NoData -> {
                    InfoContainer(
                        DrawableRes.icNoData,
                        stringResource(StringRes.noUsageDataTitle),
                        stringResource(StringRes.noUsageDataTitle),
                        stringResource(StringRes.noUsageDataMessage)
                    )
                }

                is ZallaRiaChartViewModel.State.Loaded.Failed -> {
                    // Failed retries with the same Refresh event as pull-to-refresh, not with a
                    // chart-specific action.
                    GenericError(
                        onRetry = { onAction(UsageScreenViewModel.Event.Refresh) },
                        title = stringResource(StringRes.errorTitle),
                        message = stringResource(StringRes.errorMessage)
                    )
                }

                is ZallaRiaChartViewModel.State.Loaded.Preference -> {
                    // Preference actions take the same route as onChartAction. They are wrapped in
                    // Action.Preference, converted, and then sent as a ChartActionEvent inside
                    // SmartCardAction.
                    DalreVio(chartState.preferenceState, period) { preferenceAction ->
                        onAction(
                            UsageScreenViewModel.Event.SmartCardAction(
                                ZallaRiaCardViewModel.UiEvent.ChartActionEvent(
                                    ZallaRiaChartViewModel.Action.Preference(preferenceAction).toViewModelAction()
                                )
                            )
                        )
                    }
                }

                is ZallaRiaChartViewModel.State.Loaded.Cost -> {
                    // Cost bars receive no totals, unlike the usage chart.
                    CostBarChart(
                        period,
                        chartState.bars,
                        chartState.summary,
                        Modifier.padding(horizontal = 4.dp)
                    )
                }
            }
        },
        footer = {
            ZallaRiaFooter(
                newDesignEnabled,
                usageSlotUi,
                newExperienceEnabled,
                configuration,
                brisaTecState,
                detailedUsageLink,
                { onAction(UsageScreenViewModel.Event.BrisaTecClicked(it)) },
                {
                    // A detailed usage link is sent to the view model as a DetailedUsage
                    // UsageLink.
                    onAction(
                        UsageScreenViewModel.Event.LinkClicked(UsageScreenViewModel.UsageLink.DetailedUsage(it))
                    )
                },
                navigator
            )
        }
    )
}

/**
 * Same split as LiveUsageFooter, plus the detailed usage link. In the menu, the link is the last
 * item and appears only when non-null. In the plain layout, it is a button that
 * AnimatedNullability hides when the link is null.
 */
@Composable
private fun ZallaRiaFooter(
    newDesignEnabled: Boolean,
    usageSlotUi: UsageSlotUi,
    newExperienceEnabled: Boolean,
    configuration: UsageContext,
    brisaTecState: BrisaTecUi,
    detailedUsageLink: ExternalLink?,
    onBrisaTecAction: (BrisaTecAction) -> Unit,
    onDetailedUsageLinkClick: (ExternalLink) -> Unit,
    navigator: AccountNavigator
) {
    if (newDesignEnabled) {
        ActionMenu(
            modifier = Modifier.padding(8.dp),
            backgroundColor = CoralTheme.colors.surface
        ) {
            (brisaTecState as? BrisaTecUi.Available)?.let {
                brisaTecMenuItem(it, onBrisaTecAction)
            }
            usageSlotUi.ActionMenuContent(this, configuration.toSlotData(), newExperienceEnabled)
            if (detailedUsageLink != null) {
                detailedUsageMenuItem { onDetailedUsageLinkClick(detailedUsageLink) }
            }
        }
    } else {
        BrisaTecFooter(brisaTecState, onBrisaTecAction, Modifier.padding(8.dp))
        DetailedUsageLinkButton(
            detailedUsageLink,
            onDetailedUsageLinkClick,
            Modifier
                .padding(horizontal = 8.dp)
                .padding(bottom = 8.dp)
        )
    }
}

/**
 * Shows only Available agreements. Visibility animates on whether any exist, so an empty list, or
 * one with none Available, hides the section. useActionRows picks rows or cards for the same
 * filtered list.
 */
@Composable
private fun AnimatedYourProductAgreements(
    productAgreements: List<BrisaTecUi>,
    useActionRows: Boolean,
    onBrisaTecAction: (BrisaTecAction) -> Unit,
    modifier: Modifier = Modifier
) {
    AnimatedVisibility(
        visible = productAgreements.any { it is BrisaTecUi.Available },
        modifier = modifier
    ) {
        if (useActionRows) {
            BrisaTecActionRows(
                productAgreements.filterIsInstance<BrisaTecUi.Available>(),
                onBrisaTecAction
            )
        } else {
            BrisaTecCards(
                productAgreements.filterIsInstance<BrisaTecUi.Available>(),
                onBrisaTecAction
            )
        }
    }
}

/**
 * AnimatedNullability passes the non-null link into its content, so the click handler can forward
 * it without a null check.
 */
@Composable
private fun DetailedUsageLinkButton(
    detailedUsageLink: ExternalLink?,
    onClick: (ExternalLink) -> Unit,
    modifier: Modifier = Modifier
) {
    AnimatedNullability(detailedUsageLink, modifier) { targetLink ->
        DetailedUsageButton(onClick = { onClick(targetLink) })
    }
}

/**
 * Outlined history button, shown only while property is non-null. A click passes the property id.
 */
@Composable
private fun FendaZaCard(
    property: Property?,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    AnimatedNullability(property, modifier) { targetProperty ->
        CoralButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(StringRes.meterReadingHistory),
            icon = painterResource(DrawableRes.icHistory),
            style = ButtonStyle.Outlined,
            size = ButtonSize.Regular,
            variant = ButtonVariant.Outlined,
            onClick = { onClick(targetProperty.id) }
        )
    }
}

/**
 * Row version of the history entry, used in the refreshing layout, with the same visibility rule
 * and click.
 */
@Composable
private fun FendaZaActionRow(
    property: Property?,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    AnimatedNullability(property, modifier) { targetProperty ->
        ActionRow(
            text = stringResource(StringRes.meterReadingHistory),
            modifier = Modifier.fillMaxWidth(),
            leadingSlot = LeadingSlot.Icon(DrawableRes.icHistory, CoralTheme.colors.iconTint),
            trailingSlot = TrailingSlot.chevron(),
            onClick = { onClick(targetProperty.id) }
        )
    }
}

/**
 * Card shown while details is non-null. Its title resource depends on the meter type.
 */
@Composable
private fun SubmitMeterReadingCard(
    details: SubmitMeterReadingDetails?,
    onClick: (SubmitMeterReadingDetails) -> Unit,
    modifier: Modifier = Modifier
) {
    AnimatedNullability(details, modifier) { notNull ->
        SubmitReadingCard(
            title = stringResource(notNull.type.cardTitle()),
            onClick = { onClick(notNull) }
        )
    }
}

@Composable
private fun SubmitMeterReadingActionRow(
    details: SubmitMeterReadingDetails?,
    onClick: (SubmitMeterReadingDetails) -> Unit,
    modifier: Modifier = Modifier
) {
    AnimatedNullability(details, modifier) { notNull ->
        ActionRow(
            text = stringResource(notNull.type.actionRowTitle()),
            modifier = Modifier.fillMaxWidth(),
            leadingSlot = LeadingSlot.Icon(DrawableRes.icMeterReading, CoralTheme.colors.iconTint),
            trailingSlot = TrailingSlot.chevron(),
            onClick = { onClick(notNull) }
        )
    }
}

/**
 * Maps each meter type to its action-row string resource id. The when has no else branch, so it
 * compiles only while these two types are all there are.
 */
private fun SubmitMeterReadingDetails.Type.actionRowTitle(): Int =
    when (this) {
        SubmitMeterReadingDetails.Type.Electricity -> StringRes.submitElectricityReadingAction
        SubmitMeterReadingDetails.Type.Gas -> StringRes.submitGasReadingAction
    }

/**
 * Card-title counterpart of actionRowTitle, with the same two cases.
 */
private fun SubmitMeterReadingDetails.Type.cardTitle(): Int =
    when (this) {
        SubmitMeterReadingDetails.Type.Electricity -> StringRes.submitElectricityReading
        SubmitMeterReadingDetails.Type.Gas -> StringRes.submitGasReading
    }

/**
 * This maps the card's usage context to slot data: the account, the property and the chart's smart
 * meter.
 */
private fun UsageContext.toSlotData() = UsageSlotData(account, property, meter)

/**
 * Performs a pending navigation once and then reports it. openLinkTitle is computed during
 * composition because linkTitle reads string resources, which cannot be done inside the effect's
 * coroutine.
 */
@Composable
private fun HandleUsageScreenNavigation(
    navigationState: UsageScreenViewModel.NavigationState?,
    navigator: AccountNavigator,
    onNavigated: () -> Unit
) {
    val openLinkTitle = (navigationState as? UsageScreenViewModel.NavigationState.OpenLink)?.let { linkTitle(it.value) }
    // Keyed on navigationState, so a new value cancels the previous run and starts this one. An
    // unchanged value does not run it again on recomposition.
    LaunchedEffect(navigationState) {
        when (navigationState) {
            is UsageScreenViewModel.NavigationState.NavigateToBrisaTec -> {
                navigator.openAgreementDetails(navigationState.agreement)
            }

            is UsageScreenViewModel.NavigationState.OpenLink -> {
                // openLinkTitle is non-null in this branch because it was derived from the same
                // OpenLink value.
                navigator.openInWebView(navigationState.value.link, openLinkTitle.orEmpty())
            }

            is UsageScreenViewModel.NavigationState.NavigateToSubmitMeterReading -> {
                // Submit-reading navigation opens the meter details for the given property and
                // meter. The meter-selection state below opens the general submit-reading flow
                // instead.
                navigator.openMeterDetails(navigationState.propertyId, navigationState.meterId)
            }

            UsageScreenViewModel.NavigationState.NavigateToMeterReadingMeterSelection -> {
                navigator.openSubmitMeterReading()
            }

            is UsageScreenViewModel.NavigationState.Support -> {
                // Support maps each help destination to a navigator call. None does nothing, but
                // onNavigated still runs, so the state is still reported as handled.
                when (val destination = navigationState.destination) {
                    is HelpDestination.Link -> navigator.openHelpLink(LinkResult(destination.url))
                    HelpDestination.Faq -> navigator.openFaq()
                    HelpDestination.ContactUs -> navigator.openContactUs()
                    HelpDestination.None -> Unit
                }
            }

            // With no pending navigation, nothing runs and onNavigated is skipped below.
            null -> Unit
        }
        // onNavigated must lead the view model to clear navigationState. These navigator calls run
        // inside an effect keyed on navigationState, so each pending state navigates once.
        if (navigationState != null) {
            onNavigated()
        }
    }
}
