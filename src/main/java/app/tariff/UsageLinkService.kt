/*
 * Provides the usage dashboard link, or null when none is available.
 */
package app.tariff

import app.link.Uri

interface UsageLinkService {
    suspend fun getDashboardLink(): Uri?
}
