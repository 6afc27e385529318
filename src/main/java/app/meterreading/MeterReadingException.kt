/*
 * Signals meter reading failures as an ApiError carrying a message.
 */
package app.meterreading

import billing.errors.ApiError

class MeterReadingException(message: String) : ApiError(message)
