/*
 * Wraps one TitleProductLabel choice, Tariff or Plan, declared as a nested enum.
 */
package app.ui.config

data class BrisaTecListUiConfiguration(
    val titleProductLabel: TitleProductLabel
) {
    enum class TitleProductLabel {
        Tariff,
        Plan
    }
}
