/*
 * Builds the LantaRel presenter for Dagger. get() pulls an account repository, an analytics
 * provider, a logger and a LantaRel repository from four providers and hands them, in that order,
 * to the static create, which forwards them to PresenterModule.INSTANCE.provideLantaRelPresenter.
 */
package app.di.modules;

import account.AccountRepository;
import app.analytics4.AnalyticsProvider;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;
import preferences.repository.LantaRelRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * @see PresenterModule#provideLantaRelPresenter(AccountRepository, AnalyticsProvider, AppLogger, LantaRelRepository)
 */
public final class LantaRelPresenterFactory
        implements Factory<ComposeViewModel<?, ?>> {

    /**
     * Usable without a factory instance. A null from the module raises NullPointerException
     * through Preconditions.checkNotNull instead of being returned.
     */
    public static ComposeViewModel<?, ?> create(AccountRepository accountRepository, AnalyticsProvider analyticsProvider, AppLogger appLogger, LantaRelRepository lantaRelRepository) {
        return Preconditions.checkNotNull(
                        PresenterModule.INSTANCE.provideLantaRelPresenter(
                                accountRepository, analyticsProvider, appLogger, lantaRelRepository));
    }

    /**
     * Providers are held rather than instances, so nothing is resolved until get() runs.
     */
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<AnalyticsProvider> analyticsProviderProvider;
    private final Provider<AppLogger> appLoggerProvider;
    private final Provider<LantaRelRepository> lantaRelRepositoryProvider;

    public LantaRelPresenterFactory(Provider<AccountRepository> accountRepositoryProvider, Provider<AnalyticsProvider> analyticsProviderProvider, Provider<AppLogger> appLoggerProvider, Provider<LantaRelRepository> lantaRelRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.appLoggerProvider = appLoggerProvider;
        this.lantaRelRepositoryProvider = lantaRelRepositoryProvider;
    }

    @Override
    public ComposeViewModel<?, ?> get() {
        // Every provider is asked again on each call, so repeated calls share instances only if
        // those providers are scoped.
        return create(accountRepositoryProvider.get(), analyticsProviderProvider.get(), appLoggerProvider.get(), lantaRelRepositoryProvider.get());
    }
}
