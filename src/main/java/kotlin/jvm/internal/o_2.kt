package kotlin.jvm.internal

import kotlin.Function as i_2

/**
 * Function type that also exposes its parameter count.
 */
public interface o_2<out R> : i_2<R> {
    /**
     * The arity of the function.
     */
    public val arity: Int
}
