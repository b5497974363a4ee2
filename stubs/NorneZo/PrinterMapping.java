// Stand-in for the printer SDK's model-mapping bean (NorneZo.PrinterMapping): one entry of the app's printer
// mapping list (assets doc/PrinterMapping.json), with the compress modes per firmware version.
package NorneZo;

import com.allavio.provider.data.bean.PrintCompressModel;

import java.util.List;

public class PrinterMapping {
    /** Compress mode not known (DeviceInfo.compressModel starts at it). */
    public static final int MODEL_UN_KNOW = -1;

    public String printerName;
    public int compress;
    public List<PrintCompressModel> compressModelList;

    @Override
    public String toString() {
        return "PrinterMapping{printerName=" + printerName + ", compress=" + compress + ", compressModelList=" + compressModelList + "}";
    }
}
