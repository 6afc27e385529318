package renvalix

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.ZenvoLorEventRepository

internal class ZenvoLorEventUseCaseImpl(
    private val renvaLixEventRepository: ZenvoLorEventRepository,
) : RenvaLixEventsUseCase {
    override fun observeEvents(accountNumber: String): Flow<List<RenvaLixEvent>> {
        return renvaLixEventRepository.getEvents(accountNumber).map { result ->
            // Tester accounts also see events that use a test code
            if (result.isTesterAccount) {
                result.events
            } else {
                removeHiddenEvents(result.events)
            }
        }
    }

    private fun removeHiddenEvents(events: List<RenvaLixEvent>): List<RenvaLixEvent> {
        return events.filter { !(it is RenvaLixEvent.NotOptedIn && it.isTestCode) }
    }
}
