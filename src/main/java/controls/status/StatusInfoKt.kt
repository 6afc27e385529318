/*
 * Shows the current charging plan state and cross-fades to the new content whenever that state
 * changes. The per-state content comes from the lambda in StatusInfoSingletons, which calls
 * chargingPlanContent for a plan. A plan is drawn as one row per charging period followed by a
 * caption with the plan message. Each row gives accessibility services a single spoken description
 * of its time range in place of its icon and text.
 */
package controls.status

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.charging.ui.ChargingPlanState
import coral.theme.CoralTheme
import datetimeformat.DateFormatOptions
import datetimeformat.DateFormatter
import garmebex.LocalImageDisplay
import garmebex.R

@Composable
fun statusInfo(statusInfo: ChargingPlanState, modifier: Modifier = Modifier) {
    // Crossfade compares the old and new target state by equality and animates between the content
    // drawn for each; the lambda getter returns the same stored instance on every call.
    Crossfade(
        targetState = statusInfo,
        modifier = modifier,
        label = "Status info cross-fade animation",
        content = StatusInfoSingletons.getStatusInfoLambda()
    )
}

@Composable
internal fun chargingPlanContent(plan: ChargingPlanState.ChargingPlan, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.semantics(mergeDescendants = true) {},
    ) {
        // Rows follow the list order; with an empty list only the spacer and the caption remain.
        plan.timePeriods.forEach {
            chargingPeriodItem(it)
        }
        Spacer(Modifier.height(12.dp))
        val textStyle = CoralTheme.typography.caption
        Text(
            text = statusText(plan.message),
            style = textStyle,
        )
    }
}

@Composable
private fun chargingPeriodItem(
    period: ChargingPlanState.ChargingPlan.ChargingPeriod,
    modifier: Modifier = Modifier,
) {
    val startTime = DateFormatter.formatLocalTime(period.start, DateFormatOptions.DateStyle.Short)
    val endTime = DateFormatter.formatLocalTime(period.end, DateFormatOptions.DateStyle.Short)
    // Both short-style times are passed as format arguments, so the spoken text carries the same
    // range that the row shows.
    val cdText = stringResource(R.string.charging_period_content_description, startTime, endTime)
    Row(
        modifier = modifier
            .heightIn(min = 28.dp)
            .clearAndSetSemantics {
                setSemanticsText(cdText, this)
            },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LocalImageDisplay(period.icon)
        Text(
            text = "$startTime - $endTime",
            style = CoralTheme.typography.body,
        )
    }
}

private fun setSemanticsText(s: String, scope: SemanticsPropertyReceiver) {
    scope.contentDescription = s
}

@Composable
private fun statusText(message: ChargingPlanState.ChargingPlan.ChargingPlanMessage): String =
    when (message) {
        ChargingPlanState.ChargingPlan.ChargingPlanMessage.TormeVikMessage ->
            stringResource(R.string.charging_plan_smart_charging_message)
    }
