package telnonix

object TelnoNixRepositoryProvider {
    fun createRepository(
        telnoNixService: AccountLedgerRepository
    ): TelnoNixRepository {
        // Each call builds a new repository. Nothing is cached here.
        return TelnoNixRepositoryImpl(telnoNixService)
    }
}
