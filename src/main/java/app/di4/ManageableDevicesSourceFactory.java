/*
 * Builds a ManageableDevicesSource from a RefreshManageableSmartDevicesUseCase, the type
 * RefreshManageableSmartDevicesUseCaseFactory returns, via
 * DomainModule.INSTANCE.provideRefreshManageableSmartDevices.
 */
package app.di4;

import devicemanagement.settings.RefreshManageableSmartDevicesUseCase;
import profile.ManageableDevicesSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageableDevicesSourceFactory
        implements Factory<ManageableDevicesSource> {

    public static ManageableDevicesSource create(RefreshManageableSmartDevicesUseCase refreshManageableSmartDevices)
    {
        // A null source from the module throws NullPointerException via
        // Preconditions.checkNotNull.
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideRefreshManageableSmartDevices(refreshManageableSmartDevices)
        );
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<RefreshManageableSmartDevicesUseCase> refreshManageableSmartDevices;

    public ManageableDevicesSourceFactory(dagger.internal.Provider<RefreshManageableSmartDevicesUseCase> refreshManageableSmartDevices) {
        this.refreshManageableSmartDevices = refreshManageableSmartDevices;
    }

    @Override
    public ManageableDevicesSource get() {
        // Reads the use case provider on each call, so the module is asked for a source every
        // time.
        return create(refreshManageableSmartDevices.get());
    }
}
