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

    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("runner.input", args[0]);
        org.junit.runner.Result result = JUnitCore.runClasses(AppRunner.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
