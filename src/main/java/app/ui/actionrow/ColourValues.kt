package app.ui.actionrow

/**
 * Colours are returned as raw Long values, not Compose Color objects.
 */
interface ColourValues {

    fun getContainerColour(): Long

    fun getContentColour(): Long
}
