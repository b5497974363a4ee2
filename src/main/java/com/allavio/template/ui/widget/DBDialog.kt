package com.allavio.template.ui.widget

import android.content.Context

/**
 * Base of the database dialogs: what runs after the user confirms a choice.
 */
abstract class DBDialog(protected val context: Context) {
    protected var afterConfirm: ILoader? = null

    fun interface ILoader {
        fun load()
    }

    open fun setAfterConfirm(afterConfirm: ILoader): DBDialog {
        this.afterConfirm = afterConfirm
        return this
    }

    abstract fun show()
}
