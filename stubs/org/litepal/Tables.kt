// Stand-in for the unserved LitePal library: maps a model class to its SQLite table. The table is
// the lower-case simple class name with an "id" primary key; each stored field is a column of the
// same name. Tables and missing columns are created the first time a class is used.
package org.litepal

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import org.litepal.crud.LitePalSupport
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Date

internal class Table(val name: String, val fields: List<Field>, val idField: Field?) {
    /** The name quoted for SQL. */
    val sql get() = "\"$name\""

    /** Puts the row id in the model's id field, an int or a long one. */
    fun setId(model: Any?, id: Long) = idField?.set(model, if (idField.type.kotlin.javaPrimitiveType == Int::class.javaPrimitiveType) id.toInt() else id)
}

internal object Tables {
    private val tables = HashMap<Class<*>, Table>()

    fun clear() = synchronized(tables) { tables.clear() }

    fun ensure(db: SQLiteDatabase, type: Class<*>): Table = synchronized(tables) {
        tables[type]?.let { return it }
        val fields = ArrayList<Field>()
        var idField: Field? = null
        var c: Class<*>? = type
        while (c != null && c != LitePalSupport::class.java && c != Any::class.java) {
            for (f in c.declaredFields) {
                // Fields whose type has no column type here, such as another model or a list of
                // models, are skipped and never stored. LitePal itself keeps such fields as
                // associations, through foreign-key columns or join tables.
                if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || sqlType(f.type) == null) continue
                if (fields.any { it.name.equals(f.name, true) }) continue
                f.isAccessible = true
                if (f.name.equals("id", true)) {
                    if (f.type.kotlin.javaPrimitiveType in listOf(Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)) idField = f
                    continue
                }
                fields.add(f)
            }
            c = c.superclass
        }
        val table = Table(type.simpleName.lowercase(), fields, idField)
        // Here a table is made, and new columns are added, the first time a class is used, with no
        // mapping list and no version. LitePal builds tables for the classes listed in litepal.xml
        // and alters them when the version set there goes up. This stub never drops or retypes a
        // column.
        db.execSQL("CREATE TABLE IF NOT EXISTS ${table.sql} (id INTEGER PRIMARY KEY AUTOINCREMENT)")
        val existing = HashSet<String>()
        db.rawQuery("PRAGMA table_info(${table.sql})", null).use { cursor ->
            while (cursor.moveToNext()) existing.add(cursor.getString(1).lowercase())
        }
        for (f in fields) {
            if (f.name.lowercase() !in existing) db.execSQL("ALTER TABLE ${table.sql} ADD COLUMN \"${f.name.lowercase()}\" ${sqlType(f.type)}")
        }
        tables[type] = table
        table
    }

    private fun sqlType(t: Class<*>): String? = when (t) {
        Int::class.javaPrimitiveType, Int::class.javaObjectType, Long::class.javaPrimitiveType, Long::class.javaObjectType,
        Short::class.javaPrimitiveType, Short::class.javaObjectType, Byte::class.javaPrimitiveType, Byte::class.javaObjectType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Date::class.java -> "INTEGER"
        Float::class.javaPrimitiveType, Float::class.javaObjectType, Double::class.javaPrimitiveType, Double::class.javaObjectType -> "REAL"
        String::class.java, Char::class.javaPrimitiveType, Char::class.javaObjectType -> "TEXT"
        ByteArray::class.java -> "BLOB"
        else -> null
    }

    fun values(model: Any): ContentValues {
        val table = ensure(LitePal.getDatabase(), model.javaClass)
        val values = ContentValues()
        for (f in table.fields) {
            val key = "\"${f.name.lowercase()}\"" // quoted: a field may be named like an SQL keyword
            when (val v = f.get(model)) {
                null -> values.putNull(key)
                is Int -> values.put(key, v)
                is Long -> values.put(key, v)
                is Short -> values.put(key, v)
                is Byte -> values.put(key, v)
                is Boolean -> values.put(key, if (v) 1 else 0)
                is Date -> values.put(key, v.time)
                is Float -> values.put(key, v)
                is Double -> values.put(key, v)
                is String -> values.put(key, v)
                is Char -> values.put(key, v.toString())
                is ByteArray -> values.put(key, v)
            }
        }
        return values
    }

    fun setIdField(model: Any, id: Long) {
        ensure(LitePal.getDatabase(), model.javaClass).setId(model, id)
    }

    fun args(conditions: Array<out String?>): Array<String>? =
        if (conditions.size > 1) Array(conditions.size - 1) { conditions[it + 1] ?: "" } else null

    fun ids(db: SQLiteDatabase, table: String, conditions: Array<out String?>): List<Long> {
        val ids = ArrayList<Long>()
        db.query(table, arrayOf("id"), conditions.firstOrNull(), args(conditions), null, null, null).use {
            while (it.moveToNext()) ids.add(it.getLong(0))
        }
        return ids
    }

    fun <T> read(type: Class<T>, cursor: Cursor): T {
        val table = ensure(LitePal.getDatabase(), type)
        val model = newInstance(type)
        val id = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
        (model as? LitePalSupport)?.assignBaseObjId(id)
        table.setId(model, id)
        for (f in table.fields) {
            val i = cursor.getColumnIndex(f.name.lowercase())
            if (i < 0) continue
            if (cursor.isNull(i)) {
                if (!f.type.isPrimitive) f.set(model, null)
                continue
            }
            val value: Any = when (f.type) {
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> cursor.getInt(i)
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> cursor.getLong(i)
                Short::class.javaPrimitiveType, Short::class.javaObjectType -> cursor.getShort(i)
                Byte::class.javaPrimitiveType, Byte::class.javaObjectType -> cursor.getInt(i).toByte()
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> cursor.getInt(i) != 0
                Date::class.java -> Date(cursor.getLong(i))
                Float::class.javaPrimitiveType, Float::class.javaObjectType -> cursor.getFloat(i)
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> cursor.getDouble(i)
                Char::class.javaPrimitiveType, Char::class.javaObjectType -> cursor.getString(i).firstOrNull() ?: ' '
                ByteArray::class.java -> cursor.getBlob(i)
                else -> cursor.getString(i)
            }
            f.set(model, value)
        }
        return model
    }

    /** Models are made with their no-argument constructor, or without one when the class has none. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> newInstance(type: Class<T>): T {
        try {
            val constructor = type.getDeclaredConstructor()
            constructor.isAccessible = true
            return constructor.newInstance()
        } catch (e: NoSuchMethodException) {
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            return unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
        }
    }
}
