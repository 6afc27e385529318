/*
 * Hilt module that supplies the app-wide ProfileOptionsUseCase as a single
 * ProfileOptionsUseCaseImpl. It passes along the injected DisableMovingOutTile,
 * SettingsDevicesTileUseCase and FeatureFlagManager.
 */
package app.settings.factories

import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import featureflags.FeatureFlagManager
import profile.DisableMovingOutTile
import profile.ProfileOptionsUseCase
import profile.ProfileOptionsUseCaseImpl
import profile.SettingsDevicesTileUseCase

@Module
@InstallIn(SingletonComponent::class)
object DeviceTileModule {

    @Provides
    @Singleton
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
