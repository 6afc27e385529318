package dashboard.usecase

/**
 * Refreshes an account's balances (see [BalanceCardsUseCase2]); callers read the refreshed data
 * from elsewhere.
 */
typealias FetchBalanceCardsUseCase = BalanceCardsUseCase2

/** The same refresh, under the name the balance cards' view state uses. */
typealias RefreshUseCase = BalanceCardsUseCase2
