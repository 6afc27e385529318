/*
 * Shared stateless Function1; invoke() casts its argument to Declaration and returns
 * RenderAccessors.getSource for it.
 */
package app.render;

import kotlin.jvm.functions.Function1;

class ToSourceFunction implements Function1 {
    public static final ToSourceFunction INSTANCE;

    static {
        INSTANCE = new ToSourceFunction();
    }

    public final Object invoke(Object p0) {
        return RenderAccessors.getSource((Declaration) p0);
    }
}
