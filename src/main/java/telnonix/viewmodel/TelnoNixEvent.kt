/*
 * Events consumed as a Flow by TelnoNixViewModel: card views, CTA clicks, errors and an internal
 * refresh.
 */
package telnonix.viewmodel

import telnonix.CtaType

sealed class TelnoNixEvent {
    data class CardViewed(val cardName: String?) : TelnoNixEvent()

    data class CardClicked(val cta: CtaType) : TelnoNixEvent()

    data class CardError(val error: Throwable) : TelnoNixEvent()
    internal data object Refresh : TelnoNixEvent()
}
