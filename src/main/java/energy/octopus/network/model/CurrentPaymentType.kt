/*
 * Common type for the payment methods getPaymentDetailType returns.
 */
package energy.octopus.network.model

interface CurrentPaymentType
