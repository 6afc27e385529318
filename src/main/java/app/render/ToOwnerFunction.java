/*
 * Shared stateless Function1; invoke() casts its argument to Declaration and returns
 * RenderAccessors.getOwner for it.
 */
package app.render;

import kotlin.jvm.functions.Function1;

class ToOwnerFunction implements Function1 {
    public static final ToOwnerFunction INSTANCE;

    static {
        INSTANCE = new ToOwnerFunction();
    }

    public final Object invoke(Object p0) {
        return RenderAccessors.getOwner((Declaration) p0);
    }
}
