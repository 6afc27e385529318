/*
 * Account-items source that always emits one empty list, then completes.
 */
package dashboard.usecase

import app.navigation3.Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class EmptyAccountItemsSource : AccountItemsSource {

    override fun getAccountItems(accountNumber: String): Flow<List<Screen>> = flowOf(emptyList())
}
