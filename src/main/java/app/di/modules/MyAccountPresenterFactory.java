/*
 * Builds the my-account presenter as a ComposeViewModel<?, ?>. get() reads five dependencies from
 * providers, and create passes them in the same order to
 * PresenterModule.INSTANCE.provideMyAccountPresenter; one of them is the ItemsSupplier type that
 * MyAccountOptionsFactory returns.
 */
package app.di.modules;

import app.analytics4.AnalyticsProvider;
import app.forgottenpassword.ForgottenPasswordLinkFactory;
import app.kraken.selection.KrakenSelectionRepository;
import app.mvi.ComposeViewModel;
import user.UserRepository;
import ledger.source.ItemsSupplier;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class MyAccountPresenterFactory
        implements Factory<ComposeViewModel<?, ?>> {

    /**
     * The parameter named accountSelectionRepository is typed KrakenSelectionRepository, so
     * callers must pass that type. A null result from the module throws NullPointerException via
     * Preconditions.checkNotNull.
     */
    public static ComposeViewModel<?, ?> create(KrakenSelectionRepository accountSelectionRepository, UserRepository userRepository, AnalyticsProvider analyticsProvider, ForgottenPasswordLinkFactory forgottenPasswordLinkFactory, ItemsSupplier itemsSupplier) {
        return Preconditions.checkNotNull(
                        PresenterModule.INSTANCE.provideMyAccountPresenter(
                                accountSelectionRepository, userRepository, analyticsProvider, forgottenPasswordLinkFactory, itemsSupplier));
    }

    /**
     * Each field holds a provider, which defers resolving that dependency until get().
     */
    private final Provider<KrakenSelectionRepository> accountSelectionRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AnalyticsProvider> analyticsProviderProvider;
    private final Provider<ForgottenPasswordLinkFactory> forgottenPasswordLinkFactoryProvider;
    private final Provider<ItemsSupplier> itemsSupplierProvider;

    public MyAccountPresenterFactory(Provider<KrakenSelectionRepository> accountSelectionRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsProvider> analyticsProviderProvider, Provider<ForgottenPasswordLinkFactory> forgottenPasswordLinkFactoryProvider, Provider<ItemsSupplier> itemsSupplierProvider) {
        this.accountSelectionRepositoryProvider = accountSelectionRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.forgottenPasswordLinkFactoryProvider = forgottenPasswordLinkFactoryProvider;
        this.itemsSupplierProvider = itemsSupplierProvider;
    }

    @Override
    public ComposeViewModel<?, ?> get() {
        // Providers are called in parameter order on each invocation, so a provider that throws
        // stops the later ones from being read.
        return create(accountSelectionRepositoryProvider.get(), userRepositoryProvider.get(), analyticsProviderProvider.get(), forgottenPasswordLinkFactoryProvider.get(), itemsSupplierProvider.get());
    }
}
