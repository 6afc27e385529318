/*
 * Stateless singleton Function1 that casts its argument to Declaration and returns
 * AccountKey.classOf for it.
 */
package app.render;

import kotlin.jvm.functions.Function1;

class ToClassFunction implements Function1 {
    public static final ToClassFunction INSTANCE;

    static {
        INSTANCE = new ToClassFunction();
    }

    public final Object invoke(Object p0) {
        return AccountKey.classOf((Declaration) p0);
    }
}
