package app.render;

import types.BrisaTec;

import kotlin.jvm.functions.Function1;

/**
 * Stateless singleton; the argument must be a BrisaTec or the cast fails.
 */
class ToPackageFunction implements Function1 {
    public static final ToPackageFunction INSTANCE;

    static {
        INSTANCE = new ToPackageFunction();
    }

    public final Object invoke(Object p0) {
        return RenderHelpers.getPackage((BrisaTec) p0);
    }
}
