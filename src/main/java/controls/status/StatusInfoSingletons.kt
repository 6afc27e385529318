/*
 * Holds the single composable lambda that statusInfo hands to Crossfade, choosing what to draw for
 * each ChargingPlanState.
 */
package controls.status

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging.ui.ChargingPlanState
import app.ui.actionrow.LoadingIndicator

object StatusInfoSingletons {

    /**
     * A plan is drawn with a 20 dp start inset, and the loading state shows only a loading
     * indicator.
     */
    private val statusInfoLambda: @Composable (ChargingPlanState) -> Unit = @Composable { info ->
        when (info) {
            is ChargingPlanState.ChargingPlan -> {
                chargingPlanContent(
                    plan = info,
                    modifier = Modifier.padding(start = 20.dp)
                )
            }

            is ChargingPlanState.LoadingState -> {
                LoadingIndicator()
            }
        }
    }

    /**
     * Gives back the stored lambda instead of building a new one on each call.
     */
    fun getStatusInfoLambda(): @Composable (ChargingPlanState) -> Unit {
        return statusInfoLambda
    }
}
