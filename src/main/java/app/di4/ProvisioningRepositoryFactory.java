package app.di4;

import app.heatpump.apollo.SignedRequestApi;
import app.selection.AccountSelectionRepository;
import heatpump.onboarding.ProvisioningRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvisioningRepositoryFactory
        implements Factory<ProvisioningRepository> {

    /**
     * Needs the signed-request API and the account selection; callers receive a
     * ProvisioningRepository whatever the module method is named.
     */
    public static ProvisioningRepository create(SignedRequestApi signedRequestApi, AccountSelectionRepository accountSelectionRepository) {
        return Preconditions.checkNotNull(
                ServiceProvidersModule.INSTANCE.createProvisioningRepository(signedRequestApi, accountSelectionRepository)
        );
    }
}
