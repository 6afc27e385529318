package billing

/** The analytics label of a payment mode. */
internal fun AccountType.getPaymentModeLabel(): String = when (this) {
    AccountType.ACCOUNT -> "account"
    AccountType.PAY_AS_YOU_GO -> "pay_as_you_go"
}
