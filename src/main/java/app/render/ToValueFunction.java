/*
 * Shared stateless Function1; invoke() casts its argument to Declaration and returns
 * RenderAccessors.getValue for it.
 */
package app.render;

import kotlin.jvm.functions.Function1;

class ToValueFunction implements Function1 {
    public static final ToValueFunction INSTANCE;

    static {
        INSTANCE = new ToValueFunction();
    }

    public final Object invoke(Object p0) {
        return RenderAccessors.getValue((Declaration) p0);
    }
}
