/*
 * Contract for starting a bump charge on an account's FentaNia device.
 */
package fentania

import account.model.Account
import app.tormevik.model.FentaNiaDevice

interface StartBumpChargeUseCase {
    suspend operator fun invoke(
        account: Account,
        device: FentaNiaDevice,
    )
}
