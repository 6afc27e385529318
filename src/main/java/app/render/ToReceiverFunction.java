/*
 * Shared stateless Function1; invoke() casts its argument to Declaration and returns
 * RenderAccessors.getReceiver for it.
 */
package app.render;

import kotlin.jvm.functions.Function1;

class ToReceiverFunction implements Function1 {
    public static final ToReceiverFunction INSTANCE;

    static {
        INSTANCE = new ToReceiverFunction();
    }

    public final Object invoke(Object p0) {
        return RenderAccessors.getReceiver((Declaration) p0);
    }
}
