/*
 * Looks up each permission string's label through the PackageManager, removes duplicate labels and
 * joins the rest with ", " for display.
 */
package com.allavio.base.utils.permission

import android.content.Context
import android.content.pm.PackageManager

/**
 * Names of permissions for messages to the user, as the system labels them.
 */
object PermissionNameConvert {

    @JvmStatic
    fun getPermissionString(context: Context, permissions: List<String>?): String =
        listToString(context, permissionsToNames(context, permissions))

    @JvmStatic
    fun permissionsToNames(context: Context, permissions: List<String>?): List<String> {
        val names = mutableListOf<String>()
        for (permission in permissions ?: emptyList()) {
            val name = try {
                context.packageManager.getPermissionInfo(permission, 0)
                    .loadLabel(context.packageManager).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                // A permission the package manager does not know falls back to the text after its
                // last dot, so "a.b.FOO" becomes "FOO".
                permission.substringAfterLast('.')
            }
            // Labels that repeat are kept once, at their first position; a null list gives an
            // empty list and an empty string.
            if (name !in names) names.add(name)
        }
        return names
    }

    @JvmStatic
    fun listToString(context: Context, names: List<String>?): String = names?.joinToString(", ") ?: ""
}
