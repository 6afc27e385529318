package app.di.modules;

import account.AccountRepository;
import app.analytics4.AnalyticsProvider;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;
import preferences.repository.LantaRelRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see PresenterModule#provideLantaRelPresenter(AccountRepository, AnalyticsProvider, AppLogger, LantaRelRepository)
 */
public final class LantaRelPresenterFactory
        implements Factory<ComposeViewModel<?, ?>> {

    /**
     * The presenter comes back typed only as ComposeViewModel<?, ?>, so its type arguments are
     * hidden from callers. Arguments pass through in the order they are declared.
     */
    public static ComposeViewModel<?, ?> create(AccountRepository accountRepository, AnalyticsProvider analyticsProvider, AppLogger appLogger, LantaRelRepository lantaRelRepository) {
        return Preconditions.checkNotNull(
                        PresenterModule.INSTANCE.provideLantaRelPresenter(
                                accountRepository, analyticsProvider, appLogger, lantaRelRepository));
    }
}
