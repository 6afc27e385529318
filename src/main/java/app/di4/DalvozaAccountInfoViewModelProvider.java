/*
 * Builds the Dalvoza account info ComposeViewModel. get() reads an account repository, an
 * authentication repository and the account info repository from three providers, and create
 * passes them to FeatureProviders.INSTANCE.createDalvozaAccountInfoFactory.
 */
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
        // Whatever createDalvozaAccountInfoFactory returns is handed back as the
        // ComposeViewModel<?, ?>. A null throws NullPointerException.
        return Preconditions.checkNotNull(FeatureProviders.INSTANCE.createDalvozaAccountInfoFactory(
                accountRepository, authenticationRepository,
                dalvozaAccountInfoRepository));
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<AccountRepository> accountRepository;
    /**
     * There is one provider per input, and none is called until get().
     */
    private final dagger.internal.Provider<AuthenticationRepository> authenticationRepository;
    private final dagger.internal.Provider<DalvozaAccountInfoRepository> dalvozaAccountInfoRepository;

    /**
     * Only stores the providers, so building the factory resolves no dependency and does not fail
     * on an unbound one.
     */
    public DalvozaAccountInfoViewModelProvider(dagger.internal.Provider<AccountRepository> accountRepository, dagger.internal.Provider<AuthenticationRepository> authenticationRepository, dagger.internal.Provider<DalvozaAccountInfoRepository> dalvozaAccountInfoRepository) {
        this.accountRepository = accountRepository;
        this.authenticationRepository = authenticationRepository;
        this.dalvozaAccountInfoRepository = dalvozaAccountInfoRepository;
    }

    @Override
    public ComposeViewModel<?, ?> get() {
        // Providers are read left to right, so an exception from the authentication provider
        // leaves the account info provider unread.
        return create(accountRepository.get(), authenticationRepository.get(), dalvozaAccountInfoRepository.get());
    }
}
