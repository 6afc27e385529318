/*
 * Builds a SettingsDevicesTileUseCase from a ManageableSmartDevicesUseCase and feature flags.
 * get() reads both providers, and create passes them to
 * DomainModule.INSTANCE.provideSmartDeviceAvailability.
 */
package app.di4;

import devicemanagement.settings.ManageableSmartDevicesUseCase;
import flags.FeatureFlagManager2;
import profile.SettingsDevicesTileUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDevicesTileUseCaseFactory
        implements Factory<SettingsDevicesTileUseCase> {

    public static SettingsDevicesTileUseCase create(ManageableSmartDevicesUseCase manageableSmartDevicesUseCase, FeatureFlagManager2 featureFlagManager2) {
        // The use case is passed first and the flags second. A null result throws
        // NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideSmartDeviceAvailability(manageableSmartDevicesUseCase, featureFlagManager2));
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<ManageableSmartDevicesUseCase> manageableSmartDevicesUseCase;
    private final dagger.internal.Provider<FeatureFlagManager2> featureFlagManager2;

    public SettingsDevicesTileUseCaseFactory(dagger.internal.Provider<ManageableSmartDevicesUseCase> manageableSmartDevicesUseCase, dagger.internal.Provider<FeatureFlagManager2> featureFlagManager2) {
        this.manageableSmartDevicesUseCase = manageableSmartDevicesUseCase;
        this.featureFlagManager2 = featureFlagManager2;
    }

    @Override
    public SettingsDevicesTileUseCase get() {
        // Both providers are read on every call, so the module is asked for the tile use case each
        // time unless the binding is scoped.
        return create(manageableSmartDevicesUseCase.get(), featureFlagManager2.get());
    }
}
