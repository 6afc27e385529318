/*
 * Asks the view model's toolbar use case for the account's toolbar items. Before each emitted list
 * goes downstream, it is written into the view state through reduce.
 */
package energy.octopus.octopusenergy.dashboard

import account.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import toolbar.ToolbarItem

/**
 * flatMapLatest block.
 */
internal fun flatMapLatestTransform(
    model: DashboardViewModel,
    account: Account,
): Flow<List<ToolbarItem>> {
    return model.toolbarItemsUseCase.toolbarItems(account.accountNumber).onEach { toolbarItems ->
        model.reduce { oldState ->
            oldState.copy(
                toolbarItems = toolbarItems,
            )
        }
    }
}
