// Stand-in for the unserved LitePal library: base class of stored models. The row id is kept in
// baseObjId; save/update/delete write through to the SQLite table of the model's class.
package org.litepal.crud

import org.litepal.LitePal
import org.litepal.Tables

open class LitePalSupport {
    // Not transient, as in LitePal: a model written to JSON (Gson) keeps its row id.
    var baseObjId: Long = 0
        protected set

    internal fun assignBaseObjId(id: Long) {
        baseObjId = id
    }

    val isSaved: Boolean
        get() = baseObjId > 0

    /** Inserts the object, or updates its row when it was saved before. */
    open fun save(): Boolean {
        val db = LitePal.getDatabase()
        val table = Tables.ensure(db, javaClass)
        val values = Tables.values(this)
        if (isSaved && db.update(table.sql, values, "id = ?", arrayOf(baseObjId.toString())) > 0) return true
        val id = db.insert(table.sql, null, values)
        if (id == -1L) return false
        assignBaseObjId(id)
        Tables.setIdField(this, id)
        return true
    }

    /** Updates the rows that match the conditions with this object's values; saves it (see save) when none match. */
    open fun saveOrUpdate(vararg conditions: String?): Boolean {
        if (conditions.isEmpty()) return save()
        val db = LitePal.getDatabase()
        val table = Tables.ensure(db, javaClass)
        val ids = Tables.ids(db, table.sql, conditions)
        if (ids.isEmpty()) return save()
        val values = Tables.values(this)
        ids.forEach { db.update(table.sql, values, "id = ?", arrayOf(it.toString())) }
        assignBaseObjId(ids.first())
        Tables.setIdField(this, ids.first())
        return true
    }

    /** The named field goes back to its type's default value, which the next update writes as every other field. */
    open fun setToDefault(fieldName: String) {
        val field = generateSequence<Class<*>>(javaClass) { it.superclass }
            .firstNotNullOf { type -> type.declaredFields.firstOrNull { it.name == fieldName } }
        field.isAccessible = true
        field.set(this, if (field.type.isPrimitive) java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(field.type, 1), 0) else null)
    }

    /** Writes this object's values into the row with the given id. */
    open fun update(id: Long): Int {
        val db = LitePal.getDatabase()
        val table = Tables.ensure(db, javaClass)
        return db.update(table.sql, Tables.values(this), "id = ?", arrayOf(id.toString()))
    }

    /** Writes this object's values into every row matching the conditions (all rows when none). */
    open fun updateAll(vararg conditions: String?): Int {
        val db = LitePal.getDatabase()
        val table = Tables.ensure(db, javaClass)
        return db.update(table.sql, Tables.values(this), conditions.firstOrNull(), Tables.args(conditions))
    }

    open fun delete(): Int {
        if (!isSaved) return 0
        val count = LitePal.delete(javaClass, baseObjId)
        assignBaseObjId(0)
        return count
    }
}
