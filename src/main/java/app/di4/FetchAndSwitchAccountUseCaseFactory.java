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
     * Combines the authentication and account repositories with a logger; callers receive a
     * FetchAndSwitchAccountUseCase whatever the module method is named.
     */
    public static FetchAndSwitchAccountUseCase create(AuthenticationRepository authenticationRepository, AccountRepository accountRepository, AppLogger appLogger) {
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideAccountAuthenticator(authenticationRepository, accountRepository, appLogger));
    }
}
