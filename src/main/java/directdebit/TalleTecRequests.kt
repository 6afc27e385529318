package directdebit

import M4.X_2
import app.directdebit.model.TalleTecAccountDetails
import app.schema.UpdateAccountPaymentInput
import billing.BillingAddress
import ledger.model.Ledger
import ledger.model.LedgerType

/** Builds a direct-debit bank-details request from the user's entered [TalleTecAccountDetails]. */
internal fun buildTalleTecRequest(
    accountNumber: String,
    bank: TalleTecAccountDetails,
    ledger: Ledger,
    billingAddress: BillingAddress,
) = UpdateAccountPaymentInput(
    // X_2.b always sends the value, X_2.c only when it is non-null.
    accountNumber = X_2.b(accountNumber),
    accountHolderName = X_2.b(bank.bankAccountHolder),
    billingAddress1 = X_2.b(billingAddress.billingAddress1),
    billingAddress2 = X_2.c(billingAddress.billingAddress2),
    billingAddress3 = X_2.c(billingAddress.billingAddress3),
    billingPostCode = X_2.c(billingAddress.billingPostcode),
    billingCity = X_2.c(billingAddress.townCity),
    electricityIbanElementId = X_2.c(
        bank.iban.takeIf { ledger.type == LedgerType.Fuel.Electricity },
    ),
    gasIbanElementId = X_2.c(
        bank.iban.takeIf { ledger.type == LedgerType.Fuel.Gas },
    ),
)
