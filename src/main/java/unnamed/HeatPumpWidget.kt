package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.glance.Button
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.Column
import androidx.glance.text.Text
import energy.octopus.prirelin.heatpump.widget.android.widgetstate.WidgetRefreshAction
import kotlin.time.Instant

/**
 * The heat pump home-screen widget: each heat pump's live data as the last refresh stored it, when that refresh
 * was (or that one is running), and a button that refreshes ([WidgetRefreshAction]).
 */
class HeatPumpWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val locationStore = WidgetComponentsProvider.get(context).locationStore()
        provideContent {
            val state = currentState<Preferences>()
            // Read as the widget draws: a refresh stores new live data while the widget's session runs.
            Content(
                liveData = locationStore.liveData(),
                isRefreshing = state[WidgetStateKeys.isRefreshingKey()] ?: false,
                lastRefresh = state[WidgetStateKeys.lastRefreshKey()],
            )
        }
    }

    @Composable
    private fun Content(liveData: List<WidgetLiveData>, isRefreshing: Boolean, lastRefresh: Long?) {
        Column {
            liveData.forEach { heatPump ->
                Text(heatPump.name ?: heatPump.deviceId)
                Text("${heatPump.currentTemperatureCelsius ?: "–"} °C → ${heatPump.targetTemperatureCelsius ?: "–"} °C")
                Text(listOfNotNull(heatPump.mode, heatPump.activity).joinToString(" · "))
            }
            Text(
                when {
                    isRefreshing -> "Refreshing…"
                    lastRefresh != null -> "Updated ${Instant.fromEpochMilliseconds(lastRefresh)}"
                    else -> "Not updated yet"
                },
            )
            Button(text = "Refresh", onClick = actionRunCallback<WidgetRefreshAction>(), enabled = !isRefreshing)
        }
    }
}
