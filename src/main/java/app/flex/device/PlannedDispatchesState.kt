/*
 * Pairs a NetworkState with a list of planned dispatches; by default it is Loading with an empty
 * list.
 */
package app.flex.device

import app.tormevik.model.SmartControlState

data class PlannedDispatchesState(
    val networkState: NetworkState = NetworkState.Loading,
    val plannedDispatches: List<SmartControlState.SmartControlInProgress.PlannedDispatch> = emptyList(),
)
