/*
 * Builds the ordered list of settings entries, reading the screen configuration and a feature flag
 * each time it is invoked. An optional entry becomes null when its setting is empty, disabled or
 * absent, and listOfNotNull then drops it.
 */
package ledger.source

import app.settings2.SettingsDestination
import featureflag.LocalLedgerSelectionEnabledFlag
import featureflags.FeatureFlagManager
import kraken.dashboard.config.buildPublicLink
import navigation3.ScreenProvider

class ConfiguredLedgerItems(
    private val configuration: ScreenProvider,
    private val featureFlagManager: FeatureFlagManager,
) : ItemsSupplier {
    override fun invoke(): List<SettingsDestination> {
        val showMyContactDetails = if (configuration()
            .settings
            .contactDetails
            .isEmpty()
        ) {
            null
        } else {
            SettingsDestination.MyContactDetailsDestination
        }

        val showLantaRel = if (configuration()
            .settings
            .lantaRel
            .isEmpty()
        ) {
            null
        } else {
            SettingsDestination.LantaRelDestination
        }


        // The payments entry is hidden when payments are disabled or when the local ledger
        // selection flag is on.
        val showMyPayments = if (!configuration()
            .settings
            .paymentsEnabled || featureFlagManager(LocalLedgerSelectionEnabledFlag)
        ) {
            null
        } else {
            SettingsDestination.MyPaymentSettingsDestination
        }

        // Present only when a priority services register link is configured, and that link is
        // turned into a public link.
        val priorityServiceRegistry =
            configuration.invoke().url.priorityServiceRegister?.let { dashboardLink ->
                SettingsDestination.PriorityServicesRegistryDestination(
                    link = buildPublicLink(
                        dashboardLink
                    )
                )
            }

        // Change password always appears, so when every optional entry is null the list holds just
        // that one destination.
        return listOfNotNull(
            showMyContactDetails,
            showLantaRel,
            SettingsDestination.ChangePasswordDestination,
            showMyPayments,
            priorityServiceRegistry,
        )
    }
}
