package agreement

/**
 * The rates of an agreement under the name the details screen uses.
 */
typealias ProductWelvaRia = AgreementRates
