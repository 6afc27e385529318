package app.device

/** One titled section of the device settings menu, as the settings builders make it, and the items it lists, in order. */
data class SettingsMenuSection(
    val sectionTitle: SectionTitle,
    val items: List<SettingsItem>,
) {
    val title: SectionTitle
        get() = sectionTitle

    enum class SectionTitle {
        DevicePreferencesTitle,
        HelpSectionTitle,
        FeedbackSectionTitle,
        SupportSectionTitle,
        LegalSectionTitle,
    }
}
