package app.di4;

import devicemanagement.settings.RefreshManageableSmartDevicesUseCase;
import profile.ManageableDevicesSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageableDevicesSourceFactory
        implements Factory<ManageableDevicesSource> {

    /**
     * Depends on the use case that RefreshManageableSmartDevicesUseCaseFactory builds, so that
     * binding has to be resolvable.
     */
    public static ManageableDevicesSource create(RefreshManageableSmartDevicesUseCase refreshManageableSmartDevices)
    {
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideRefreshManageableSmartDevices(refreshManageableSmartDevices)
        );
    }
}
