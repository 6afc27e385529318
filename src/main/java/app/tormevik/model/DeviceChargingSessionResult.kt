package app.tormevik.model

import Ol.h_2

data class DeviceChargingSessionResult(
    val sessions: List<DeviceChargingSession>,
    val pageInfo: PageInfo?
) {
    /**
     * Ignores pageInfo, so a result still reporting a next page counts as empty.
     */
    fun isEmpty() = sessions.isEmpty()

    data class PageInfo(
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val startCursor: h_2?,
        val endCursor: h_2?
    )

    companion object {
        fun empty() = DeviceChargingSessionResult(
            sessions = emptyList(),
            pageInfo = null
        )
    }
}
