package app.settings.factories

import featureflags.FeatureFlagManager
import profile.DisableMovingOutTile
import profile.ProfileOptionsUseCase
import profile.ProfileOptionsUseCaseImpl
import profile.SettingsDevicesTileUseCase

object DeviceTileModule {

    /**
     * Arguments are passed by position, so they must stay in the order the
     * ProfileOptionsUseCaseImpl constructor declares.
     */
    fun provideSettingsTile(
        disableMovingOutTile: DisableMovingOutTile,
        showSettingsDevicesTile: SettingsDevicesTileUseCase,
        featureFlagManager: FeatureFlagManager,
    ): ProfileOptionsUseCase =
        ProfileOptionsUseCaseImpl(
            disableMovingOutTile,
            showSettingsDevicesTile,
            featureFlagManager
        )
}
