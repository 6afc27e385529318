package garrevia.domain

/** The colour scheme of a backend button: the same values as [ButtonVariant]. */
typealias ButtonColor = ButtonVariant
