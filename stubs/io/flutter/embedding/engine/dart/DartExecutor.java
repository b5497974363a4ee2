// Stand-in for the Flutter embedding (io.flutter.*, not served): keeps the entrypoint it is asked to run
// and runs nothing; it is the messenger of the engine's channels.
package io.flutter.embedding.engine.dart;

import java.util.List;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    private DartEntrypoint entrypoint;
    private List<String> arguments;

    public void executeDartEntrypoint(DartEntrypoint entrypoint, List<String> arguments) {
        this.entrypoint = entrypoint;
        this.arguments = arguments;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointLibrary;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointLibrary, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointLibrary = dartEntrypointLibrary;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }
    }
}
