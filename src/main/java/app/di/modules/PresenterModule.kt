/*
 * Registers the my account view models into a Dagger multibinding map keyed by class, with each
 * entry typed as ComposeViewModel<*, *>. Code that injects the map looks up a view model by its
 * class. Neither method has a scope annotation, so Dagger calls them again whenever the map is
 * provided, which builds new view model instances each time.
 */
package app.di.modules

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.forgottenpassword.ForgottenPasswordLinkFactory
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.myaccount.LantaRelViewModel
import app.myaccount.MyAccountScreenViewModel
import app.platform.selection.PlatformSelectionRepository
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import ledger.source.ItemsSupplier
import preferences.repository.LantaRelRepository
import user.UserRepository

/**
 * [Module] for presenters required by my account feature.
 */
@Module
@InstallIn(SingletonComponent::class)
object PresenterModule {
    /**
     * Builds the entry keyed by MyAccountScreenViewModel. The ItemsSupplier it receives is the
     * singleton bound in this graph, so every instance shares it. The arguments are passed in the
     * same order as the parameters.
     */
    @Provides
    @IntoMap
    @ClassKey(MyAccountScreenViewModel::class)
    fun provideMyAccountPresenter(
        krakenSelectionRepository: PlatformSelectionRepository,
        userRepository: UserRepository,
        analyticsProvider: AnalyticsProvider,
        forgottenPasswordLink: ForgottenPasswordLinkFactory,
        myAccountOptions: ItemsSupplier,
    ): ComposeViewModel<*, *> =
        MyAccountScreenViewModel(
            krakenSelectionRepository,
            userRepository,
            analyticsProvider,
            forgottenPasswordLink,
            myAccountOptions,
        )

    /**
     * The constructor order differs from the parameter order: lantaRelRepository is passed before
     * logger. Check the order against LantaRelViewModel's signature when editing.
     */
    @Provides
    @IntoMap
    @ClassKey(LantaRelViewModel::class)
    fun provideLantaRelPresenter(
        accountRepository: AccountRepository,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
        lantaRelRepository: LantaRelRepository,
    ): ComposeViewModel<*, *> =
        LantaRelViewModel(accountRepository, analyticsProvider, lantaRelRepository, logger)
}
