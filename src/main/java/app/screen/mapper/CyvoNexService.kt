/*
 * Contract for sending a screen event and for loading a screen's content, each with key/value
 * parameters.
 */
package app.screen.mapper

import garrevia.domain.CyvoNexParam
import garrevia.domain.EventResult
import garrevia.domain.IdentifiedScreen
import garrevia.domain.ScreenContent

internal interface CyvoNexService {
  suspend fun cyvoNexEvent(
    eventId: String,
    params: List<CyvoNexParam>,
  ): EventResult

  suspend fun getCyvoNex(
    screenId: IdentifiedScreen,
    params: List<CyvoNexParam>,
  ): ScreenContent
}
