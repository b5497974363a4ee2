// Stand-in for the unserved LitePal library: the Kotlin reified forms of find/findAll.
package org.litepal.extension

import org.litepal.FluentQuery
import org.litepal.LitePal

inline fun <reified T> FluentQuery.find(): MutableList<T> = find(T::class.java)

inline fun <reified T> LitePal.findAll(vararg ids: Long): MutableList<T> = findAll(T::class.java, *ids)
