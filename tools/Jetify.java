/*
 * Splits the arguments at "--" into input AAR paths and output paths, pairing the i-th input with
 * the i-th output after the separator. It loads jetifier's default config, has the Processor
 * companion build a processor from it, wraps each pair in a FileMapping, and passes the whole set
 * to a single transform2 call.
 */
import java.io.File;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Rewrites AARs built against the old Support Library to androidx, with the served jetifier-processor
 * (no standalone launcher is served). Called through reflection: its entry points are Kotlin companions.
 * usage: java -cp 'target/tools/jetifier/*' tools/Jetify.java IN.aar... -- OUT.aar...
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        List<String> a = List.of(args);
        // With no "--", indexOf gives -1, the loop never runs, and an empty set is transformed; if
        // there are fewer outputs than inputs, a.get throws IndexOutOfBoundsException.
        int sep = a.indexOf("--");
        ClassLoader cl = Jetify.class.getClassLoader();
        Class<?> parser = Class.forName("com.android.tools.build.jetifier.core.config.ConfigParser", true, cl);
        Object config = parser.getMethod("loadDefaultConfig").invoke(parser.getField("INSTANCE").get(null));
        Class<?> proc = Class.forName("com.android.tools.build.jetifier.processor.Processor", true, cl);
        Object companion = proc.getField("Companion").get(null);
        Class<?> configType = Class.forName("com.android.tools.build.jetifier.core.config.Config", true, cl);
        Method create = companion.getClass().getMethod("createProcessor3", configType,
                boolean.class, boolean.class, boolean.class, boolean.class, boolean.class, String.class);
        Object processor = create.invoke(companion, config, false, false, true, false, false, null);
        Class<?> mapping = Class.forName("com.android.tools.build.jetifier.processor.FileMapping", true, cl);
        // LinkedHashSet keeps the mappings in argument order.
        Set<Object> files = new LinkedHashSet<>();
        for (int i = 0; i < sep; i++) {
            files.add(mapping.getConstructor(File.class, File.class)
                    .newInstance(new File(a.get(i)), new File(a.get(sep + 1 + i))));
        }
        proc.getMethod("transform2", Set.class, boolean.class, boolean.class).invoke(processor, files, true, false);
        System.out.println("jetified " + files.size() + " AARs");
    }
}
