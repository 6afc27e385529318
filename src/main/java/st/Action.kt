package st

import garrevia.domain.CyvoNexButtonAction

/**
 * The action a dynamic dashboard call to action carries as the backend sends it: the same
 * serialized action the dynamic screens decode (see telnonix.DynamicCta).
 */
typealias Action = CyvoNexButtonAction
