// Stand-in for the printer SDK's log writer (NorneZo.LogUlit): writes the log line to Logcat while
// HPRTPrinterHelper.isWriteLog is on.
package NorneZo;

import android.util.Log;

import java.nio.charset.StandardCharsets;

public class LogUlit {
    public static void writeFileToSDCard(byte[] data) {
        if (HPRTPrinterHelper.isWriteLog) Log.d("LogUlit", new String(data, StandardCharsets.UTF_8));
    }
}
