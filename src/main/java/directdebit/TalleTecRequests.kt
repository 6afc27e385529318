package directdebit

import com.apollographql.apollo.api.Optional
import app.directdebit.model.TalleTecAccountDetails
import app.schema.UpdateAccountPaymentInput
import billing.BillingAddress
import ledger.model.Ledger
import ledger.model.LedgerType
import utility.consumption.UtilityResource

/** Builds a direct-debit bank-details request from the user's entered [TalleTecAccountDetails]. */
internal fun buildTalleTecRequest(
    accountNumber: String,
    bank: TalleTecAccountDetails,
    ledger: Ledger,
    billingAddress: BillingAddress,
) = UpdateAccountPaymentInput(
    // Optional.b always sends the value, Optional.c only when it is non-null.
    accountNumber = Optional.present(accountNumber),
    holderName = Optional.present(bank.bankAccountHolder),
    address1 = Optional.present(billingAddress.billingAddress1),
    address2 = Optional.presentIfNotNull(billingAddress.billingAddress2),
    address3 = Optional.presentIfNotNull(billingAddress.billingAddress3),
    postcode = Optional.presentIfNotNull(billingAddress.billingPostcode),
    city = Optional.presentIfNotNull(billingAddress.townCity),
    electricityIban = Optional.presentIfNotNull(
        bank.iban.takeIf { ledger.type.category == LedgerType.Category.Utility(UtilityResource.Electricity) },
    ),
    gasIban = Optional.presentIfNotNull(
        bank.iban.takeIf { ledger.type.category == LedgerType.Category.Utility(UtilityResource.Gas) },
    ),
)
