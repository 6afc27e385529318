package garrevia.domain

/** What the button colors should signify for the user. */
enum class ButtonVariant {
    /** The most prominent button. */
    Primary,
    /** Less prominent button. */
    Secondary,
}
