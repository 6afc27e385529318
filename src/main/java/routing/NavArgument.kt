package routing

/** A named parameter handed to a backend screen. */
typealias NavArgument = garrevia.domain.CyvoNexParam
