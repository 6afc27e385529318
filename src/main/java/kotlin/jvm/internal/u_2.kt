package kotlin.jvm.internal

import java.lang.reflect.Type
import vk.q_2

/**
 * Extends q_2 with one accessor returning a java.lang.reflect.Type.
 */
public interface u_2 : q_2 {
    public fun i(): Type
}
