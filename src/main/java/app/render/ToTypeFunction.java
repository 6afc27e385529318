/*
 * Shared stateless Function1; invoke() casts its argument to Declaration and returns
 * RenderAccessors.getType for it.
 */
package app.render;

import kotlin.jvm.functions.Function1;

class ToTypeFunction implements Function1 {
    public static final ToTypeFunction INSTANCE;

    static {
        INSTANCE = new ToTypeFunction();
    }

    public final Object invoke(Object p0) {
        return RenderAccessors.getType((Declaration) p0);
    }
}
