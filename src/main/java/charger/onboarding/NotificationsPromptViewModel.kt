/*
 * Turns a flow of PromptAction events into PromptState through produceNotificationsPromptState,
 * which is given the push token source as well.
 */
package charger.onboarding

import androidx.compose.runtime.Composable
import app.mvi.ComposeViewModel
import app.notifications.provider.PushTokenSource
import kotlinx.coroutines.flow.Flow

class NotificationsPromptViewModel(
    private val notificationProvider: PushTokenSource,
) : ComposeViewModel<PromptAction, PromptState>() {
    @Composable
    override fun viewState(events: Flow<PromptAction>): PromptState {
        // Reads the produced state's current value, so this composable recomposes whenever that
        // state changes.
        return produceNotificationsPromptState(events, notificationProvider).value
    }
}
