// Stand-in for the unserved LitePal library: a query being built (where / order / limit / offset)
// and then run against a model's table.
package org.litepal

class FluentQuery {
    private var conditions: Array<out String?> = emptyArray()
    private var orderBy: String? = null
    private var limit: Int = -1
    private var offset: Int = -1

    fun where(vararg conditions: String?): FluentQuery = apply { this.conditions = conditions }

    fun order(column: String?): FluentQuery = apply { orderBy = column }

    fun limit(value: Int): FluentQuery = apply { limit = value }

    fun offset(value: Int): FluentQuery = apply { offset = value }

    fun <T> find(modelClass: Class<T>): MutableList<T> {
        val db = LitePal.getDatabase()
        val table = Tables.ensure(db, modelClass)
        val limitClause = when {
            limit >= 0 && offset >= 0 -> "$offset,$limit"
            limit >= 0 -> "$limit"
            else -> null
        }
        val list = ArrayList<T>()
        db.query(table.sql, null, conditions.firstOrNull(), Tables.args(conditions), null, null, orderBy, limitClause).use {
            while (it.moveToNext()) list.add(Tables.read(modelClass, it))
        }
        return list
    }

    /** The first matching row, or null when none matches (T is left to the caller, as a Java API would). */
    @Suppress("UNCHECKED_CAST")
    fun <T> findFirst(modelClass: Class<T>): T {
        val saved = limit
        limit = 1
        try {
            return find(modelClass).firstOrNull() as T
        } finally {
            limit = saved
        }
    }

    fun count(modelClass: Class<*>): Int {
        val db = LitePal.getDatabase()
        val table = Tables.ensure(db, modelClass)
        db.query(table.sql, arrayOf("count(*)"), conditions.firstOrNull(), Tables.args(conditions), null, null, null).use {
            return if (it.moveToFirst()) it.getInt(0) else 0
        }
    }
}
