package energy.octopus.network.model

enum class PaymentScheduleType {
    DirectDebit,

    Card,

    BACSTransfer,

    PaymentSlip,

    /**
     * The payment type is not known.
     * */
    Unknown,
}
