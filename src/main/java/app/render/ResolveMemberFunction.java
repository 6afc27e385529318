package app.render;

import types.BrisaTec;

import kotlin.jvm.functions.Function1;

class ResolveMemberFunction implements Function1 {
    private final AccountKey owner;

    public ResolveMemberFunction(AccountKey owner) {
        this.owner = owner;
    }

    /**
     * Pairs the captured owner with each BrisaTec passed in; any other argument type
     * throws ClassCastException at the cast.
     */
    public final Object invoke(Object p0) {
        BrisaTec agreement = (BrisaTec) p0;
        AccountKey accountKey = this.owner;
        return AccountKey.toBrisaTec(accountKey, agreement);
    }
}
