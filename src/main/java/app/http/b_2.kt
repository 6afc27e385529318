/*
 * Holds five private vj.a_2 instances, each created once when the file loads; every getter hands
 * back the same instance on each call.
 */
@file:JvmName("b_2")

package app.http

private val a: vj.a_2<sj.d_2> = vj.a_2()

private val b: vj.a_2<sj.d_2> = vj.a_2()

private val c: vj.a_2<tj.c_2> = vj.a_2()

private val d: vj.a_2<f_2> = vj.a_2()

private val e: vj.a_2<tj.c_2> = vj.a_2()

fun a(): vj.a_2<sj.d_2> = a

fun b(): vj.a_2<sj.d_2> = b

fun c(): vj.a_2<tj.c_2> = e

fun d(): vj.a_2<f_2> = d

fun e(): vj.a_2<tj.c_2> = c
