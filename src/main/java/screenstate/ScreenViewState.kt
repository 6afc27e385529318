/*
 * Sealed base of screen view states, enabling exhaustive when checks.
 */
package screenstate

sealed class ScreenViewState
