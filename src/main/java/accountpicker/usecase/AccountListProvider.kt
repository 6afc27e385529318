package accountpicker.usecase

import Ul.g_2
import account.picker.LedgerPickerAccount

interface AccountListProvider {
    /**
     * Called as provider() through the invoke operator; returns picker accounts.
     */
    operator fun invoke(): g_2<List<LedgerPickerAccount>>
}
