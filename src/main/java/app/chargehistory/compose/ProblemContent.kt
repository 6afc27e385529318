/*
 * Holds the resolved title and description text for the problem screen.
 */
package app.chargehistory.compose

internal data class ProblemContent(val title: String, val description: String)
