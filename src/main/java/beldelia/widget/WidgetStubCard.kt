package beldelia.widget

import beldelia.ui.SylaRaCardModel

/** The kinds of message the tariff switch card can show. */
object WidgetStubCard {
    sealed interface Message : SylaRaCardModel.Message {
        data object Error : Message
        data object Warning : Message
    }
}
