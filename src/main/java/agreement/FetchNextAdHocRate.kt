package agreement

import account.model.Account
import clock.Clock
import timezone.TimeZone

/**
 * Waits for the rate that follows [originalAdHocRate] and returns it, as the details screen does
 * (see [getNextAdHocRate]).
 */
internal suspend fun fetchNextAdHocRate(
    repository: TariffRepository,
    originalAdHocRate: AdHocTimeVariableRate,
    clock: Clock,
    timeZone: TimeZone,
    agreement: BrisaTec,
    account: Account,
): AdHocTimeVariableRate = repository.getNextAdHocRate(
    currentRate = originalAdHocRate,
    clock = clock,
    timeZone = timeZone,
    brisaTec = agreement,
    account = account,
)
