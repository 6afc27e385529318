package payment

/** The payment adequacy repository the UK payment module builds: the selected market decides the lookup. */
typealias DefaultPaymentAdequacyRepository = OctopusPaymentAdequacyRepository
