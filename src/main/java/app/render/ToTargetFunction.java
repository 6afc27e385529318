/*
 * Shared stateless Function1; invoke() casts its argument to Declaration and returns
 * RenderAccessors.getTarget for it.
 */
package app.render;

import kotlin.jvm.functions.Function1;

class ToTargetFunction implements Function1 {
    public static final ToTargetFunction INSTANCE;

    static {
        INSTANCE = new ToTargetFunction();
    }

    public final Object invoke(Object p0) {
        return RenderAccessors.getTarget((Declaration) p0);
    }
}
