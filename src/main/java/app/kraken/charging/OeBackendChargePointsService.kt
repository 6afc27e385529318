package app.kraken.charging

/**
 * Charge points service backed by the OE backend; a distinct type so injection can tell it apart
 * from ChargePointsService.
 */
interface OeBackendChargePointsService
