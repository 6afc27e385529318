package app.di4;

import account.AccountRepository;
import app.mvi.ComposeViewModel;
import nn.AuthenticationRepository;
import melsano.DalvozaAccountInfoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalvozaAccountInfoViewModelProvider
        implements Factory<ComposeViewModel<?, ?>> {

    /**
     * The result is typed only as ComposeViewModel<?, ?>. The account info repository can come
     * from DalvozaAccountInfoRepositoryFactory, and all three inputs pass through in order.
     */
    public static ComposeViewModel<?, ?> create(
            AccountRepository accountRepository,
            AuthenticationRepository authenticationRepository,
            DalvozaAccountInfoRepository dalvozaAccountInfoRepository) {
        return Preconditions.checkNotNull(FeatureProviders.INSTANCE.createDalvozaAccountInfoFactory(
                accountRepository, authenticationRepository,
                dalvozaAccountInfoRepository));
    }
}
