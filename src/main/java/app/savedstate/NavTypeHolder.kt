/*
 * Holds the navigation argument type for LedgerNumber values, built from its serializer.
 */
package app.savedstate

import app.codec.RouteCodec
import ledger.model.LedgerNumber

val ledgerNumberNavType = SerializableNavType(RouteCodec(LedgerNumber.serializer()))
