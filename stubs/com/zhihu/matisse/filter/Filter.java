// Stand-in for Matisse's selection filter (com.zhihu.matisse.filter.Filter): a picked item that a filter does not
// accept is left out of the result.
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

public abstract class Filter {
    public abstract boolean accept(Context context, Uri uri);
}
