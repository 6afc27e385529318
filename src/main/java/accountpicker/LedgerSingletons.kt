/*
 * Holds fixed composable lambdas for picker content: a ledger-list title, a full account card with
 * four ledger options, an empty-state wrapper and a single unselected ledger option. As vals in an
 * object, each lambda is created once and the same instance is reused wherever it is referenced,
 * rather than a new lambda being built on each recomposition. Only the title lambda can be reached
 * outside the object; the other three are private.
 */
package accountpicker

import account.model.Account
import account.picker.LedgerPickerAccount
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import ledger.model.LedgerType

internal object LedgerSingletons {
    /**
     * stringResource resolves inside the lambda at composition time, so the title follows the
     * current locale and configuration.
     */
    val ledgerHeaderLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.account_picker_ledgers_title),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = CoralTheme.colors.onSurface,
            style = CoralTheme.typography.body
        )
    }

    private val ledgerAccountLambda: @Composable () -> Unit = {
        Box(modifier = Modifier.background(CoralTheme.colors.surface), contentAlignment = Alignment.CenterStart) {
            // One Account instance is shared by the card and all four options, so every option
            // refers to the same account shown at the top.
            val account = Account("A-D6D302E7")

            // The options slot lists one option per ledger type: Electricity, Gas, SolarWallet and
            // Cagnotte. Only the first is marked selected. Each trailing callback is empty, so
            // invoking it has no effect.
            accountRow(
                account = account,
                label = "Windallee 9, 12345 Erneuerbarburg",
                options = {
                    accountOptionsAccountPreview(
                        option = LedgerPickerAccount.Option(
                            "1234567890091234",
                            account,
                            "1234",
                            LedgerType.France.Electricity
                        ),
                        ledgerSelected = true
                    ) { }
                    accountOptionsAccountPreview(
                        option = LedgerPickerAccount.Option(
                            "1234567890043534",
                            account,
                            "2432",
                            LedgerType.France.Gas
                        ),
                        ledgerSelected = false
                    ) { }
                    accountOptionsAccountPreview(
                        option = LedgerPickerAccount.Option(
                            "1234567890043534",
                            account,
                            "2432",
                            LedgerType.France.SolarWallet
                        ),
                        ledgerSelected = false
                    ) { }
                    accountOptionsAccountPreview(
                        option = LedgerPickerAccount.Option(
                            "1234567890043534",
                            account,
                            "2432",
                            LedgerType.France.Cagnotte
                        ),
                        ledgerSelected = false
                    ) { }
                }
            )
        }
    }

    /**
     * Wraps emptyState so it can be passed wherever a no-argument composable lambda is expected.
     */
    private val ledgerSpacerLambda: @Composable () -> Unit = {
        emptyState()
    }

    /**
     * A standalone, unselected option built with its own Account instance rather than the card's
     * shared one, with an empty callback.
     */
    private val ledgerOptionLambda: @Composable () -> Unit = {
        accountOptionsAccountPreview(
            LedgerPickerAccount.Option(
                "1234567890091234",
                Account("A-D6D302E7"),
                "1234",
                LedgerType.France.Electricity
            ),
            false
        ) { }
    }
}
