/*
 * Lists contact field configs and grouped CommsPreference sections, plus one payment settings
 * flag.
 */
package app.ui.config

data class ProfileUiConfiguration(
    val availableContactDetails: List<ContactDetailsFieldConfig>,
    val commsPreferenceSections: List<PreferenceSection<CommsPreference>>,
    val showPaymentSettingsOption: Boolean
)
