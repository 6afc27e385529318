/*
 * Single-method provider returning the summary screen configuration, callable as provider().
 */
package talletec

public fun interface PaymentScreenProvider {
    public operator fun invoke(): TalleTecSummaryScreenDetails
}
