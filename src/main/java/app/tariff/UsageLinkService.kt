package app.tariff

import j5.o_2

interface UsageLinkService {
    /**
     * Returns null when no usage dashboard link is available.
     */
    suspend fun getDashboardLink(): o_2?
}
