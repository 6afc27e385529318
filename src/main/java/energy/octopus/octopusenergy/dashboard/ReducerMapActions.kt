/*
 * Reducer that sets the action's category on the filter of every BalanceCards item in the
 * dashboard list. Other items and other state fields are copied unchanged.
 */
package energy.octopus.octopusenergy.dashboard

import listitem.ListItemViewState

internal class ReducerMapActions(
    private val action: DashboardViewModel.DashboardAction,
) : (DashboardViewModel.DashboardViewState) -> DashboardViewModel.DashboardViewState {
    override fun invoke(
        oldState: DashboardViewModel.DashboardViewState,
    ): DashboardViewModel.DashboardViewState {
        return oldState.copy(
            listItemViewStates = oldState.listItemViewStates.map { listItemViewState ->
                when (listItemViewState) {
                    is ListItemViewState.BalanceCards -> {
                        // The action is cast only when a BalanceCards item is reached, so any
                        // other action type throws ClassCastException here. A null categoryFilter
                        // stays null.
                        listItemViewState.copy(
                            categoryFilter = listItemViewState.categoryFilter?.copy(
                                category = (action as DashboardViewModel.DashboardAction.SelectBalanceCardCategory).category,
                            ),
                        )
                    }
                    else -> listItemViewState
                }
            },
        )
    }
}
