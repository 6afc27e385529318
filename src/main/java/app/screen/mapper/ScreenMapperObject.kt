package app.screen.mapper

import app.account.models.GetCyvoNexQuery
import app.action.model.Action
import garrevia.domain.BackendAction
import garrevia.domain.CyvoNexButtonAction
import garrevia.domain.ScreenContent
import garrevia.domain.ScreenId
import kotlinx.serialization.json.Json

/**
 * Entry points of the backend-screen mapper for callers outside this file set: each one hands
 * over to the mapping extensions in ScreenMapper.kt.
 */
object ScreenMapper {
    fun toScreenAction(action: CyvoNexButtonAction): BackendAction = action.toAction

    fun toRemoteAction(action: Action): BackendAction = action.toRemoteAction

    fun decodeScreen(
        cyvoNex: GetCyvoNexQuery.CyvoNex?,
        json: Json,
        screenId: ScreenId,
    ): ScreenContent = cyvoNex.decodeScreen(json, screenId)
}
