/*
 * Maps a Currency2 to the Java Currency for its code.
 */
package app.money

import app.money2.Currency2
import java.util.Currency

internal fun Currency2.toJavaCurrency(): Currency = Currency.getInstance(code)
