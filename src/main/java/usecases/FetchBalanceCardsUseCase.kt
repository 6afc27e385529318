package usecases

/**
 * Refreshes an account's balances (see dashboard.usecase.BalanceCardsUseCase2).
 */
typealias FetchBalanceCardsUseCase = dashboard.usecase.BalanceCardsUseCase2
