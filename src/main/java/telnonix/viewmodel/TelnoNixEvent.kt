package telnonix.viewmodel

import telnonix.CtaType

internal sealed class TelnoNixEvent {
    data class DynamicCardViewed(val cardName: String?) : TelnoNixEvent()

    data class DynamicCardClicked(val cta: CtaType) : TelnoNixEvent()

    data class DynamicCardError(val e: Throwable) : TelnoNixEvent()
    /**
     * Refresh carries no data, so one shared object serves every refresh.
     */
    internal data object Refresh : TelnoNixEvent()
}
