/*
 * Holds, as one immutable value, the data for presenting an agreement: product names, taxes,
 * contract term and penalty, rates, money formatting and disclaimers.
 */
package agreement

import app.money.DecimalPolicy
import app.money2.Money
import kotlinx.datetime.LocalDate
import utility.consumption.UtilityResource

/**
 * As a data class, two states are equal only when every field matches; the nullable fields may be
 * absent.
 */
data class BrisaTecDetailsViewState(
    val productLabel: ProductType,
    val productShortName: String,
    val productFullName: String?,
    val brisaTecTaxes: BrisaTecTaxes,
    val utilityResource: UtilityResource,
    val isImport: Boolean,
    val termEndDate: LocalDate?,
    val remainingTimeInContract: CountdownState?,
    val terminationPenalty: Money?,
    val productRateViewState: TariffRateState,
    val moneyFormatOption: DecimalPolicy,
    val changeTariffLink: AgreementChange?,
    val amperageCapacity: Int?,
    val disclaimers: List<BrisaTecDisclaimer>,
)
