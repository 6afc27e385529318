/*
 * Handles a widget refresh tap by marking the widget as refreshing and handing an already expired
 * session back to the session store. It then resolves a client and refreshes data through
 * WidgetDataRefresher. Failures inside the refresh clear the refreshing flag before they end the
 * action. Each state change goes through updateWidgetState, which writes the Preferences state and
 * then redraws the widgets. The last refresh time is stamped only when a client was resolved and
 * the refresh returned normally.
 */
package energy.octopus.prirelin.heatpump.widget.android.widgetstate

import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import unnamed.HeatPumpWidget
import unnamed.WidgetClientResolver
import unnamed.WidgetComponentsProvider
import unnamed.WidgetDataRefresher
import unnamed.WidgetStateKeys
import androidx.glance.appwidget.updateAll
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import kotlin.time.Clock
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters

class WidgetRefreshAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        updateWidgetState(
            context,
            glanceId,
            isRefreshing = true
        )

        val components = WidgetComponentsProvider.get(context)
        val authSessionStore = components.authSessionStore()
        authSessionStore.currentSession()?.let { session ->
            val expiresAt = session.expiresAt()
            // A session whose expiry has passed is handed back to the store before refreshing
            if (expiresAt != null && expiresAt <= Clock.System.now()) {
                authSessionStore.onSessionExpired(session)
            }
        }

        // This is true only when a client was resolved and the refresh returned, so a null client
        // yields false and leaves the stored timestamp unchanged.
        val updateLastRefresh = try {
            val client = WidgetClientResolver.resolve(
                factory = components.clientFactory(),
                terminalProfileProvider = components.terminalProfileProvider()
            )
            if (client != null) {
                WidgetDataRefresher.refresh(
                    service = client.service(),
                    locationId = client.location().id(),
                    locationStore = components.locationStore(),
                    liveDataPoller = components.liveDataPoller()
                )
                true
            } else {
                false
            }
        } catch (t: Throwable) {
            if (t is CancellationException) {
                // NonCancellable lets this suspending state write run even though the coroutine is
                // already cancelled, and the rethrow below still lets the cancellation propagate.
                withContext(NonCancellable) {
                    updateWidgetState(context, glanceId, isRefreshing = false)
                }
                throw t
            }

            // Ordinary failures only stop the refresh; the last refresh time stays as it was
            if (t is Exception) {
                false
            } else {
                // Throwables that are not Exceptions clear the flag here, because the rethrow
                // skips the final update below.
                updateWidgetState(context, glanceId, isRefreshing = false)
                throw t
            }
        }

        updateWidgetState(
            context = context,
            glanceId = glanceId,
            isRefreshing = false,
            updateLastRefresh = updateLastRefresh
        )
    }

    private suspend fun updateWidgetState(
        context: Context,
        glanceId: GlanceId,
        isRefreshing: Boolean,
        updateLastRefresh: Boolean = false
    ) {
        updateAppWidgetState(
            context = context,
            definition = PreferencesGlanceStateDefinition,
            glanceId = glanceId
        ) { prefs ->
            prefs.toMutablePreferences().apply {
                set(WidgetStateKeys.isRefreshingKey(), isRefreshing)
                // The time is stored as wall-clock epoch milliseconds.
                if (updateLastRefresh) {
                    set(WidgetStateKeys.lastRefreshKey(), System.currentTimeMillis())
                }
            }
        }
        // updateAll redraws every placed instance of this widget, not just glanceId, so all of
        // them pick up the new state.
        HeatPumpWidget().updateAll(
            context = context
        )
    }
}
