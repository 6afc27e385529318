/*
 * Contract exposing an account's tab bar items as a flow.
 */
package app.accountpicker

import account.model.Account
import app.navigation3.TabBarItem
import kotlinx.coroutines.flow.Flow

interface TabBarItemsUseCase {
    fun tabBarItems(account: Account): Flow<List<TabBarItem>>
}
