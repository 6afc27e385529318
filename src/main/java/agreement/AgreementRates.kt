/*
 * Sealed rate model type whose every variant carries product fees.
 */
package agreement

sealed interface AgreementRates {
    val fees: List<ProductFee>
}
