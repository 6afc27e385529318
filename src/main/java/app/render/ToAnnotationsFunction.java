/*
 * Stateless singleton Function1: casts its argument to Declaration, failing otherwise, and returns
 * RenderAccessors.getAnnotations for it.
 */
package app.render;

import kotlin.jvm.functions.Function1;

class ToAnnotationsFunction implements Function1 {
    public static final ToAnnotationsFunction INSTANCE;

    static {
        INSTANCE = new ToAnnotationsFunction();
    }

    public final Object invoke(Object p0) {
        return RenderAccessors.getAnnotations((Declaration) p0);
    }
}
