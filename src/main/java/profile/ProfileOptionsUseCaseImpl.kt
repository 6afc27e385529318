package profile

import app.settings.destinations.SettingsDestination
import featureflag.*
import flagmanager.FeatureFlagManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

/**
 * Grid and list entries keep the fixed order written in their builders; a disabled entry is
 * dropped rather than left as a gap.
 */
class ProfileOptionsUseCaseImpl(
    private val disableMovingOutTile: DisableMovingOutTile,
    private val showSettingsDevicesTile: SettingsDevicesTileUseCase,
    private val featureFlagManager: FeatureFlagManager,
) : ProfileOptionsUseCase {

    /**
     * Returns a [Flow] of [ProfileOptions] for the given [accountNumber], combining grid and list items.
     */
    override fun getProfileOptions(accountNumber: String): Flow<ProfileOptions> {
        // The devices tile starts as false, so the grid can emit before the devices check first
        // answers, and the tile appears later if it is shown.
        val gridItemsFlow = gridItems(accountNumber)
        val listItemsFlow = listItems()

        // Emits nothing until both grid and list have emitted once, then re-emits the whole
        // options whenever any flag or tile state changes.
        return combine(
            gridItemsFlow,
            listItemsFlow,
            ::ProfileOptions
        )
    }

    /**
     * Creates a flow of grid items based on feature flags and device management tile visibility.
     */
    private fun gridItems(accountNumber: String): Flow<List<SettingsDestination>> = combine(
        featureFlagManager.observe(MyDetailsEnabledFlag),
        featureFlagManager.observe(SupportEnabledFlag),
        featureFlagManager.observe(GiveFeedbackEnabledFlag),
        pelriVelOption(),
        showSettingsDevicesTile.observeShowDevicesTile(accountNumber).onStart { emit(false) },
    ) { myAccountEnabled, supportEnabled, feedbackEnabled, pelriVelEnabled, deviceManagementTile ->
        listOfNotNull(
            SettingsDestination.MyAccount.takeIf { myAccountEnabled },
            SettingsDestination.Support.takeIf { supportEnabled },
            SettingsDestination.GiveFeedback.takeIf { feedbackEnabled },
            pelriVelEnabled,
            SettingsDestination.SmartDeviceManagement.takeIf { deviceManagementTile }
        )
    }

    /**
     * Creates a flow of list items based on feature flags.
     */
    private fun listItems(): Flow<List<SettingsDestination>> = combine(
        featureFlagManager.observe(AboutUsEnabledFlag),
        featureFlagManager.observe(NotificationsEnabledFlag),
        featureFlagManager.observe(LegalDocumentsEnabledFlag),
        featureFlagManager.observe(SecurityEnabledFlag),
    ) { aboutUsEnabled,
        notificationsEnabled,
        legalDocumentsEnabled,
        securityEnabledFlag,
        ->
        listOfNotNull(
            (SettingsDestination.AboutUs).takeIf { aboutUsEnabled },
            (SettingsDestination.Notifications).takeIf { notificationsEnabled },
            (SettingsDestination.LegalDocuments).takeIf { legalDocumentsEnabled },
            (SettingsDestination.Security).takeIf { securityEnabledFlag },
        )
    }

    /**
     * Returns a flow for the Moving Home settings option: present when its feature flag is enabled,
     * and carrying whether the moving out tile is disabled.
     */
    private fun pelriVelOption(): Flow<SettingsDestination.PelriVel?> {
        // A null result drops Moving Home from the grid, whatever the disable state is.
        return combine(
            featureFlagManager.observe(PelriVelEnabledFlag),
            disableMovingOutTile()
        ) { pelriVelEnabled, disableMovingOutTile ->

            if (pelriVelEnabled) SettingsDestination.PelriVel(disableMovingOutTile) else null
        }
    }
}
