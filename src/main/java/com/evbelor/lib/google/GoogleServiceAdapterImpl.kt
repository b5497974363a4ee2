/*
 * Wraps Google Sign-In and the Google Credentials API behind GoogleServiceAdapter.
 * initGoogleService builds both clients and stores them in two fields, and every other call
 * reaches them through ?. calls. Before init, getSignInIntent returns null and the asynchronous
 * methods never invoke their callbacks. Results from the Play Services tasks reach callbacks from
 * completion listeners, while handleSignInResult reports synchronously.
 */
package com.evbelor.lib.google

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * Google Services Adapter Implementation
 * Provides real Google Sign-In and Credentials API functionality.
 */
class GoogleServiceAdapterImpl : GoogleServiceAdapter {

    /**
     * Null until initGoogleService runs; getSignInIntent, silentSignIn and signOut all read it.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * While this is null, saveCredential and requestCredentials do nothing, including not calling
     * back.
     */
    private var credentialsClient: CredentialsClient? = null

    /**
     * Calling this again replaces both clients with new ones built from the given context.
     */
    override fun initGoogleService(context: Context) {
        // Initialize GoogleSignInClient
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        // requestEmail in the options is what lets silentSignIn and handleSignInResult read
        // account.email.
        googleSignInClient = GoogleSignIn.getClient(context, gso)
        
        // Initialize Google Credentials API
        credentialsClient = Credentials.getClient(context)
    }

    override fun getSignInIntent(context: Context): Intent? {
        return googleSignInClient?.signInIntent
    }

    override fun silentSignIn(context: Context, callback: (Boolean, String?) -> Unit) {
        // On failure the second callback argument is the exception message, not an email, so
        // callers must check the flag before using it as an address.
        googleSignInClient?.silentSignIn()?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val account = task.result
                val email = account?.email
                callback(true, email)
            } else {
                callback(false, task.exception?.message)
            }
        }
    }

    override fun signOut(context: Context, callback: () -> Unit) {
        // The callback runs once the task completes, whether sign-out succeeded or failed.
        googleSignInClient?.signOut()?.addOnCompleteListener {
            callback()
        }
    }

    override fun handleSignInResult(data: Intent?, callback: (Boolean, String?, String?) -> Unit) {
        try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // getResult(Exception::class.java) rethrows the task's failure, which the catch turns
            // into callback(false, null, message); there the third argument is an error message,
            // not a display name.
            val account = task.getResult(Exception::class.java)
            val email = account?.email
            val displayName = account?.displayName
            callback(true, email, displayName)
        } catch (e: Exception) {
            callback(false, null, e.message)
        }
    }

    override fun saveCredential(context: Context, email: String, password: String, callback: (Boolean) -> Unit) {
        val credential = Credential.Builder(email)
            .setPassword(password)
            .build()
        
        // The callback receives only the task's success flag; the failure cause is dropped.
        credentialsClient?.save(credential)?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    override fun requestCredentials(context: Context, callback: (Boolean, String?, String?) -> Unit) {
        val request = CredentialRequest.Builder()
            .setPasswordLoginSupported(true)
            .setAccountTypes("https://accounts.google.com")
            .build()
        
        credentialsClient?.request(request)?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val response = task.result
                // credential.id is passed on as the email; password can be null even when the flag
                // is true, so callers should check it.
                val credential = response?.credential
                val email = credential?.id
                val password = credential?.password
                callback(true, email, password)
            } else {
                callback(false, null, null)
            }
        }
    }

    override fun isGoogleServiceAvailable(): Boolean {
        // Always reported as available in this implementation
        return true
    }
}
