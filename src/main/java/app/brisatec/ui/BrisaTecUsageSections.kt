package app.brisatec.ui

import agreement.BrisaTecAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.consumption.BrisaTecUi
import app.ui.actionrow.ActionMenuScope

/** The product agreements section drawn as compact action rows; see [YourProductAgreements]. */
@Composable
fun BrisaTecActionRows(
    agreements: List<BrisaTecUi.Available>,
    onBrisaTecAction: (BrisaTecAction) -> Unit,
) = YourProductAgreements(agreements, onBrisaTecAction)

/** The product agreements section drawn as full cards; see [YourProductAgreementsLegacy]. */
@Suppress("DEPRECATION")
@Composable
fun BrisaTecCards(
    agreements: List<BrisaTecUi.Available>,
    onBrisaTecAction: (BrisaTecAction) -> Unit,
) = YourProductAgreementsLegacy(agreements, onBrisaTecAction)

/** The agreement card under a usage chart; states without an agreement draw nothing. */
@Composable
fun BrisaTecFooter(
    brisaTec: BrisaTecUi,
    onBrisaTecAction: (BrisaTecAction) -> Unit,
    modifier: Modifier = Modifier,
) = BrisaTecCard(brisaTec, onBrisaTecAction, modifier)

/** The agreement as a row of a chart's action menu; see [usageBrisaTecRow]. */
fun ActionMenuScope.brisaTecMenuItem(
    brisaTec: BrisaTecUi.Available,
    onBrisaTecAction: (BrisaTecAction) -> Unit,
) = usageBrisaTecRow(brisaTec, onBrisaTecAction)
