/*
 * Marker interface with no members; the mapper returns its implementations.
 */
package mobile.kraken.payment

interface PaymentInstruction
