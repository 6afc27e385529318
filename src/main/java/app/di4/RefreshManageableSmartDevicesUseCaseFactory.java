/*
 * Builds a RefreshManageableSmartDevicesUseCase from an AccountDevicesRefresher and a
 * ChargePointsRepository via DomainModule.INSTANCE.provideRefreshObroVelDevices.
 * ManageableDevicesSourceFactory takes this use case as its only input.
 */
package app.di4;

import app.kraken.charging.ChargePointsRepository;
import devicemanagement.settings.RefreshManageableSmartDevicesUseCase;
import obrovel.AccountDevicesRefresher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshManageableSmartDevicesUseCaseFactory
        implements Factory<RefreshManageableSmartDevicesUseCase> {

    public static RefreshManageableSmartDevicesUseCase create(AccountDevicesRefresher accountDevicesRefresher, ChargePointsRepository chargePointsRepository) {
        // The refresher goes first and the charge points repository second. A null use case throws
        // NullPointerException via Preconditions.checkNotNull.
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideRefreshObroVelDevices(accountDevicesRefresher, chargePointsRepository));
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<AccountDevicesRefresher> accountDevicesRefresher;
    private final dagger.internal.Provider<ChargePointsRepository> chargePointsRepository;

    public RefreshManageableSmartDevicesUseCaseFactory(dagger.internal.Provider<AccountDevicesRefresher> accountDevicesRefresher, dagger.internal.Provider<ChargePointsRepository> chargePointsRepository) {
        this.accountDevicesRefresher = accountDevicesRefresher;
        this.chargePointsRepository = chargePointsRepository;
    }

    @Override
    public RefreshManageableSmartDevicesUseCase get() {
        // Reads both providers on each call before calling the module, so a failure in either
        // stops the use case from being built.
        return create(accountDevicesRefresher.get(), chargePointsRepository.get());
    }
}
