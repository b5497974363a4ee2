/*
 * Keeps one shared list of selectable font names and, alongside it, a name-and-path record for
 * each font found in the app's font directory. init stores the built-in default names and starts a
 * scan. Each scan clears both lists and puts the defaults first in typefaceList; a pool thread
 * then appends every file in the font directory to both lists. Callers turn a chosen name into a
 * picker position, a file path or a Typeface. The lists are copy-on-write, so reads during a scan
 * iterate a consistent snapshot.
 */
package com.allavio.provider.attribute;

import android.graphics.Typeface;

import com.allavio.base.utils.AppUtils;
import com.allavio.provider.common.App;
import com.allavio.provider.common.FilePathConstant;
import com.allavio.provider.data.bean.FontData;
import com.allavio.provider.utils.FontInfoPrefs;
import com.allavio.provider.utils.ThreadHelper;

import hprt.com.evteren.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TextTypefaceHolder {

    /**
     * Created when the class loads; defaultFont stays null until init runs.
     */
    public static TextTypefaceHolder singleHolder = new TextTypefaceHolder();
    private static final int TEXT_TYPEFACE_COUNT = 50;
    public String[] defaultFont;
    /**
     * Set in scanTypeface and cleared by the task's finally block, so a second call while a scan
     * runs returns without doing anything.
     */
    private boolean isScanning = false;
    private List<String> typefaceList = new CopyOnWriteArrayList<>();
    private List<FontData> fontDataList = new CopyOnWriteArrayList<>();
    //监听事件
    private OnScanFontListener onScanFontListener = fontData -> {

        // Adds to both lists together so that file fonts stay index-aligned between them.
        typefaceList.add(fontData.getFontName());
        fontDataList.add(fontData);
    };

    private TextTypefaceHolder() {
    }

    public static TextTypefaceHolder getSingleHolder() {
        return singleHolder;
    }


    /**
     * Must follow init, because Arrays.asList on a null defaultFont throws NullPointerException.
     * Clearing happens on the calling thread, so until the task adds files, readers see only the
     * default names.
     */
    public void scanTypeface() {
        if (isScanning) {
            return;
        }
        isScanning = true;
        typefaceList.clear();
        fontDataList.clear();
        typefaceList.addAll(Arrays.asList(defaultFont));
        ThreadHelper.getThreadPool().execute(new MyScanFontTask(onScanFontListener));
    }

    public static void init(String... defaultFont) {
        // Locks on the class so that two init calls cannot interleave storing the defaults and
        // starting a scan.
        synchronized (TextTypefaceHolder.class) {
            singleHolder.defaultFont = defaultFont;
            singleHolder.scanTypeface();
        }
    }

    public boolean isScanning() {
        return isScanning;
    }

    public void setScanning(boolean scanning) {
        isScanning = scanning;
    }

    public static List<String> getTypefaceList() {
        return singleHolder.typefaceList;
    }


    /**
     * The two leading empty strings fill the default-font slots, so index i here matches
     * typefaceList when there are exactly two defaults. For example, defaults A and B plus one
     * file x.ttf give names [A, B, x.ttf] and paths ["", "", path of x.ttf].
     */
    public static List<String> getFontPaths() {
        List<String> stringList = new ArrayList<>();
        stringList.add("");
        stringList.add("");
        for (int i = 0; i < singleHolder.fontDataList.size(); i++) {
            stringList.add(singleHolder.fontDataList.get(i).getFontPath());
        }
        return stringList;
    }

    /**
     * A name equal to the resource string loads a font from the app's assets. Other names are
     * compared with scanned file names, and because the loop does not stop at a match, the last
     * match wins. A load failure starts a rescan, and the method returns null when nothing loads
     * or nothing matches.
     */
    public static Typeface getTypefaceByFontFamily(String newFontFamily) {
        Typeface typeface;
        if (App.INSTANCE.getCONTEXT().getString(R.string.provide_font_default_albb_pht)
                .equals(newFontFamily)) {
            try {
                typeface = Typeface.createFromAsset(App.INSTANCE.getCONTEXT().getAssets(), "flutter_assets/assets/fonts/alibabapuhuiti.ttf");
                return typeface;
            } catch (Exception exception) {
                singleHolder.scanTypeface();
                exception.printStackTrace();
                return null;
            }
        } else {
            typeface = null;
            for (FontData fontData : singleHolder.fontDataList) {
                if (newFontFamily.equals(fontData.getFontName())) {
                    try {
                        typeface = Typeface.createFromFile(fontData.getFontPath());
                    } catch (Exception exception) {
                        singleHolder.scanTypeface();
                        exception.printStackTrace();
                    }
                }
            }
            if (typeface != null) {
                return typeface;
            }
        }

        return null;
    }

    /**
     * An unknown name gives 0, the first default entry.
     */
    public static int getPositionByFontFamily(String fontFamily) {
        if (singleHolder.typefaceList.contains(fontFamily)) {
            return singleHolder.typefaceList.indexOf(fontFamily);
        }

        return 0;
    }

    //系统所有字体监听事件
    private interface OnScanFontListener {
        void onFontFound(FontData fontData);
    }

    private class MyScanFontTask implements Runnable {

        //监听事件
        private OnScanFontListener onScanFontListener;

        MyScanFontTask(OnScanFontListener onScanFontListener) { //构造方法，传入监听事件
            this.onScanFontListener = onScanFontListener;
        }

        @Override
        public void run() {
            // Reset in finally, so a failed listing still lets the next scanTypeface run.
            isScanning = true;
            try {
                //读取md5数据
                FontInfoPrefs.readFontMD5Data();

                File newFIle = AppUtils.getRootFilesDir(FilePathConstant.FONT_FILE);
                File[] files = newFIle.listFiles();
                // listFiles returns null when the path is not a readable directory, and that case
                // is treated as no fonts.
                for (File f : files != null ? files : new File[0]
                ) {
                    String mReadOnlyRoot = f.getAbsolutePath();
                    String fName = f.getName();
                    FontData fontData = new FontData();
                    // The font name is the whole file name with its extension, e.g. "x.ttf".
                    fontData.setFontName(fName);
                    fontData.setFontPath(mReadOnlyRoot);
                    typefaceList.add(fontData.getFontName());
                    fontDataList.add(fontData);
                }
            } finally {
                isScanning = false;
            }
        }
    }

}
