/*
 * Single data object that serves as one CurrentPaymentType value and holds no fields.
 */
package energy.octopus.network.model

data object Konbini : CurrentPaymentType
