package agreement

/**
 * The rate shapes that carry fees are the agreement rates; the mappers and repositories name them
 * by this role.
 */
typealias FeeProvider = AgreementRates
