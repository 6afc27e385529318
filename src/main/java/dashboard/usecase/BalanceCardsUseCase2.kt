/*
 * Contract for a suspendable action keyed by an account number.
 */
package dashboard.usecase

interface BalanceCardsUseCase2 {
    suspend operator fun invoke(accountNumber: String)
}
