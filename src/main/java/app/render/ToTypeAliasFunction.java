/*
 * Stateless singleton Function1 that casts its argument to Transaction and returns
 * AccountKey.fromTransaction for it; other types throw ClassCastException.
 */
package app.render;

import transactions.Transaction;

import kotlin.jvm.functions.Function1;

class ToTypeAliasFunction implements Function1 {
    public static final ToTypeAliasFunction INSTANCE;

    static {
        INSTANCE = new ToTypeAliasFunction();
    }

    public final Object invoke(Object p0) {
        return AccountKey.fromTransaction((Transaction) p0);
    }
}
