/*
 * Shared stateless Function1; invoke() casts its argument to Declaration and returns
 * RenderAccessors.getName for it.
 */
package app.render;

import kotlin.jvm.functions.Function1;

class ToNameFunction implements Function1 {
    public static final ToNameFunction INSTANCE;

    static {
        INSTANCE = new ToNameFunction();
    }

    public final Object invoke(Object p0) {
        return RenderAccessors.getName((Declaration) p0);
    }
}
