/*
 * Checks a license offline and caches the outcome in static fields shared by all callers. init
 * stores the license and PEM public key, clears the cache and validates at once. isAuthorized
 * returns the cached result or runs validateOrThrow, which splits payload.signature, matches the
 * JSON pkg against the app's package name, checks exp against the clock, then verifies a
 * SHA256withRSA signature. enforce turns a false result into an EditorPanelAuthException carrying
 * the cached reason, and clearCache makes the next call validate again.
 */
package com.lee.editorpanel.auth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONObject;

/**
 * EditorPanel 轻量鉴权工具
 *
 * 思路：License 由 payload 与 RSA 签名组成，离线校验；
 * 集成方持有 License 与公钥 publicKeyPem，校验失败抛 EditorPanelAuthException。
 */
public final class EditorPanelAuth {

    private EditorPanelAuth() {
    }

    private static volatile String license;
    private static volatile String publicKeyPem;
    private static volatile boolean initialized = false;
    /**
     * null means not yet checked; a stored TRUE or FALSE is returned until init or clearCache
     * resets it.
     */
    private static volatile Boolean cachedAuthorized = null;
    private static volatile String cachedReason = null;

    /**
     * 初始化鉴权信息。
     */
    public static void init(Context context, String license, String publicKeyPem) {
        if (context == null) throw new EditorPanelAuthException("context 不能为空");
        EditorPanelAuth.license = license;
        EditorPanelAuth.publicKeyPem = publicKeyPem;
        EditorPanelAuth.initialized = true;
        // 失效缓存
        EditorPanelAuth.cachedAuthorized = null;
        EditorPanelAuth.cachedReason = null;
        // 初始化后立即校验一遍并缓存结果
        isAuthorized(context);
    }

    /**
     * 返回是否通过鉴权，校验结果会被缓存
     */
    public static boolean isAuthorized(Context context) {
        // A null context returns false without caching, so a later call with a context still
        // validates.
        if (context == null) return false;
        if (cachedAuthorized != null) return Boolean.TRUE.equals(cachedAuthorized);
        // Called before init, false is cached with a reason and stays cached until init or
        // clearCache resets it.
        if (!initialized) {
            cachedAuthorized = Boolean.FALSE;
            cachedReason = "未初始化鉴权";
            return false;
        }

        try {
            validateOrThrow(context, license, publicKeyPem);
            cachedAuthorized = Boolean.TRUE;
            cachedReason = null;
            return true;
        } catch (Exception e) {
            cachedAuthorized = Boolean.FALSE;
            cachedReason = e.getMessage();
            return false;
        }
    }

    /**
     * 强制校验。失败直接抛出 EditorPanelAuthException。
     */
    public static void enforce(Context context) {
        if (!isAuthorized(context)) {
            throw new EditorPanelAuthException(getLastFailureReason());
        }
    }

    /**
     * 获取最近一次失败原因（仅当未授权时有意义）
     */
    public static String getLastFailureReason() {
        return cachedReason;
    }

    /**
     * 清理缓存，下一次调用 isAuthorized/enforce 会重新校验。
     */
    public static void clearCache() {
        cachedAuthorized = null;
        cachedReason = null;
    }

    // ---------------- 内部实现 ----------------

    private static boolean isDebuggable(Context context) {
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            return ai != null && (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable ignored) {
            return false;
        }
    }

    private static void validateOrThrow(Context context, String license, String publicKeyPem) {
        if (TextUtils.isEmpty(license)) throw new EditorPanelAuthException("License 为空");
        if (TextUtils.isEmpty(publicKeyPem)) throw new EditorPanelAuthException("PublicKey 为空");

        // 拆分 payload.signature
        String[] parts = license.split("\\.");
        if (parts.length != 2) {
            throw new EditorPanelAuthException("License 格式错误（期望 payload.signature）");
        }

        byte[] payloadBytes = base64UrlDecode(parts[0]);
        byte[] signatureBytes = base64UrlDecode(parts[1]);

        // 解析 payload（JSON）
        JSONObject payload;
        try {
            payload = new JSONObject(new String(payloadBytes, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new EditorPanelAuthException("License payload 不是合法JSON", e);
        }

        // Missing keys fall back to an empty string and 0, which the checks below reject.
        String pkg = payload.optString("pkg", "");
        long exp = payload.optLong("exp", 0L);

        if (TextUtils.isEmpty(pkg)) throw new EditorPanelAuthException("License 缺少 pkg");
        if (!pkg.equals(context.getPackageName())) throw new EditorPanelAuthException("License 包名不匹配");

        if (exp <= 0L) throw new EditorPanelAuthException("License 缺少 exp");
        long nowSec = System.currentTimeMillis() / 1000L;
        // exp is in seconds and the license still passes during that second: exp 1000 with now
        // 1000 passes, now 1001 fails.
        if (nowSec > exp) throw new EditorPanelAuthException("License 已过期");

        // 验签（RSA + SHA256）
        PublicKey publicKey = parsePublicKeyFromPem(publicKeyPem);
        // The signature covers the decoded payload bytes as received and is checked only after the
        // pkg and exp checks pass.
        boolean ok = verifyRsaSha256(publicKey, payloadBytes, signatureBytes);
        if (!ok) throw new EditorPanelAuthException("License 签名校验失败");
    }

    private static PublicKey parsePublicKeyFromPem(String pem) {
        try {
            // Strips the PEM armor and all whitespace, leaving base64 of the DER-encoded X.509
            // key.
            String cleaned = pem
                    .replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", "")
                    .replaceAll("\\s", "");
            byte[] der = Base64.decode(cleaned, Base64.DEFAULT);
            X509EncodedKeySpec spec = new X509EncodedKeySpec(der);
            return KeyFactory.getInstance("RSA").generatePublic(spec);
        } catch (Exception e) {
            throw new EditorPanelAuthException("PublicKey 解析失败", e);
        }
    }

    private static boolean verifyRsaSha256(PublicKey publicKey, byte[] data, byte[] signature) {
        try {
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initVerify(publicKey);
            sig.update(data);
            return sig.verify(signature);
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] base64UrlDecode(String segment) {
        // 兼容 URL-safe: '-'->'+', '_'->'/' 并处理 padding
        String base64 = segment.replace('-', '+').replace('_', '/');
        // Restores padding from the length remainder: length 6 leaves 2 and gets two '=', length 7
        // leaves 3 and gets one, and a remainder of 1 cannot be valid base64.
        int pad = base64.length() % 4;
        if (pad == 2) base64 += "==";
        else if (pad == 3) base64 += "=";
        else if (pad != 0) throw new EditorPanelAuthException("Base64Url 解码失败");
        return Base64.decode(base64, Base64.DEFAULT);
    }

}
