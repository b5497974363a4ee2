// Stand-in for the unserved OkGo library: cache policies. DEFAULT follows the HTTP cache headers,
// which the OkHttp client's own Cache applies.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT
}
