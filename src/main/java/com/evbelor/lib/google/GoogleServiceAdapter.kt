package com.evbelor.lib.google

import android.content.Context
import android.content.Intent

/**
 * Google Services Adapter Interface
 * 
 * This interface defines all methods for Google Play Services functionality.
 */
interface GoogleServiceAdapter {
    /**
     * Initialize Google Services (Sign-In and Credentials).
     * 
     * @param context Application context
     */
    fun initGoogleService(context: Context)

    /**
     * Get Google Sign-In intent for user authentication.
     * 
     * @param context Application context
     * @return Intent for sign-in or null if not available
     */
    fun getSignInIntent(context: Context): Intent?

    /**
     * Silent sign-in attempt (checks if user is already signed in).
     * 
     * @param context Application context
     * @param callback Callback with (success: Boolean, email: String?)
     */
    fun silentSignIn(context: Context, callback: (Boolean, String?) -> Unit)

    /**
     * Sign out from Google account.
     * 
     * @param context Application context
     * @param callback Callback when sign-out completes
     */
    fun signOut(context: Context, callback: () -> Unit)

    /**
     * Handle sign-in result from Google Sign-In activity.
     * 
     * @param data Intent data from activity result
     * @param callback Callback with (success: Boolean, email: String?, displayName: String?)
     */
    fun handleSignInResult(data: Intent?, callback: (Boolean, String?, String?) -> Unit)

    /**
     * Check if Google Play Services are available.
     * 
     * @return true if Google Play Services are available
     */
    fun isGoogleServiceAvailable(): Boolean

    /**
     * Save credentials to Google Credentials API.
     * 
     * @param context Application context
     * @param email Email address
     * @param password Password
     * @param callback Callback with success status
     */
    fun saveCredential(context: Context, email: String, password: String, callback: (Boolean) -> Unit)

    /**
     * Request credentials from Google Credentials API.
     * 
     * @param context Application context
     * @param callback Callback with (success: Boolean, email: String?, password: String?)
     */
    fun requestCredentials(context: Context, callback: (Boolean, String?, String?) -> Unit)
}
