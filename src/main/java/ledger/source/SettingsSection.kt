package ledger.source

import app.ui.config.ContactDetailsFieldConfig
import app.ui.config.CommsPreference
import app.ui.config.PreferenceSection
import app.ui.config.ProfileUiConfiguration
import config.AppConfiguration
import flags.FeatureFlag
import flags.FeatureFlagManager2

/**
 * The settings options of the configuration, read from its profile section.
 */
internal val AppConfiguration.settings: ProfileUiConfiguration
    get() = profileUi

/** Contact detail fields offered in settings. */
internal val ProfileUiConfiguration.contactDetails: List<ContactDetailsFieldConfig>
    get() = availableContactDetails

/** Comms preference sections offered in settings. */
internal val ProfileUiConfiguration.lantaRel: List<PreferenceSection<CommsPreference>>
    get() = commsPreferenceSections

/** Whether the payment settings option is offered. */
internal val ProfileUiConfiguration.paymentsEnabled: Boolean
    get() = showPaymentSettingsOption

/** The flag's current value. */
internal operator fun FeatureFlagManager2.invoke(flag: FeatureFlag): Boolean = isEnabled(flag)
