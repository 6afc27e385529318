package garrevia.domain

/** The id of the backend screen asked for; the mapper tags decoding failures with it. */
typealias ScreenId = IdentifiedScreen
