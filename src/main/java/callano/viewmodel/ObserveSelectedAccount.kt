package callano.viewmodel

import account.AccountRepository
import account.model.Account
import kotlinx.coroutines.flow.Flow

/** The account the user has selected: the repository's current account. */
internal fun AccountRepository.observeSelectedAccount(): Flow<Account> = observeCurrentAccount()
