package callano.viewmodel

import garrevia.domain.IdentifiedScreen

/** The screen's id. */
internal val IdentifiedScreen.value: String get() = id
