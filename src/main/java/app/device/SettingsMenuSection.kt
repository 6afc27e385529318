/*
 * Groups settings menu items under one section heading drawn from a fixed set of four titles.
 */
package app.device

data class FlexDeviceSettingsMenuSection(
    val title: SectionTitle,
    val items: List<SettingsItem>
) {
    sealed class SectionTitle {
        data object DevicePreferences : SectionTitle()
        data object Support : SectionTitle()
        data object Feedback : SectionTitle()
        data object Legal : SectionTitle()
    }
}
