package app.contactdetails2

import app.energy3.InternalLink
import app.moveout.MoveOutUrlUseCase

/** The moving-home link for no particular energy type; null when none is configured. */
internal suspend fun MoveOutUrlUseCase.getUrl(): InternalLink? = invoke(null)
