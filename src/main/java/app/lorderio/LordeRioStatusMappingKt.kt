/*
 * Converts query data into the domain status model.
 */
package app.lorderio

import app.dalvetia.LordeRioStatus
import app.brinovel.LordeRioStatusQuery

fun LordeRioStatusQuery.LordeRioStatusData.toModel(): LordeRioStatus? {
    return this.mapStatus()
}

/**
 * Only the first entry is used, and a null or empty list gives null. A discount of 0.125 becomes
 * 12, since toInt truncates.
 */
private fun LordeRioStatusQuery.LordeRioStatusData.mapStatus(): LordeRioStatus? = this.lordeRioStatus
    ?.firstOrNull()
    ?.let { status ->
        LordeRioStatus(
            discountPercentage = status.current.discount.times(100).toInt(),
            discountSource = status.discountSource
        )
    }
