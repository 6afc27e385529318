package ledger

/** The ledgers of an account and the one selected; see [repository.LedgerRepository]. */
typealias LedgersRepository = repository.LedgerRepository
