/*
 * Supplies a ProvisioningRepository built from a SignedRequestApi and the account selection. get()
 * reads both javax.inject providers, and create passes them to
 * ServiceProvidersModule.INSTANCE.createProvisioningRepository.
 */
package app.di4;

import app.heatpump.apollo.SignedRequestApi;
import app.selection.AccountSelectionRepository;
import heatpump.onboarding.ProvisioningRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvisioningRepositoryFactory
        implements Factory<ProvisioningRepository> {

    private final Provider<SignedRequestApi> signedRequestApiProvider;
    private final Provider<AccountSelectionRepository> accountSelectionRepositoryProvider;

    public ProvisioningRepositoryFactory(Provider<SignedRequestApi> signedRequestApiProvider, Provider<AccountSelectionRepository> accountSelectionRepositoryProvider) {
        this.signedRequestApiProvider = signedRequestApiProvider;
        this.accountSelectionRepositoryProvider = accountSelectionRepositoryProvider;
    }

    @Override
    public ProvisioningRepository get() {
        // Providers are read on every call, API first, so an exception from the first leaves the
        // second unread.
        return create(signedRequestApiProvider.get(), accountSelectionRepositoryProvider.get());
    }

    public static ProvisioningRepository create(SignedRequestApi signedRequestApi, AccountSelectionRepository accountSelectionRepository) {
        // A null repository throws NullPointerException via Preconditions.checkNotNull instead of
        // being returned.
        return Preconditions.checkNotNull(
                ServiceProvidersModule.INSTANCE.createProvisioningRepository(signedRequestApi, accountSelectionRepository)
        );
    }
}
