package property

/**
 * What the user does in the property picker.
 */
sealed interface EvreLioEvent {
    /** The user picked [property]; it stays selected until another is picked. */
    data class PropertySelected(val property: EvreLioViewState.Property) : EvreLioEvent
}
