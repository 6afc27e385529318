package st

import garrevia.domain.BackendAction

/**
 * The action a dynamic dashboard card's call to action runs, once mapped from the backend's
 * payload: the same domain action the dynamic screens' calls to action hold (see telnonix.CtaType).
 */
typealias b_2 = BackendAction
