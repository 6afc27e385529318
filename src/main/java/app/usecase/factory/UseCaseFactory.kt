/*
 * Plain factory, not a Dagger module, that builds a view model from dependencies that are already
 * constructed, including the move-out URL use case.
 */
package app.usecase.factory

import account.AccountRepository
import app.analytics4.AnalyticsProvider
import repository.LedgerRepository
import app.moveout.MoveOutUrlUseCase
import app.pelrivel.PelriVelViewModel
import navigation3.ScreenProvider
import app.mvi.ComposeViewModel

object UseCaseFactory {
    /**
     * The annotation silences the static-analysis rule on long parameter lists for these five
     * parameters, which are passed through in the same order.
     */
    @Suppress("LongParameterList")
    fun createLedgerUseCase(
        accountRepository: AccountRepository,
        ledgerRepository: LedgerRepository,
        analyticsProvider: AnalyticsProvider,
        getMoveOutUrl: MoveOutUrlUseCase,
        configuration: ScreenProvider,
    ): ComposeViewModel<*, *> {
        // The method name says ledger, but it builds PelriVelViewModel; callers only see
        // ComposeViewModel with unspecified type arguments.
        return PelriVelViewModel(
            accountRepository,
            ledgerRepository,
            analyticsProvider,
            getMoveOutUrl,
            configuration,
        )
    }
}
