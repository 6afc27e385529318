package directdebit

import com.apollographql.apollo.api.Optional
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
    // Optional.b always sends the value, Optional.c only when it is non-null.
    accountNumber = Optional.present(accountNumber),
    accountHolderName = Optional.present(bank.bankAccountHolder),
    billingAddress1 = Optional.present(billingAddress.billingAddress1),
    billingAddress2 = Optional.presentIfNotNull(billingAddress.billingAddress2),
    billingAddress3 = Optional.presentIfNotNull(billingAddress.billingAddress3),
    billingPostCode = Optional.presentIfNotNull(billingAddress.billingPostcode),
    billingCity = Optional.presentIfNotNull(billingAddress.townCity),
    electricityIbanElementId = Optional.presentIfNotNull(
        bank.iban.takeIf { ledger.type == LedgerType.Germany.Electricity },
    ),
    gasIbanElementId = Optional.presentIfNotNull(
        bank.iban.takeIf { ledger.type == LedgerType.Germany.Gas },
    ),
)
