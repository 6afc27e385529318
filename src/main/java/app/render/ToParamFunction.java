/*
 * Shared stateless Function1; invoke() casts its argument to Declaration and returns
 * RenderAccessors.getParam for it.
 */
package app.render;

import kotlin.jvm.functions.Function1;

class ToParamFunction implements Function1 {
    public static final ToParamFunction INSTANCE;

    static {
        INSTANCE = new ToParamFunction();
    }

    public final Object invoke(Object p0) {
        return RenderAccessors.getParam((Declaration) p0);
    }
}
