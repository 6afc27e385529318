/*
 * Lists the sizes LoadingIndicator maps to fixed dp dimensions.
 */
package app.ui.actionrow

enum class IndicatorSize {
    ExtraSmall,
    Small,
    Regular
}
