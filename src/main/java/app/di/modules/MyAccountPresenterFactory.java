package app.di.modules;

import app.analytics4.AnalyticsProvider;
import app.forgottenpassword.ForgottenPasswordLinkFactory;
import app.selection.AccountSelectionRepository;
import app.mvi.ComposeViewModel;
import user.UserRepository;
import ledger.source.ItemsSupplier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAccountPresenterFactory
        implements Factory<ComposeViewModel<?, ?>> {

    /**
     * Also typed only as ComposeViewModel<?, ?>. The ItemsSupplier can be the one
     * MyAccountOptionsFactory builds; the five arguments pass through in declaration order.
     */
    public static ComposeViewModel<?, ?> create(AccountSelectionRepository accountSelectionRepository, UserRepository userRepository, AnalyticsProvider analyticsProvider, ForgottenPasswordLinkFactory forgottenPasswordLinkFactory, ItemsSupplier itemsSupplier) {
        return Preconditions.checkNotNull(
                        PresenterModule.INSTANCE.provideMyAccountPresenter(
                                accountSelectionRepository, userRepository, analyticsProvider, forgottenPasswordLinkFactory, itemsSupplier));
    }
}
