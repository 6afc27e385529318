/*
 * The two styles an offer's button can take: filled or outlined.
 */
package app.offers

enum class ButtonVariant { FILLED, OUTLINED }
