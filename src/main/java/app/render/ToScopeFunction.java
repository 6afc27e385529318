/*
 * Shared stateless Function1; invoke() casts its argument to Declaration and returns
 * RenderAccessors.getScope for it.
 */
package app.render;

import kotlin.jvm.functions.Function1;

class ToScopeFunction implements Function1 {
    public static final ToScopeFunction INSTANCE;

    static {
        INSTANCE = new ToScopeFunction();
    }

    public final Object invoke(Object p0) {
        return RenderAccessors.getScope((Declaration) p0);
    }
}
