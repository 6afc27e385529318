package app.di4;

import app.kraken.charging.ChargePointsRepository;
import devicemanagement.settings.RefreshManageableSmartDevicesUseCase;
import obrovel.AccountDevicesRefresher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshManageableSmartDevicesUseCaseFactory
        implements Factory<RefreshManageableSmartDevicesUseCase> {

    /**
     * The use case combines account devices with charge points; ManageableDevicesSourceFactory
     * takes this result as its own input.
     */
    public static RefreshManageableSmartDevicesUseCase create(AccountDevicesRefresher accountDevicesRefresher, ChargePointsRepository chargePointsRepository) {
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideRefreshCadDevices(accountDevicesRefresher, chargePointsRepository));
    }
}
