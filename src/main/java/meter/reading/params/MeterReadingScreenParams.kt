/*
 * Groups the account, the utility resource and a callback that emits meter events.
 */
package meter.reading.params

import account.model.Account
import app.meterreading2.MeterEvent
import utility.consumption.UtilityResource

data class MeterReadingScreenParams(
    val account: Account,
    val utilityResource: UtilityResource,
    val actionEmitter: (MeterEvent) -> Unit,
)
