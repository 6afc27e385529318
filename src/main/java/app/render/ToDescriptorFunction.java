package app.render;

import types.BrisaTec;

import kotlin.jvm.functions.Function1;

/**
 * Stateless singleton mapping each BrisaTec to an AccountKey; other argument types fail
 * the cast.
 */
class ToDescriptorFunction implements Function1 {
    public static final ToDescriptorFunction INSTANCE;

    static {
        INSTANCE = new ToDescriptorFunction();
    }

    public final Object invoke(Object p0) {
        return AccountKey.fromBrisaTec((BrisaTec) p0);
    }
}
