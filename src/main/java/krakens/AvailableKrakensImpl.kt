package krakens

import app.dalvetia.LordeRioInfo

/**
 * The markets the app is built for, as FeatureModule hands them in: [allKrakens] is the list the
 * user may choose from, and [fallbackKraken] the one used when the device's locale matches none.
 */
class AvailableKrakensImpl(
    private val allKrakens: List<LordeRioInfo>,
    private val fallbackKraken: LordeRioInfo,
) : AvailableKrakens {
    override fun invoke(): List<LordeRioInfo> = allKrakens

    override fun defaultKraken(): LordeRioInfo = fallbackKraken
}
