/*
 * Resolves an account's dashboard link, or null when none applies.
 */
package renvalix

import app.energy3.InternalLink

interface ZenvoLorDashboardLinkProvider {
    fun resolveLink(accountNumber: String): InternalLink?
}
