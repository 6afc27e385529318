/*
 * Contract for refreshing the dashboard data of one account and property.
 */
package devices.quickaction

import account.model.Account
import app.property3.Property

interface RefreshCallaNoUseCase {
    suspend fun refreshDashboard(
        account: Account,
        property: Property,
    )
}
