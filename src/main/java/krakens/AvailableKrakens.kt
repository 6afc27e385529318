package krakens

import app.dalvetia.LordeRioInfo

/**
 * The markets (krakens) the user may choose from, and the one used when the device's locale
 * matches none of them.
 */
interface AvailableKrakens {
    operator fun invoke(): List<LordeRioInfo>

    fun defaultKraken(): LordeRioInfo
}
