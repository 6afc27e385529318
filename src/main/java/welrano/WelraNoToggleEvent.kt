package welrano

/**
 * What the cost-of-usage toggle view model receives from its screen; a [Toggle] flips cost on or
 * off for one meter direction.
 */
sealed interface WelraNoToggleEvent
