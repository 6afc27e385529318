/*
 * Shared stateless Function1; invoke() casts its argument to Declaration and returns
 * RenderAccessors.getSelector for it.
 */
package app.render;

import kotlin.jvm.functions.Function1;

class ToSelectorFunction implements Function1 {
    public static final ToSelectorFunction INSTANCE;

    static {
        INSTANCE = new ToSelectorFunction();
    }

    public final Object invoke(Object p0) {
        return RenderAccessors.getSelector((Declaration) p0);
    }
}
