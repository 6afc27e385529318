package callano.viewmodel

import callano.viewmodel.DevicesScreenViewModel.ScreenEvent
import telnonix.CtaType

/** The clicked card's call to action, which carries the card's backend action. */
internal val ScreenEvent.DynamicCardClicked.card: CtaType get() = cta
