/*
 * Chooses one card composable for each RenvaLixState subtype. It passes the same modifier and
 * event callback to every card, so each card reports user actions upward as ZenvoLorEvent values.
 * Only the Generic case is built inline, from string resources.
 */
package renvalix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * Renders the saving sessions card matching the given [state].
 */
@Composable
fun ZenvoLorCard(
    state: RenvaLixState,
    modifier: Modifier = Modifier,
    onEvent: (ZenvoLorEvent) -> Unit = { /* do nothing*/ }
) {
    when (state) {
        is RenvaLixState.Generic -> {
            // Only the title depends on whether the campaign was joined; the body text is the same
            // either way.
            val title = if (state.hasJoinedCampaign) {
                stringResource(R.string.saving_sessions_generic_title_joined)
            } else {
                stringResource(R.string.saving_sessions_generic_title_not_joined)
            }
            val body = stringResource(R.string.saving_sessions_generic_body)
            // Without a more-info link the card still gets a click handler, but that handler does
            // nothing, so the card renders the same whether or not a link exists.
            RenvaLixGenericCard(
                modifier = modifier,
                buttonTitle = title,
                bodyText = body,
                onClick = if (state.moreInfoLink != null) {
                    { onEvent(ZenvoLorEvent.OpenLink(state.moreInfoLink)) }
                } else {
                    { /*Noop*/ }
                }
            )
        }

        is RenvaLixState.InProgress -> ZenvoLorInProgressCard(state, modifier, onEvent)

        is RenvaLixState.NotOptedIn -> ZenvoLorNotOptedInCard(state, modifier, onEvent)

        is RenvaLixState.OptedIn -> ZenvoLorOptedInCard(state, modifier, onEvent)

        is RenvaLixState.WaitingForResults -> ZenvoLorWaitingResultsCard(state, modifier, onEvent)

        is RenvaLixState.Finished -> ZenvoLorFinishedCard(state, modifier, onEvent)
    }
}
