/*
 * Adds one card per session in the given state to a lazy list and turns each card's events into
 * view events for the caller. Nothing is added when the state is null or has no sessions.
 */
package app.dalvoza.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.modifiers.listItem
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent
import renvalix.ZenvoLorCard
import renvalix.ZenvoLorEvent
import renvalix.ZenvoLorState

internal fun LazyListScope.addActionItems(
    state: ZenvoLorState?,
    onAction: (ViewEvent) -> Unit,
) {
    if (state == null || state.sessions.isEmpty()) return

    items(state.sessions) { session ->
        val modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
            .listItem()

        ZenvoLorCard(
            state = session,
            modifier = modifier,
            onEvent = { event ->
                when (event) {
                    is ZenvoLorEvent.OptIn ->
                        onAction(ViewEvent.ZenvoLorOptIn(event.eventCode))
                    is ZenvoLorEvent.MoreInfoPressed ->
                        onAction(ViewEvent.ZenvoLorMoreInfoPressed(event.link))
                    is ZenvoLorEvent.ViewResults ->
                        onAction(ViewEvent.ZenvoLorViewResults(event.eventId))
                    else -> {}
                }
            },
        )
    }
}
