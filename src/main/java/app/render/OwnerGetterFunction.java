/*
 * Captures an AccountKey when built; each invoke() returns AccountKey.getKey for that same key.
 */
package app.render;

import nk.a_2;

class OwnerGetterFunction implements a_2 {
    private final AccountKey owner;

    public OwnerGetterFunction(AccountKey owner) {
        this.owner = owner;
    }

    public final Object invoke() {
        AccountKey accountKey = this.owner;
        return AccountKey.getKey(accountKey);
    }
}
