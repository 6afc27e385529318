package renvalix

import kotlinx.coroutines.flow.Flow

interface RenvaLixEventsUseCase {
    fun observeEvents(accountNumber: String): Flow<List<RenvaLixEvent>>
}
