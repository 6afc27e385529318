/*
 * One page of charging sessions plus optional paging flags and instant-valued cursors; empty()
 * builds a result with neither.
 */
package app.tormevik.model

import kotlin.time.Instant

data class DeviceChargingSessionResult(
    val sessions: List<DeviceChargingSession>,
    val pageInfo: PageInfo?
) {
    /**
     * Ignores pageInfo, which may still report further pages.
     */
    fun isEmpty() = sessions.isEmpty()

    data class PageInfo(
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val startCursor: Instant?,
        val endCursor: Instant?
    )

    companion object {
        fun empty() = DeviceChargingSessionResult(
            sessions = emptyList(),
            pageInfo = null
        )
    }
}
