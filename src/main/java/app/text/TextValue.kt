package app.text

/**
 * A text to show on screen, kept apart from how it is read out; [app.ui.text.asString] turns it into a string.
 */
sealed interface TextValue {
    /** Text that is already formatted and is shown as it is. */
    data class Raw(val value: String) : TextValue
}
