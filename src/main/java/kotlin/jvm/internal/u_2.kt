package kotlin.jvm.internal

import java.lang.reflect.Type
import kotlin.reflect.KType

/**
 * Extends KType with one accessor returning a java.lang.reflect.Type.
 */
public interface u_2 : KType {
    public fun i(): Type
}
