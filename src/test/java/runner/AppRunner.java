package runner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's runner: starts the app, then runs commands, one a line, from the file named
 * by the system property runner.input (or standard input) and prints each resulting screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void run() throws Exception {
        AppDriver driver = new AppDriver();
        String input = System.getProperty("runner.input");
        int failed = 0;
        try (BufferedReader in = input == null
                ? new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))
                : Files.newBufferedReader(Path.of(input), StandardCharsets.UTF_8)) {
            driver.start();
            driver.exec("screen");
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                try {
                    driver.exec(line);
                } catch (Throwable t) { // the app crashed on this command: show it and go on
                    failed++;
                    t.printStackTrace(System.out);
                }
            }
        } finally {
            driver.stop();
        }
        if (failed > 0) throw new AssertionError(failed + " command(s) failed, see above");
    }

    /**
     * Standard error without Robolectric's "Invalid ID 0x00000000." lines: it asks for the name of the
     * resource a drawable came from, and a colour written in a layout (android:background="#FFFFFF") has none.
     */
    private static final class QuietErr extends java.io.OutputStream {
        private final java.io.OutputStream out;
        private final java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();

        QuietErr(java.io.OutputStream out) { this.out = out; }

        @Override
        public synchronized void write(int b) throws java.io.IOException {
            line.write(b);
            if (b != '\n') return;
            if (!line.toString(StandardCharsets.UTF_8).startsWith("Invalid ID 0x00000000.")) line.writeTo(out);
            line.reset();
        }
    }

    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("runner.input", args[0]);
        System.setErr(new java.io.PrintStream(new QuietErr(System.err), true, StandardCharsets.UTF_8));
        org.junit.runner.Result result = JUnitCore.runClasses(AppRunner.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
