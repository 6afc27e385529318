package app.moveout

import app.energy3.InternalLink
import utility.consumption.UtilityResource

/**
 * Builds the link of the moving-home page, for one energy type or for none; null when the app has
 * no move-out link configured.
 */
interface MoveOutUrlUseCase {

    suspend operator fun invoke(knownEnergyType: UtilityResource?): InternalLink?

    suspend fun fetchUrl(energyType: UtilityResource?): InternalLink? = invoke(energyType)
}

typealias MoveOutSource = MoveOutUrlUseCase

typealias MoveOutUrl = MoveOutUrlUseCase
