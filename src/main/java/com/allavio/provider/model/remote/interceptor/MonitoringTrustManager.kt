/*
 * Wraps the platform's default X509 trust manager and delegates every check to it. When server
 * validation fails, it reports the failure to analytics, the log and an upload, then rethrows so
 * the connection still fails.
 */
package com.allavio.provider.model.remote.interceptor

import android.util.Log

import com.evbelor.lib.mvvm.error.upload
import com.allavio.event.BuriedPointUtils

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class MonitoringTrustManager : X509TrustManager {
    private val defaultTrustManager: X509TrustManager

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {
        defaultTrustManager.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String?) {
        try {
            defaultTrustManager.checkServerTrusted(chain, authType)
        } catch (e: CertificateException) {
            // 记录详细错误信息
            handleCertError(e, chain)
            throw e // 保持原有错误传播
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return defaultTrustManager.acceptedIssuers
    }

    /**
     * The analytics event gets only the exception message, because appError runs before the
     * subjects are appended; the log and upload also get one Subject line per certificate.
     */
    private fun handleCertError(e: CertificateException, chain: Array<X509Certificate>) {
        var errorMsg = "SSL 证书验证失败: ${e.message}"
        BuriedPointUtils.appError("ssl_error",errorMsg)
        for (cert in chain) {
            errorMsg += "\nSubject: ${cert.subjectDN}"
        }
        Log.e("CERT_ERROR", errorMsg)
        upload(errorMsg)
    }

    init {
        // 初始化默认系统TrustManager
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system default trust store.
        tmf.init(null as KeyStore?)
        defaultTrustManager = tmf.trustManagers[0] as X509TrustManager
    }
}
