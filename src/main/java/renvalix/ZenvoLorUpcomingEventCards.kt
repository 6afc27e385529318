/*
 * Shows an event card in one of three variants (in progress, not opted in, opted in), each built
 * from a state object and drawn by one shared private card. Each public variant formats its time
 * values with getPeriod, and for upcoming events also with getDay and formatDuration. It puts
 * those values into a string resource and passes the full string plus each value to highlight, so
 * the value it inserts is the same one it marks. The private card shows a logo, cross-fading text
 * and a row with an opt-in pill and a More info button. It sends clicks out only through onEvent:
 * PreferenceData with the state's code from the opt-in pill, and OpenLink when a link exists.
 */
package renvalix

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ixralor.StandardCardSurface
import app.modifiers.highlight
import coral.theme.CoralTheme
import coral.ui.pillButton

/**
 * In-progress variant: only the period goes into the text. It passes isOptedIn = true, so the
 * opted-in pill appears and cardState is never read. It passes no primary, so the default no-op is
 * used.
 */
@Composable
fun ZenvoLorInProgressCard(
    state: RenvaLixState.InProgress,
    modifier: Modifier = Modifier,
    onEvent: (ZenvoLorEvent) -> Unit = { },
) {
    val time = getPeriod(state.startAt, state.endAt)
    // The same time value is the format argument and the highlight target, so the text to
    // highlight matches the inserted text character for character.
    val string = stringResource(
        R.string.saving_sessions_in_progress_text,
        time,
    )
    val annotatedString =
        buildAnnotatedString {
            append(string)
            highlight(string, time)
        }
    RenvaLixUpcomingEventCard(
        annotatedString,
        isOptedIn = true,
        cardState = CardState.Disabled,
        modifier = modifier,
        secondary = { state.moreInfoLink?.let { onEvent(ZenvoLorEvent.OpenLink(it)) } },
    )
}

/**
 * Not-opted-in variant: of the three cards, only this one wires primary, sending PreferenceData
 * with state.code when the enabled opt-in pill is tapped.
 */
@Composable
fun ZenvoLorNotOptedInCard(
    state: RenvaLixState.NotOptedIn,
    modifier: Modifier = Modifier,
    onEvent: (ZenvoLorEvent) -> Unit = { },
) {
    val dayTxt = getDay(state.startAt, state.timeZone)
    val durationTxt = formatDuration(state.duration)
    val time = getPeriod(state.startAt, state.endAt)
    // Ineligible states show a fixed message with no format arguments in place of the day,
    // duration and period text.
    val string =
        if (state.ineligible) {
            stringResource(R.string.saving_sessions_ineligible_text)
        } else {
            stringResource(
                R.string.saving_sessions_upcoming_event_text,
                dayTxt,
                durationTxt,
                time,
            )
        }
    val annotatedString =
        buildAnnotatedString {
            append(string)
            highlight(string, dayTxt)
            highlight(string, durationTxt)
            highlight(string, time)
        }
    // isLoading is checked before ineligible, so a state that is both loading and ineligible gives
    // Disabled: the opt-in pill shows greyed out rather than being hidden.
    val cardState =
        when {
            state.isLoading -> CardState.Disabled
            state.ineligible -> CardState.Hidden
            else -> CardState.Enabled
        }
    RenvaLixUpcomingEventCard(
        annotatedString,
        isOptedIn = false,
        primary = { onEvent(ZenvoLorEvent.PreferenceData(state.code)) },
        cardState = cardState,
        modifier = modifier,
        secondary = { state.moreInfoLink?.let { onEvent(ZenvoLorEvent.OpenLink(it)) } },
    )
}

/**
 * Opted-in variant: same text as an eligible not-opted-in card, but isOptedIn = true swaps the
 * opt-in pill for the opted-in pill. The Disabled cardState is then never read.
 */
@Composable
fun ZenvoLorOptedInCard(
    state: RenvaLixState.OptedIn,
    modifier: Modifier = Modifier,
    onEvent: (ZenvoLorEvent) -> Unit = { },
) {
    val dayTxt = getDay(state.startAt, state.timeZone)
    val durationTxt = formatDuration(state.duration)
    val time = getPeriod(state.startAt, state.endAt)
    val string = stringResource(
        R.string.saving_sessions_upcoming_event_text,
        dayTxt,
        durationTxt,
        time,
    )
    val annotatedString =
        buildAnnotatedString {
            append(string)
            highlight(string, dayTxt)
            highlight(string, durationTxt)
            highlight(string, time)
        }
    RenvaLixUpcomingEventCard(
        annotatedString,
        isOptedIn = true,
        cardState = CardState.Disabled,
        modifier = modifier,
        secondary = { state.moreInfoLink?.let { onEvent(ZenvoLorEvent.OpenLink(it)) } },
    )
}

// primary is the opt-in action, secondary opens the more-info link.
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun RenvaLixUpcomingEventCard(
    text: AnnotatedString,
    isOptedIn: Boolean,
    cardState: CardState,
    modifier: Modifier = Modifier,
    primary: () -> Unit = { },
    secondary: () -> Unit = { },
) =
    StandardCardSurface(
        modifier = modifier,
    ) {
        // The surface background and 16dp padding sit inside StandardCardSurface, with an 8dp gap
        // between the logo, the text and the button row.
        Column(
            Modifier.fillMaxWidth().background(color = CoralTheme.colors.surface).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Image(
                painterResource(R.drawable.saving_sessions_logo),
                stringResource(R.string.saving_sessions_logo_content_description),
                modifier = Modifier.width(225.dp).height(22.dp),
            )
            // Keyed on the annotated text: when it changes, the old and new text fade out and in
            // at the same time, each over 3000 ms.
            AnimatedContent(
                text,
                transitionSpec = {
                    fadeIn(tween(3000)).togetherWith(fadeOut(tween(3000)))
                },
                label = "animatedRenvaLixEventCardText",
            ) { text ->
                Text(text, overflow = TextOverflow.Ellipsis)
            }

            // FlowRow moves More info onto a new line when the pill and button don't fit side by
            // side.
            FlowRow {
                // Keyed on isOptedIn, so a change of opt-in status within this card fades one pill
                // out and the other in, each over 3000 ms.
                AnimatedContent(
                    isOptedIn,
                    transitionSpec = {
                        fadeIn(tween(3000)).togetherWith(fadeOut(tween(3000)))
                    },
                    label = "animatedRenvaLixEventCardOptInButton",
                ) { optedIn ->
                    if (optedIn) {
                        // This pill gets no onClick, and cardState is ignored in this branch.
                        pillButton(
                            text = stringResource(R.string.saving_sessions_opted_in),
                            textColor = CoralTheme.colors.onPrimary,
                            backgroundColor = CoralTheme.colors.secondary,
                            contentPadding = PaddingValues(horizontal = 4.dp),
                            icon = R.drawable.ic_opted_in,
                        )
                    } else {
                        // cardState only takes effect when the card is not opted in.
                        when (cardState) {
                            CardState.Enabled ->
                                pillButton(
                                    text = stringResource(R.string.saving_sessions_opt_in),
                                    textColor = CoralTheme.colors.onSecondary,
                                    backgroundColor = CoralTheme.colors.secondary,
                                    contentPadding = PaddingValues(horizontal = 4.dp),
                                    enabled = true,
                                    onClick = primary,
                                )

                            // primary is still passed, but enabled = false keeps the pill from
                            // accepting taps while loading.
                            CardState.Disabled ->
                                pillButton(
                                    text = stringResource(R.string.saving_sessions_opt_in),
                                    textColor = CoralTheme.colors.onSecondary,
                                    backgroundColor = CoralTheme.colors.secondary,
                                    contentPadding = PaddingValues(horizontal = 4.dp),
                                    enabled = false,
                                    onClick = primary,
                                )

                            // Hidden draws nothing, leaving More info as the only control in the
                            // row.
                            CardState.Hidden -> {
                            }
                        }
                    }
                }
                // More info is drawn in every variant and state; its action depends only on the
                // secondary lambda the caller supplies.
                Button(
                    onClick = secondary,
                    colors =
                        ButtonDefaults.buttonColors(
                            contentColor = CoralTheme.colors.primary,
                        ),
                ) {
                    Text(
                        stringResource(R.string.saving_sessions_more_info),
                        overflow = TextOverflow.Ellipsis,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(start = 8.dp, bottom = 4.dp),
                    )
                    // The arrow reuses the More info label as its content description.
                    Icon(
                        painterResource(R.drawable.ic_arrow_forward),
                        modifier = Modifier.height(28.dp).width(12.dp),
                        contentDescription = stringResource(R.string.saving_sessions_more_info),
                    )
                }
            }
        }
    }
