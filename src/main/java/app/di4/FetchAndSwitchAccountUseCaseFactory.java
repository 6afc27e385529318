/*
 * Builds the FetchAndSwitchAccountUseCase from an authentication repository, the account
 * repository and a logger. get() reads the three providers, and create passes them to
 * DomainModule.INSTANCE.provideAccountAuthenticator.
 */
package app.di4;

import account.AccountRepository;
import account.contextswitch.FetchAndSwitchAccountUseCase;
import app.logging.AppLogger;
import nn.AuthenticationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FetchAndSwitchAccountUseCaseFactory
        implements Factory<FetchAndSwitchAccountUseCase> {

    /**
     * The module call keeps the parameter order, with the authentication repository first. A null
     * use case throws NullPointerException rather than being returned.
     */
    public static FetchAndSwitchAccountUseCase create(AuthenticationRepository authenticationRepository, AccountRepository accountRepository, AppLogger appLogger) {
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideAccountAuthenticator(authenticationRepository, accountRepository, appLogger));
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<AuthenticationRepository> authenticationRepository;
    private final dagger.internal.Provider<AccountRepository> accountRepository;
    private final dagger.internal.Provider<AppLogger> appLogger;

    public FetchAndSwitchAccountUseCaseFactory(dagger.internal.Provider<AuthenticationRepository> authenticationRepository, dagger.internal.Provider<AccountRepository> accountRepository, dagger.internal.Provider<AppLogger> appLogger) {
        this.authenticationRepository = authenticationRepository;
        this.accountRepository = accountRepository;
        this.appLogger = appLogger;
    }

    @Override
    public FetchAndSwitchAccountUseCase get() {
        // All three providers are read on each call, so the module is asked for a use case every
        // time unless the binding is scoped.
        return create(authenticationRepository.get(), accountRepository.get(), appLogger.get());
    }
}
