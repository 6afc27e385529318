/*
 * Card output: no card, or a card type with an optional navigation target.
 */
package smartmeter2

sealed class CardState {
    data object NoCard : CardState()
    data class Loaded(
        val type: SmartMeterCardType,
        val navigationState: NavigationState?,
    ) : CardState()
}
