/*
 * Holds the screen parameters and the back-navigation flag passed to a screen.
 */
package app.garrevia

import garrevia.domain.CyvoNexParam

public data class CyvoNexArgs(
    val params: List<CyvoNexParam>,
    val allowBack: Boolean
)
