/*
 * Supplies the prompts to show on the dashboard for an account.
 */
package app.talrevex

import kotlinx.coroutines.flow.Flow

interface TalreVexRepository {
    fun dashboardPrompts(accountNumber: String): Flow<List<Prompt>>
}
