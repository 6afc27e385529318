/*
 * Holds an AccountKey and maps each ProductItem to AccountKey.fromItem(owner, item).
 */
package app.render;

import types.ProductItem;

import kotlin.jvm.functions.Function1;

class ResolveCallFunction implements Function1 {
    private final AccountKey owner;

    public ResolveCallFunction(AccountKey owner) {
        this.owner = owner;
    }

    public final Object invoke(Object p0) {
        // Any argument other than a ProductItem throws ClassCastException here.
        ProductItem item = (ProductItem) p0;
        AccountKey accountKey = this.owner;
        return AccountKey.fromItem(accountKey, item);
    }
}
