// Stand-in for the unserved LitePal library: the static entry. initialize() reads the app's
// assets/litepal.xml (<dbname>, <version>, <list><mapping class=.../></list>) and opens that SQLite
// database; the queries below run on it through android.database.sqlite.
package org.litepal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import android.util.Xml
import org.litepal.crud.LitePalSupport
import org.xmlpull.v1.XmlPullParser

object LitePal {
    private var context: Context? = null
    private var helper: SQLiteOpenHelper? = null

    @JvmStatic
    fun initialize(context: Context) = synchronized(this) {
        this.context = context.applicationContext ?: context
        helper?.close()
        helper = null
        Tables.clear()
    }

    @JvmStatic
    fun getDatabase(): SQLiteDatabase = synchronized(this) {
        val open = helper ?: openHelper().also { helper = it }
        open.writableDatabase
    }

    private fun openHelper(): SQLiteOpenHelper {
        val context = context ?: throw IllegalStateException("LitePal.initialize(context) was not called")
        var name = "litepal"
        var version = 1
        val classes = ArrayList<String>()
        context.assets.open("litepal.xml").use { input ->
            val parser = Xml.newPullParser()
            parser.setInput(input, "UTF-8")
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                when (parser.name) {
                    "dbname" -> name = parser.getAttributeValue(null, "value")
                    "version" -> version = parser.getAttributeValue(null, "value").toInt()
                    "mapping" -> classes.add(parser.getAttributeValue(null, "class"))
                }
            }
        }
        if (!name.endsWith(".db")) name += ".db"
        return object : SQLiteOpenHelper(context, name, null, version) {
            override fun onCreate(db: SQLiteDatabase) = Unit
            /**
             * onUpgrade is empty, so raising the version in litepal.xml alters no table, unlike
             * the library, which upgrades the mapped tables; here onOpen only hands each mapped
             * class to Tables.ensure.
             */
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            override fun onOpen(db: SQLiteDatabase) {
                for (c in classes) {
                    try {
                        Tables.ensure(db, Class.forName(c))
                    } catch (e: ClassNotFoundException) {
                        Log.w("LitePal", "Mapped class $c not found")
                    }
                }
            }
        }
    }

    @JvmStatic
    fun where(vararg conditions: String?): FluentQuery = FluentQuery().where(*conditions)

    @JvmStatic
    fun order(column: String?): FluentQuery = FluentQuery().order(column)

    @JvmStatic
    fun limit(value: Int): FluentQuery = FluentQuery().limit(value)

    @JvmStatic
    fun <T> findAll(modelClass: Class<T>, vararg ids: Long): MutableList<T> =
        if (ids.isEmpty()) FluentQuery().find(modelClass)
        else FluentQuery().where("id in (${ids.joinToString(",") { "?" }})", *Array(ids.size) { ids[it].toString() }).find(modelClass)

    @JvmStatic
    fun <T> find(modelClass: Class<T>, id: Long): T = FluentQuery().where("id = ?", id.toString()).findFirst(modelClass)

    @JvmStatic
    fun <T> findFirst(modelClass: Class<T>): T = FluentQuery().findFirst(modelClass)

    @JvmStatic
    fun count(modelClass: Class<*>): Int = FluentQuery().count(modelClass)

    @JvmStatic
    fun <T> delete(modelClass: Class<T>, id: Long): Int {
        val db = getDatabase()
        return db.delete(Tables.ensure(db, modelClass).sql, "id = ?", arrayOf(id.toString()))
    }

    @JvmStatic
    fun <T> deleteAll(modelClass: Class<T>, vararg conditions: String?): Int {
        val db = getDatabase()
        return db.delete(Tables.ensure(db, modelClass).sql, conditions.firstOrNull(), Tables.args(conditions))
    }

    @JvmStatic
    fun deleteAll(tableName: String, vararg conditions: String?): Int =
        getDatabase().delete("\"${tableName.lowercase()}\"", conditions.firstOrNull(), Tables.args(conditions))

    /** Saves every model in one transaction; false (and nothing kept) when one fails. */
    @JvmStatic
    fun <T : LitePalSupport> saveAll(collection: Collection<T>): Boolean {
        val db = getDatabase()
        db.beginTransaction()
        try {
            for (model in collection) if (!model.save()) return false
            db.setTransactionSuccessful()
            return true
        } finally {
            db.endTransaction()
        }
    }
}
