/*
 * Shows one device's charge history from a view model's state flow and sends every user action
 * back to it as a ViewModelEvent. The entry composable builds the view model from deviceId and
 * accountNumber, collects its ViewState and passes it to a scaffold, which picks loading, empty,
 * error or loaded content by the state's type. Loaded content is a lazy list of date sections of
 * session cards; tapping a card sends OnFindOutMore, and a loader item at the end sends OnLoadMore
 * with the page cursor while sessions.hasMore is true. Navigation is one-shot: a pending
 * NavigationState in the loaded state is acted on by an effect, which then sends
 * OnNavigationHandled so the view model can clear it.
 */
package app.chargehistory.compose

import android.annotation.SuppressLint
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ixralor.CoralCard
import app.ixralor.EmptyState
import app.device.control.DeviceControlCallbacks
import app.modifiers.appendIf
import app.mvi.composeViewModel
import app.fentania.R
import app.fentania.history.ChargeSession
import app.fentania.history.ChargeSessions
import app.flex.ui.ChargeHistoryUi.Group as ChargeSection
import app.tormevik.model.FentaNiaDeviceId
import app.flex.device.ChargeHistoryViewModel as FlexDeviceChargeHistoryViewModel
import app.flex.device.ChargeHistoryViewModel.NavigationState
import app.flex.device.ChargeHistoryViewModel.TabItem
import app.flex.device.ChargeHistoryViewModel.ViewModelEvent
import app.flex.device.ChargeHistoryViewModel.ViewState
import app.fentania.history.ChargeSessionType
import app.ui.actionrow.CoralButton
import app.ui.actionrow.IndicatorSize
import app.ui.actionrow.InfoContainer
import app.ui.actionrow.PublicLoadingIndicator
import coil.compose.rememberAsyncImagePainter
import coral.theme.CoralTheme
import coral.theme.contentColorFor
import coral.ui.CloseButton
import coral.ui.SegmentedControl
import datetimeformat.DateFormatOptions
import datetimeformat.DateFormatter
import kotlinx.datetime.LocalDate
import money.format.formatted

/**
 * "Flex Charge History" screen shows the user a detailed history of the charge sessions for their Smart Flex device.
 */
@Composable
fun FlexDeviceChargeHistoryScreen(
    accountNumber: String,
    deviceId: FentaNiaDeviceId,
    navigator: DeviceControlCallbacks
) {
    // The factory is supplied by composeViewModel, and this screen's deviceId and accountNumber
    // are passed to its create method.
    val viewModel = composeViewModel { factory: FlexDeviceChargeHistoryViewModel.ViewModelFactory ->
        factory.create(deviceId, accountNumber)
    }
    // remember keeps the same flow instance across recompositions, so collectAsState does not
    // resubscribe each time; collectAsState without an initial value takes the flow's current
    // value, so viewState always holds the latest ViewState.
    val viewStateFlow = remember { viewModel.viewState }
    val viewState by viewStateFlow.collectAsState()
    // A bound reference to this view model's onAction; every child reports user actions through
    // this one callback.
    val onEvent: (ViewModelEvent) -> Unit = viewModel::onAction

    // The scaffold is drawn for every state, while navigation is watched only when the state is
    // Loaded; leaving Loaded removes HandleNavigation from composition and cancels its effect.
    FlexDeviceChargeHistoryScaffold(
        state = viewState,
        onBack = navigator::goUp,
        onEvent = onEvent
    )

    (viewState as? ViewState.Loaded)?.let { loadedState ->
        HandleNavigation(
            navigationState = loadedState.navigationState,
            navigator = navigator,
            onHandled = { onEvent(ViewModelEvent.OnNavigationHandled) }
        )
    }
}

@SuppressLint("UnusedCrossfadeTargetStateParameter")
@Composable
private fun FlexDeviceChargeHistoryScaffold(
    state: ViewState,
    onBack: () -> Unit,
    onEvent: (ViewModelEvent) -> Unit
) {
    // navigationBarsPadding here and statusBarsPadding in TopBar keep the screen clear of both
    // system bars, and the padding the Scaffold passes to its content offsets that content below
    // the top bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = {
            TopBar(onBack = onBack)
        },
        containerColor = CoralTheme.colors.background,
        contentColor = CoralTheme.colors.onBackground,
        content = { padding ->
            ScreenScaffoldContent(
                state = state,
                modifier = Modifier.padding(padding),
                onEvent = onEvent
            )
        }
    )
}

@Composable
private fun ScreenScaffoldContent(
    state: ViewState,
    modifier: Modifier,
    onEvent: (ViewModelEvent) -> Unit
) {
    // The segmented control and the state content share one column with 16dp gaps, so the control
    // stays above whichever state is shown.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Placed before the when, so the tab row keeps its position when the state changes
            // between Loading, Loaded, Empty and Error.
            AnimatedStateContent(state, onEvent)

            // Loading fills the remaining space with an indicator, Empty shows a fixed message,
            // and Error offers a retry button that sends OnRetry to the view model.
            when (state) {
                is ViewState.Loading -> PublicLoadingIndicator(modifier = Modifier.fillMaxSize())
                is ViewState.Loaded -> {
                    LoadedContent(state, onEvent)
                }

                is ViewState.Empty -> EmptyState(
                    message = stringResource(R.string.charge_history_empty),
                    modifier = Modifier.fillMaxWidth()
                )

                is ViewState.Error -> InfoContainer(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.charge_history_error_title),
                    description = stringResource(R.string.charge_history_error_description),
                    action = CoralButton(
                        stringResource(R.string.retry),
                        onClick = { onEvent(ViewModelEvent.OnRetry) }
                    ),
                    icon = R.drawable.ic_error,
                    secondaryAction = null
                )
            }
        }
    }
}

@Composable
private fun AnimatedStateContent(
    state: ViewState,
    onEvent: (ViewModelEvent) -> Unit,
) {
    // The fade runs only when showsSegmentedControl flips, not on tab changes; the row reads
    // selectedTabItem from the outer state rather than the Crossfade value, so a row that is
    // fading out still shows the latest selection.
    Crossfade(targetState = state.showsSegmentedControl) { shouldShowSegmentControl ->
        if (shouldShowSegmentControl) {
            SegmentedControlRow(selected = state.selectedTabItem, onSelect = onEvent)
        }
    }
}

@Composable
private fun HandleNavigation(
    navigationState: NavigationState?,
    navigator: DeviceControlCallbacks,
    onHandled: () -> Unit
) {
    // Keyed on navigationState, the effect restarts only when a different value arrives. For
    // example, ShowFindOutMore(p) opens the problems view and reports back; the later null
    // restarts the effect, which does nothing and does not report.
    LaunchedEffect(navigationState) {
        when (navigationState) {
            is NavigationState.ShowFindOutMore -> {
                // The problems attached to the navigation state are handed to the navigator
                // unchanged.
                navigator.showProblems(navigationState.problems)
            }

            null -> {
                // no-op
            }
        }
        // Reporting back lets the view model clear navigationState. The effect runs once for each
        // new navigationState value.
        if (navigationState != null) {
            onHandled()
        }
    }
}

@Composable
private fun LoadedContent(
    state: ViewState.Loaded,
    onEvent: (ViewModelEvent) -> Unit,
) {
    // animateContentSize animates the list's size when sections or the loader item are added or
    // removed.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        LoadedLazyColumn(onEvent, state.sessionsList)
    }
}

private fun LazyListScope.LoadedLazyColumn(
    onEvent: (ViewModelEvent) -> Unit,
    sessions: ChargeSessions,
) {
    SessionItems(
        sessions = sessions,
        content = { section ->
            ChargeHistorySection(
                section = section,
                onEvent = onEvent
            )
        },
    )

    // The loader item exists only while more pages remain; once the view model reports hasMore as
    // false, the item and its effect leave composition.
    if (sessions.hasMore) {
        // A lazy list composes this item only when it is scrolled near the viewport, so its effect
        // starts then. Keyed by cursor, it sends one OnLoadMore for each new cursor; if the item
        // is scrolled away and back, it is composed again and sends the same cursor again.
        item {
            PublicLoadingIndicator(
                size = IndicatorSize.Small,
            )

            // Trigger load more when this item becomes visible
            LaunchedEffect(sessions.cursor) {
                onEvent(ViewModelEvent.OnLoadMore(sessions.cursor))
            }
        }
    }
}

private fun LazyListScope.SessionItems(
    sessions: ChargeSessions,
    content: @Composable (section: ChargeSection) -> Unit
) {
    // One lazy item for each section, looked up by index; with no key, items are tracked by
    // position.
    items(sessions.sections.size, key = null, contentType = { null }) { index ->
        content(sessions.sections[index])
    }
}

@Composable
private fun SectionHeader(date: LocalDate) {
    // focusable lets keyboard and accessibility focus stop on the date header, which is formatted
    // in the medium date style.
    Text(
        modifier = Modifier
            .padding(start = 4.dp)
            .focusable(),
        text = DateFormatter.formatLocalDate(date = date, dateStyle = DateFormatOptions.DateStyle.Medium),
        color = CoralTheme.colors.onBackground,
        textAlign = TextAlign.Start,
        style = CoralTheme.typography.label
    )
}

@Composable
private fun SegmentedControlRow(
    selected: TabItem,
    onSelect: (ViewModelEvent) -> Unit
) {
    val modifier = Modifier.fillMaxWidth()
    // One text segment is added for each TabItem entry, in declaration order, so segment index i
    // always stands for TabItem.entries[i]; the selected index and the click callback below both
    // rely on this mapping.
    val items = buildList {
        TabItem.entries.map {
            when (it) {
                TabItem.ALL -> add(
                    SegmentedControl.SegmentedControlItem.TextOnlySegment(
                        label = stringResource(R.string.charge_history_tab_all)
                    )
                )

                TabItem.HOME -> add(
                    SegmentedControl.SegmentedControlItem.TextOnlySegment(
                        label = stringResource(R.string.charge_history_tab_home)
                    )
                )

                TabItem.AWAY -> add(
                    SegmentedControl.SegmentedControlItem.TextOnlySegment(
                        label = stringResource(R.string.charge_history_tab_away)
                    )
                )
            }
        }
    }
    // selected is a non-null TabItem, so indexOf always finds it; the click handler maps the
    // tapped index back through the same entries list.
    val selectedIndex = TabItem.entries.indexOf(selected)
    SegmentedControl(
        items = items,
        selectedIndex = selectedIndex,
        modifier = modifier,
    ) { index ->
        onSelect(ViewModelEvent.OnSelectTabItem(TabItem.entries[index]))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(
    onBack: () -> Unit,
) {
    // isTraversalGroup makes screen readers visit the whole top bar as one group before moving on.
    val modifier = Modifier
        .statusBarsPadding()
        .fillMaxWidth()
        .semantics { isTraversalGroup = true }
    // traversalIndex 1f puts the close button after siblings at the default 0f, so the title is
    // read before the close button.
    TopAppBar(
        title = { Text(text = stringResource(R.string.charge_history_title)) },
        modifier = modifier,
        navigationIcon = {
            CloseButton(
                modifier = Modifier.semantics { traversalIndex = 1f },
                onClick = onBack,
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = CoralTheme.colors.background,
            actionIconContentColor = CoralTheme.colors.primary,
        ),
    )
}

@Composable
private fun ChargeHistorySection(
    modifier: Modifier = Modifier,
    section: ChargeSection,
    onEvent: (ViewModelEvent) -> Unit
) {
    // The section's date header comes first, then one card for each session, spaced 12dp apart;
    // every card's click sends OnFindOutMore for its own session.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        SectionHeader(section.date)
        section.sessions.forEach { session ->
            ChargeHistoryCard(
                session = session,
                onClick = { onEvent(ViewModelEvent.OnFindOutMore(session)) },
            )
        }
    }
}

@Composable
private fun ChargeHistoryCard(
    modifier: Modifier = Modifier,
    session: ChargeSession,
    onClick: () -> Unit,
) {
    // The accessibility text is built once and set on a merged node, so a screen reader announces
    // the whole card as a single element.
    val containerColor = CoralTheme.colors.surface
    val accessibleCardContent = accessibilityContent(session)
    // IntrinsicSize.Min sizes the card to the smallest height its content needs. The clickable
    // Button role is passed to appendIf with showsFindOutMore as the condition, while focusable is
    // applied to the card in every case.
    val cardModifier = modifier
        .height(IntrinsicSize.Min)
        .semantics(mergeDescendants = true) {
            contentDescription = accessibleCardContent
        }.appendIf(session.showsFindOutMore) {
            clickable(
                role = Role.Button,
                onClick = onClick,
            )
        }
        .focusable()
    CoralCard(
        modifier = cardModifier,
        containerColor = containerColor,
    ) {
        ChargeHistoryCardContent(
            session = session,
            modifier = modifier,
            containerColor = containerColor,
            onClick = onClick,
        )
    }
}

@Composable
private fun ChargeHistoryCardContent(
    session: ChargeSession,
    modifier: Modifier,
    containerColor: Color,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The card carries the merged description, so the row itself is hidden from accessibility
        Row(
            modifier = Modifier.clearAndSetSemantics {},
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ChargeImage(session)
            ChargeSummary(
                session = session,
                modifier = Modifier.weight(1f),
            )
            // A session with no amount shows no price text; when there is one, it is kept to a
            // single line.
            session.amount?.let { amount ->
                Text(
                    text = amount.formatted(),
                    color = CoralTheme.colors.onBackground,
                    maxLines = 1,
                    style = CoralTheme.typography.label
                )
            }
        }
        // Only sessions flagged showsFindOutMore get this button, and it calls the same onClick as
        // the card.
        if (session.showsFindOutMore) {
            // The button takes the card's surface colour with a 2dp primary border; disabled text
            // uses the content colour at 40% alpha.
            OutlinedButton(
                onClick = onClick,
                modifier = modifier.padding(start = 62.dp),
                shape = CoralTheme.shapes.small,
                colors = ButtonDefaults.buttonColors(
                    containerColor = containerColor,
                    contentColor = contentColorFor(containerColor),
                    disabledContentColor = contentColorFor(containerColor).copy(alpha = 0.4f),
                ),
                border = BorderStroke(2.dp, CoralTheme.colors.primary),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 2.dp),
            ) {
                Text(text = stringResource(R.string.charge_history_find_out_more))
            }
        }
    }
}

@Composable
private fun ChargeImage(session: ChargeSession) {
    // A 50dp square clipped to 4dp corners, with the border colour as the background behind the
    // image.
    val modifier = Modifier
        .size(50.dp)
        .clip(RoundedCornerShape(4.dp))
        .background(CoralTheme.colors.border)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // An UNKNOWN session shows an empty image over the box background. A PUBLIC session with
        // no publicSession passes a null URL to the async painter.
        val painter = if (session.type == ChargeSessionType.PUBLIC) {
            rememberAsyncImagePainter(session.publicSession?.operatorImageUrl)
        } else if (session.type == ChargeSessionType.UNKNOWN) {
            ColorPainter(Color.Transparent)
        } else {
            // PUBLIC and UNKNOWN are handled above, so only SMART and BOOST should reach here; any
            // other type throws UnsupportedOperationException.
            painterResource(
                when (session.type) {
                    ChargeSessionType.SMART -> R.drawable.ic_smart_charge
                    ChargeSessionType.BOOST -> R.drawable.ic_boost_charge
                    else -> throw UnsupportedOperationException()
                }
            )
        }
        // Crop fills the 50dp square. The description is null because the card's merged
        // description already covers the session.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The 20dp badge is aligned to the top-end corner, then offset 10dp right and 10dp up,
        // which is half its size in each direction.
        if (session.showsFindOutMore) {
            Image(
                painter = painterResource(R.drawable.ic_find_out_more_badge),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.TopEnd)
                    .offset(10.dp, (-10).dp),
            )
        }
    }
}

@Composable
private fun ChargeSummary(
    session: ChargeSession,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The title uses the label style and the description uses the body style, stacked 4dp
        // apart and taking the width the Row gives through weight(1f).
        Text(
            text = chargeTitle(session),
            color = CoralTheme.colors.onBackground,
            style = CoralTheme.typography.label,
        )
        Text(
            text = chargeDescription(session),
            color = CoralTheme.colors.onBackground,
            style = CoralTheme.typography.body,
        )
    }
}

@Composable
private fun chargeTitle(session: ChargeSession): String {
    // SMART and BOOST use localised titles. PUBLIC shows the public session's location, or "-"
    // when there is no publicSession or no location. UNKNOWN always shows "-".
    return when (session.type) {
        ChargeSessionType.SMART -> stringResource(R.string.charge_history_smart_charge)
        ChargeSessionType.BOOST -> stringResource(R.string.charge_history_boost_charge)
        ChargeSessionType.PUBLIC -> session.publicSession?.location ?: "-"
        ChargeSessionType.UNKNOWN -> "-"
    }
}

@Composable
private fun accessibilityContent(session: ChargeSession): String {
    // Joins title, summary, amount and the find-out-more label with single spaces, appending each
    // separator even when the next part is empty. For example, a SMART session with no amount and
    // no find-out-more gives the smart title, a space, the summary and then two more spaces.
    return buildString {
        append(chargeTitle(session))
        append(' ')
        append(accessibleChargeSummary(session))
        append(' ')
        append(session.amount?.formatted().orEmpty())
        append(' ')
        if (session.showsFindOutMore) {
            append(stringResource(R.string.charge_history_find_out_more))
        }
    }
}
