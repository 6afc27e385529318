/*
 * Walks a throwable's cause chain past cancellation exceptions, so callers see the underlying
 * failure.
 */
@file:JvmName("d_2")

package app.http

import java.util.concurrent.CancellationException

/**
 * 解析协程取消异常的真实原因
 *
 * @return 第一个不是取消异常的原因；若原因链中断或自我引用，则返回原异常
 */
public fun Throwable.a(): Throwable {
    var current: Throwable? = this
    while (current is CancellationException) {
        // Without this check, a self-caused exception would loop forever.
        if (current == current.cause) {
            return this
        }
        current = current.cause
    }
    return current ?: this
}
