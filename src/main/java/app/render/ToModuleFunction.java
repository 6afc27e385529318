/*
 * Stateless singleton Function1 that casts its argument to Transaction and returns
 * RenderHelpers.getModule for it; other types throw ClassCastException.
 */
package app.render;

import transactions.Transaction;

import kotlin.jvm.functions.Function1;

class ToModuleFunction implements Function1 {
    public static final ToModuleFunction INSTANCE;

    static {
        INSTANCE = new ToModuleFunction();
    }

    public final Object invoke(Object p0) {
        return RenderHelpers.getModule((Transaction) p0);
    }
}
