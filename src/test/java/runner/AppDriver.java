/*
 * Runs the app inside a Robolectric test and drives it one text command at a time. start() starts
 * BackendServer, points SettingsHelper at it and launches the launcher activity. exec() parses a
 * command and runs tap, type, back, route and the rest. settle() then lets the main looper,
 * services, activity starts and worker threads run until quiet, and exec() appends the notes and a
 * screen dump. The driver keeps its own activity stack and moves each Entry through pause, stop,
 * restart and destroy itself. It finds views through windows(), which puts the top activity's
 * window before the dialogs and popups over it.
 */
package runner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.buildinfo.SettingsHelper;
import app.pay.SessionManager;
import com.gallarex.say.common.net.entity.LoginResponse;
import backend.BackendServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import router.Router;

/**
 * Runs the app as Android would inside a Robolectric test: backend stand-in, launcher activity,
 * the activity stack, and one command at a time (see {@link #exec}). Holds no screen of its own.
 */
public class AppDriver {
    /**
     * Upper bound on one settle(), so a worker that never goes idle cannot stall a test.
     */
    private static final long SETTLE_MAX_MS = 8000;
    private static final long ROUND_MS = 25;
    /**
     * settle() stops after this many busy-free rounds in a row, which is at least 6 × 25 = 150 ms
     * of sleeping with nothing queued or running.
     */
    private static final int QUIET_ROUNDS = 6;
    /** Threads that do the app's background work (network, coroutines, executors). */
    private static final Pattern WORKER = Pattern.compile(
            "^(OkHttp|DefaultDispatcher|pool-|AsyncTask|arch_disk_io|glide|Rx|kotlinx)");

    /** One started activity as the task keeps it. */
    private static final class Entry {
        /**
         * Controller that moves the activity through its lifecycle; the driver calls it in place
         * of the system.
         */
        final ActivityController<? extends Activity> ctrl;
        final Intent intent;
        /**
         * -1 when the activity was not started for a result; otherwise the code handed back to
         * opener when it finishes.
         */
        final int requestCode;
        /**
         * The activity that was on top when this one launched, or null for the first; its result
         * goes there if that activity is still on the stack.
         */
        final Activity opener;
        /**
         * resumed starts true because setup() leaves a new activity resumed; both flags keep
         * pause, stop and restart from being repeated.
         */
        boolean resumed = true, stopped;

        Entry(ActivityController<? extends Activity> ctrl, Intent intent, int requestCode, Activity opener) {
            this.ctrl = ctrl; this.intent = intent; this.requestCode = requestCode; this.opener = opener;
        }

        Activity activity() { return ctrl.get(); }
    }

    /** A window on screen: its root view and a header naming it. */
    private static final class Win {
        final String title;
        final View root;

        Win(String title, View root) { this.title = title; this.root = root; }
    }

    /**
     * Bottom of the task first; the last entry is the activity on top.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * One controller per service class name, kept from its first start until it is stopped.
     */
    private final java.util.Map<String, ServiceController<? extends Service>> services = new java.util.HashMap<>();
    /**
     * Messages collected while settling, such as unresolved starts; exec() prints them once before
     * the screen dump and then clears them.
     */
    private final StringBuilder notes = new StringBuilder();
    private Application app;
    private BackendServer server;

    /** Starts the backend stand-in, points the app at it and launches the MAIN/LAUNCHER activity. */
    public AppDriver start() {
        app = RuntimeEnvironment.getApplication();
        server = BackendServer.start(0);
        // Points the app's host setting at the server just started, before any screen opens.
        SettingsHelper.setHost(server.baseUrl());
        // The device's own number (what a SIM gives the carrier sign-in): the first seeded user's.
        shadowOf(app.getSystemService(TelephonyManager.class))
                .setLine1Number(String.valueOf(server.store().users().get(0).get("phone")));
        // Audio output is a device: the media player plays any source for two seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Microphone and camera are devices: the device's user has allowed them (calls).
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        // Resolves the launcher activity from the manifest; launch() then builds it with request
        // code -1, so it expects no result.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        launch(launch, -1);
        settle();
        return this;
    }

    public void stop() {
        // the app closes: its screens finish (a call in progress ends) before the server goes
        for (int k = stack.size() - 1; k >= 0; k--) stack.get(k).activity().finish();
        // app is null when start() never ran, and settle() would then fail in shadowOf(app).
        if (app != null) settle();
        for (ServiceController<? extends Service> c : services.values()) c.destroy();
        if (server != null) server.stop();
        // Cleared so that a second stop() does not stop the server again.
        server = null;
    }

    public BackendServer server() { return server; }

    /** Settles until the condition holds or 15 s have passed (slow machines); returns the condition. */
    public boolean waitUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) settle();
        return condition.getAsBoolean();
    }

    /** Signs a seeded user in as the login screens do (a session from the backend stand-in). */
    public void login(String uid) {
        LoginResponse r = new LoginResponse();
        // The token issued by the server's store for this uid becomes the session's token.
        r.token = server.store().login(uid);
        r.uid = uid;
        SessionManager.INSTANCE.login(r);
    }

    /** The activity on top of the stack, or null when the app has none left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** Runs one command line, prints what it printed and returns it. */
    public String exec(String line) {
        // Splits at the first space: "tap 保存#2" gives cmd tap and arg 保存#2, and a line without a
        // space has an empty arg.
        String cmd = line.trim(), arg = "";
        int sp = cmd.indexOf(' ');
        if (sp > 0) { arg = cmd.substring(sp + 1).trim(); cmd = cmd.substring(0, sp); }
        StringBuilder out = new StringBuilder();
        switch (cmd) {
            case "tap": out.append(tap(arg, false)); break;
            case "longtap": out.append(tap(arg, true)); break;
            case "type": out.append(type(arg)); break;
            case "back": back(); break;
            case "allow": out.append(allow(arg)); break;
            case "wait": waitFor(Long.parseLong(arg)); break;
            case "route": route(arg); break;
            case "shot": settle(); out.append(shot(arg)).append('\n'); break;
            case "screen": break;
            case "server":
                // With no argument the server's request log is drained; otherwise the argument
                // runs as a server command, and settle() then lets any work queued meanwhile run.
                String s = arg.isEmpty() ? server.drainLog() : server.command(arg);
                if (!arg.isEmpty()) settle();
                out.append(s == null ? "" : s);
                if (out.length() > 0 && out.charAt(out.length() - 1) != '\n') out.append('\n');
                break;
            default: out.append("unknown command: ").append(cmd).append('\n');
        }
        // server output gets no settle and no screen dump, so a bare "server" leaves the app
        // untouched.
        if (!cmd.equals("server")) {
            settle();
            out.append(notes).append(screen());
            // Notes are cleared only after being printed, so each note appears in exactly one
            // command's output.
            notes.setLength(0);
        }
        System.out.print(out);
        System.out.flush();
        return out.toString();
    }

    // ---- settling and the activity stack ----

    /** Lets the main looper and the background workers run until nothing changes for a few rounds. */
    public void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + SETTLE_MAX_MS;
        int quiet = 0;
        while (quiet < QUIET_ROUNDS && System.currentTimeMillis() < end) {
            // busy is set when the main looper had queued work before idling, a service or
            // activity was started or removed, or a worker thread is still running.
            boolean busy = !main.isIdle();
            main.idle();
            busy |= services();
            busy |= activities();
            busy |= workersBusy();
            // Any busy round resets the count, so settling ends only after QUIET_ROUNDS
            // consecutive quiet rounds or at the time limit.
            quiet = busy ? 0 : quiet + 1;
            sleep(ROUND_MS);
        }
    }

    private static boolean workersBusy() {
        ThreadGroup g = Thread.currentThread().getThreadGroup();
        while (g.getParent() != null) g = g.getParent();
        // Sixteen spare slots hold threads started between activeCount() and enumerate(), which
        // drops any that do not fit.
        Thread[] all = new Thread[g.activeCount() + 16];
        int n = g.enumerate(all, true);
        for (int i = 0; i < n; i++) {
            Thread.State st = all[i].getState();
            // WAITING and TIMED_WAITING threads count as idle, so a pool thread parked for its
            // next task does not keep settle() busy.
            if ((st == Thread.State.NEW || st == Thread.State.RUNNABLE || st == Thread.State.BLOCKED)
                    && WORKER.matcher(all[i].getName()).find()) return true;
        }
        return false;
    }

    /** Creates and starts the services the app started and destroys the stopped ones, as the system would; true if any. */
    private boolean services() {
        ShadowApplication sa = shadowOf(app);
        boolean any = false;
        // Each started intent counts as a change; a class that is not found is noted and skipped
        // without a controller.
        for (Intent i; (i = sa.getNextStartedService()) != null; any = true) {
            String name = i.getComponent().getClassName();
            try {
                // A service is created once; later starts of the same class only send another
                // start command to the existing instance.
                if (!services.containsKey(name))
                    services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create());
            } catch (ClassNotFoundException e) {
                notes.append("no service: ").append(name).append('\n');
                continue;
            }
            // Each start command uses flags 0 and start id 1.
            services.get(name).withIntent(i).startCommand(0, 1);
        }
        // Intents passed to stopService() destroy and forget the matching controller; stops of
        // unknown services change nothing.
        for (Intent i; (i = sa.getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> c = services.remove(i.getComponent().getClassName());
            if (c != null) { c.destroy(); any = true; }
        }
        for (java.util.Iterator<ServiceController<? extends Service>> it = services.values().iterator(); it.hasNext(); ) {
            ServiceController<? extends Service> c = it.next();
            // Services that called stopSelf() are destroyed too, through the iterator so the map
            // can be edited while it is walked.
            if (shadowOf(c.get()).isStoppedBySelf()) { it.remove(); c.destroy(); any = true; }
        }
        return any;
    }

    /** Starts the activities the app asked for and removes the finishing ones; true if any. */
    private boolean activities() {
        ShadowApplication sa = shadowOf(app);
        List<Intent> started = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        // Each started intent also pulls the next for-result record; it gets that record's request
        // code only when both hold the same intent object, else -1.
        for (Intent i; (i = sa.getNextStartedActivity()) != null; ) {
            IntentForResult r = sa.getNextStartedActivityForResult();
            started.add(i);
            codes.add(r != null && r.intent == i ? r.requestCode : -1);
        }
        Collections.reverse(started); // Robolectric hands them back newest first
        Collections.reverse(codes);
        // Launched oldest first, so the last one started ends on top.
        for (int k = 0; k < started.size(); k++) launch(started.get(k), codes.get(k));

        List<Entry> done = new ArrayList<>();
        // Activities the app finished, or that are already destroyed, leave the stack in this
        // pass.
        for (Entry e : stack) if (e.activity().isFinishing() || e.activity().isDestroyed()) done.add(e);
        if (done.isEmpty()) return !started.isEmpty();
        // Still-resumed ones are paused before removal. Results then go to openers still on the
        // stack before the new top resumes. Only after that are the finished ones stopped and
        // destroyed.
        for (Entry e : done) if (e.resumed) { e.ctrl.pause(); e.resumed = false; }
        stack.removeAll(done);
        for (Entry e : done) {
            if (e.requestCode < 0 || stack.stream().noneMatch(x -> x.activity() == e.opener)) continue;
            try {
                // A failure while delivering the result becomes a note rather than failing the
                // command.
                shadowOf(e.opener).receiveResult(e.intent,
                        shadowOf(e.activity()).getResultCode(), shadowOf(e.activity()).getResultIntent());
            } catch (RuntimeException ex) {
                notes.append("result not delivered: ").append(ex.getMessage()).append('\n');
            }
        }
        if (!stack.isEmpty()) resume(stack.get(stack.size() - 1));
        for (Entry e : done) destroy(e);
        return true;
    }

    /** Starts an activity as the task would, honouring the usual launch flags and modes. */
    private void launch(Intent intent, int requestCode) {
        PackageManager pm = app.getPackageManager();
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = pm.resolveActivity(intent, 0);
            if (ri != null && ri.activityInfo != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        Class<? extends Activity> cls = null;
        try {
            if (cn != null) cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            cls = null;
        }
        if (cls == null) {
            notes.append("started outside the app: ").append(intent).append('\n');
            return;
        }
        int mode = ActivityInfo.LAUNCH_MULTIPLE, flags = intent.getFlags();
        try { mode = pm.getActivityInfo(cn, 0).launchMode; } catch (PackageManager.NameNotFoundException ignored) { }
        // Any launch mode other than standard behaves as single-top here; singleTask and
        // singleInstance also clear the activities above an existing instance.
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE;
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        int at = -1;
        // Keeps the last match, so at is the top-most instance of the class, or -1.
        for (int k = 0; k < stack.size(); k++) if (stack.get(k).activity().getClass() == cls) at = k;

        Entry prev = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        List<Entry> gone = new ArrayList<>();
        Entry reuse = null;
        // CLEAR_TASK acts only together with NEW_TASK: the whole stack goes and the new activity
        // starts alone.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            gone.addAll(stack);
        } else if (at >= 0 && (clearTop || (singleTop && at == stack.size() - 1))) {
            gone.addAll(stack.subList(at + 1, stack.size()));
            if (singleTop) reuse = stack.get(at); else gone.add(stack.get(at));
        }
        // The old top pauses before the other activity resumes.
        if (prev != null && prev.resumed) { prev.ctrl.pause(); prev.resumed = false; }
        if (reuse != null) {
            stack.removeAll(gone);
            for (Entry g : gone) destroy(g);
            // The reused instance receives the intent through onNewIntent and resumes; no new
            // entry is made.
            reuse.ctrl.newIntent(intent);
            resume(reuse);
            return;
        }
        // setup() takes the new activity through create and start up to resumed; the opener
        // recorded is the previous top.
        Entry e = new Entry(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode,
                prev == null ? null : prev.activity());
        stack.removeAll(gone);
        stack.add(e);
        // The previous top is stopped only after the new one is resumed, and only when it stays on
        // the stack.
        if (prev != null && !gone.contains(prev) && !prev.stopped) { prev.ctrl.stop(); prev.stopped = true; }
        for (Entry g : gone) destroy(g);
    }

    private static void resume(Entry e) {
        // A stopped activity goes through restart before it resumes.
        if (e.stopped) { e.ctrl.restart(); e.stopped = false; }
        if (!e.resumed) { e.ctrl.resume(); e.resumed = true; }
    }

    private static void destroy(Entry e) {
        Activity a = e.activity();
        if (a.isDestroyed()) return;
        // Marks the activity finished through its private field when the driver removes it without
        // finish(), so it reports finishing while it is destroyed.
        if (!a.isFinishing()) ReflectionHelpers.setField(Activity.class, a, "mFinished", true);
        if (e.resumed) { e.ctrl.pause(); e.resumed = false; }
        if (!e.stopped) { e.ctrl.stop(); e.stopped = true; }
        e.ctrl.destroy();
    }

    // ---- commands ----

    private String tap(String arg, boolean longClick) {
        View v = find(arg);
        // When no view matches, a plain tap falls back to buttons on a loaded web page.
        if (v == null && !longClick && webTap(arg)) return "";
        if (v == null) return "no view: " + arg + "\n";
        // The #n suffix is dropped before looking for a link, so "协议#2" looks for "协议".
        ClickableSpan link = longClick ? null : link(v, NTH.matcher(arg).replaceFirst(""));
        if (link != null) { link.onClick(v); return ""; }
        // Walks up from the matched view to the first clickable ancestor, so tapping a label
        // inside a clickable row clicks the row.
        for (View t = v; t != null; ) {
            ViewParent p = t.getParent();
            if (longClick ? t.isLongClickable() : t.isClickable()) {
                // A clickable view that is disabled is reported as disabled and is not clicked.
                if (!t.isEnabled()) return "disabled: " + arg + "\n";
                // a finger presses the view while the click happens
                t.setPressed(true);
                if (longClick) t.performLongClick(); else t.performClick();
                t.setPressed(false);
                return "";
            }
            // A child of an AdapterView with no clickable view on the way up is tapped as an item
            // click at its position.
            if (p instanceof AdapterView) {
                AdapterView<?> av = (AdapterView<?>) p;
                int pos = av.getPositionForView(t);
                if (!longClick) av.performItemClick(t, pos, av.getItemIdAtPosition(pos));
                else if (av.getOnItemLongClickListener() != null)
                    av.getOnItemLongClickListener().onItemLongClick(av, t, pos, av.getItemIdAtPosition(pos));
                return "";
            }
            t = p instanceof View ? (View) p : null;
        }
        // When no clickable view or adapter is found, the click goes to the matched view itself.
        if (longClick) v.performLongClick(); else v.performClick();
        return "";
    }

    private String type(String arg) {
        int sp = arg.indexOf(' ');
        // Splits at the first space only, so the text may hold spaces: "content_edit a b" types "a
        // b", and with no space the text is empty.
        String id = sp < 0 ? arg : arg.substring(0, sp), text = sp < 0 ? "" : arg.substring(sp + 1);
        View v = find(id);
        if (v == null) return "no view: " + id + "\n";
        // The matched view may be a container: the first visible EditText inside it is used, else
        // the view itself when it is a TextView.
        View field = v instanceof EditText ? v : first(v, x -> x instanceof EditText);
        if (field == null && v instanceof TextView) field = v;
        if (field == null) return "not a text field: " + id + "\n";
        TextView tv = (TextView) field;
        tv.requestFocus();
        tv.setText(text);
        // The cursor moves to the end of the new text, where typing would leave it.
        if (tv instanceof EditText) ((EditText) tv).setSelection(tv.length());
        return "";
    }

    /** Plays the system settings page that the app opened: the user leaves the app, switches the permission on
     *  for it and comes back. */
    private String allow(String what) {
        // Only the overlay permission is handled.
        if (!what.equals("overlay")) return "unknown permission: " + what + "\n";
        Entry e = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (e != null && e.resumed) { e.ctrl.pause(); e.resumed = false; }
        if (e != null && !e.stopped) { e.ctrl.stop(); e.stopped = true; }
        // The top activity is paused and stopped, and the app settles, before the setting turns
        // on, so the activity sees the change when it restarts.
        settle();
        ShadowSettings.setCanDrawOverlays(true);
        if (e != null) resume(e);
        return "";
    }

    private void back() {
        List<Win> ws = windows();
        if (ws.isEmpty()) return;
        // The key goes to the top-most window: a dialog or popup when one is shown, else the
        // activity.
        View root = ws.get(ws.size() - 1).root;
        long t = SystemClock.uptimeMillis();
        root.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        boolean handled = root.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        // Falls back to the top activity's onBackPressed() when the window did not handle the
        // key-up.
        if (!handled && top() != null) top().onBackPressed();
    }

    private void waitFor(long ms) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Advances looper time in 100 ms slices, so 250 ms runs 100, 100 and 50. Services and
        // activities are updated after each slice, but worker threads are not waited on.
        for (long left = ms; left > 0; left -= 100) {
            main.idleFor(Duration.ofMillis(Math.min(100, left)));
            sleep(5);
            services();
            activities();
        }
    }

    /** Hands "path?k=v&..." to the app's own router, as a notification's router extra does. */
    private void route(String arg) {
        // Whitespace separates the path from the key=value pairs, so values cannot hold spaces; a
        // bare key gets an empty value.
        String[] parts = arg.split("\\s+");
        StringBuilder url = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            String key = eq < 0 ? parts[i] : parts[i].substring(0, eq), value = eq < 0 ? "" : parts[i].substring(eq + 1);
            // Values are URL-encoded with spaces as %20; for example "route /p q=a+b id=3"
            // navigates to /p?q=a%2Bb&id=3.
            url.append(url.indexOf("?") < 0 ? '?' : '&').append(key).append('=')
                    .append(URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        Router.navigate(url.toString());
    }

    /** Draws the top activity's window and the windows over it into one PNG. */
    private String shot(String file) {
        List<Win> ws = windows();
        if (ws.isEmpty()) return "no window to draw";
        View base = ws.get(0).root;
        // A base window that is not yet laid out takes the display size.
        int w = base.getWidth() > 0 ? base.getWidth() : app.getResources().getDisplayMetrics().widthPixels;
        int h = base.getHeight() > 0 ? base.getHeight() : app.getResources().getDisplayMetrics().heightPixels;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        for (Win win : ws) {
            View r = win.root;
            Rect at = new Rect(0, 0, r.getWidth(), r.getHeight());
            if (r != base && r.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) r.getLayoutParams();
                // A window that dims behind darkens everything drawn so far by its dimAmount; 0.5
                // gives alpha round(127.5) = 128.
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0)
                    canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
                int g = Gravity.getAbsoluteGravity(lp.gravity, r.getLayoutDirection());
                // Places the window in the canvas by its gravity and x/y offsets, as the window
                // manager would.
                Gravity.apply(g, r.getWidth(), r.getHeight(), new Rect(0, 0, w, h), lp.x, lp.y, at);
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            r.draw(canvas);
            canvas.restore();
        }
        // Relative paths resolve against the working directory, and missing parent folders are
        // created.
        File f = new File(file).getAbsoluteFile();
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            return "cannot write " + f + ": " + e.getMessage();
        }
        return "shot: " + f;
    }

    // ---- windows and views ----

    /** The top activity's window first, then each window shown over it, bottom to top. */
    private List<Win> windows() {
        List<Win> out = new ArrayList<>();
        Activity top = top();
        View decor = top == null ? null : top.getWindow().peekDecorView();
        // The top activity's window comes first when its decor exists.
        if (decor != null) out.add(new Win(top.getClass().getName(), decor));
        List<View> activityDecors = new ArrayList<>();
        for (Entry e : stack) activityDecors.add(e.activity().getWindow().peekDecorView());
        // Roots of all windows that Robolectric's WindowManagerGlobal holds, in the order they
        // were added.
        List<View> roots = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        int topAt = roots.indexOf(decor);
        for (int i = 0; i < roots.size(); i++) {
            View r = roots.get(i);
            // Activity windows, the top one included, and hidden windows are skipped.
            if (r == decor || activityDecors.contains(r) || r.getVisibility() != View.VISIBLE) continue;
            Activity owner = ownerOf(r);
            // A window owned by an activity counts only when that activity is the top one. An
            // ownerless window counts when it was added after the top decor, or in every case when
            // topAt is -1.
            if (owner == null ? i > topAt : owner == top) out.add(new Win(title(r), r));
        }
        return out;
    }

    private static Activity ownerOf(View root) {
        // Unwraps ContextWrapper bases until an Activity turns up; returns null when the chain
        // ends without one.
        for (android.content.Context c = root.getContext(); c != null; ) {
            if (c instanceof Activity) return (Activity) c;
            c = c instanceof android.content.ContextWrapper ? ((android.content.ContextWrapper) c).getBaseContext() : null;
        }
        return null;
    }

    private String title(View root) {
        // A shown dialog is named after the DialogFragment that holds it when the top activity has
        // one, else after the dialog's class.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow() == null || d.getWindow().peekDecorView() != root) continue;
            Activity top = top();
            String frag = top instanceof FragmentActivity
                    ? dialogFragment(((FragmentActivity) top).getSupportFragmentManager(), d) : null;
            return "dialog " + (frag != null ? frag : name(d.getClass()));
        }
        if (root.getClass().getName().startsWith("android.widget.PopupWindow")) {
            View content = root; // skip the popup's own decor and background views
            while (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0
                    && content.getClass().getName().startsWith("android.widget.PopupWindow"))
                content = ((ViewGroup) content).getChildAt(0);
            return "popup " + name(content.getClass());
        }
        Object lp = root.getLayoutParams();
        // Other windows use their layout title, else the root's class name.
        return "window " + (lp instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) lp).getTitle() : name(root.getClass()));
    }

    private static String dialogFragment(FragmentManager fm, Dialog d) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == d) return name(f.getClass());
            // Searches the child fragment managers of added fragments depth first, so a dialog
            // shown by a nested fragment is still named.
            String inner = f.isAdded() ? dialogFragment(f.getChildFragmentManager(), d) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Finds a visible view, top-most window first: by id name, else exact text, else text containing arg;
     *  "text#n" takes the n-th of that window's matches. */
    private View find(String arg) {
        java.util.regex.Matcher nth = NTH.matcher(arg);
        // A trailing #n picks the n-th match, default 1; "保存#2" searches for 保存 and takes the
        // second match.
        int n = nth.find() ? Integer.parseInt(nth.group(1)) : 1;
        String key = nth.replaceFirst("");
        List<Win> ws = windows();
        for (int i = ws.size() - 1; i >= 0; i--) {
            View root = ws.get(i).root;
            // An id name beats exact text, which beats contained text; a weaker rule runs only
            // when the stronger one found nothing in that window.
            List<View> hits = all(root, x -> key.equals(idName(x)), new ArrayList<>());
            if (hits.isEmpty()) all(root, x -> x instanceof TextView && key.contentEquals(((TextView) x).getText()), hits);
            if (hits.isEmpty()) all(root, x -> x instanceof TextView && ((TextView) x).getText().toString().contains(key), hits);
            // The count is per window: if the top window has fewer than n matches, the search
            // moves down to the next window.
            if (hits.size() >= n) return hits.get(n - 1);
        }
        return null;
    }

    /** The link in a view's text over exactly that text, else over a part of it, as a touch on its characters. */
    private static ClickableSpan link(View v, String text) {
        if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof Spanned)) return null;
        Spanned s = (Spanned) ((TextView) v).getText();
        // Tapping the whole text goes to the view rather than to a link.
        if (text.contentEquals(s)) return null;
        ClickableSpan part = null;
        for (ClickableSpan c : s.getSpans(0, s.length(), ClickableSpan.class)) {
            String over = s.subSequence(s.getSpanStart(c), s.getSpanEnd(c)).toString();
            if (over.equals(text)) return c;
            // A span whose text equals arg wins at once; otherwise the first span whose text
            // overlaps arg either way is kept.
            if (part == null && (text.contains(over) || over.contains(text))) part = c;
        }
        return part;
    }

    private static View first(View v, Predicate<View> p) {
        List<View> hits = all(v, p, new ArrayList<>());
        return hits.isEmpty() ? null : hits.get(0);
    }

    private static List<View> all(View v, Predicate<View> p, List<View> out) {
        // Invisible views and their subtrees are never matched, and a matching view's children are
        // not searched.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (p.test(v)) out.add(v);
        else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) all(g.getChildAt(i), p, out);
        }
        return out;
    }

    private String idName(View v) {
        // The top byte of a resource id is the package id, so 0x7f0a0012 >>> 24 is 0x7f. Generated
        // view ids have 0 there and no entry name.
        if (v.getId() == View.NO_ID || v.getId() >>> 24 == 0) return null; // no package: not a resource id
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The top activity, the windows over it and their visible views as an indented tree, then the last toast. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        List<Win> ws = windows();
        if (top() == null) sb.append("(no activity)\n");
        for (Win w : ws) {
            sb.append(w.title).append('\n');
            tree(w.root, 1, sb);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        // Robolectric records shown toasts, so the latest one is printed on every dump until
        // another is shown.
        if (toast != null) sb.append("toast: ").append(oneLine(toast)).append('\n');
        return sb.toString();
    }

    private void tree(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        sb.append("  ".repeat(depth)).append(id == null ? "-" : id).append(' ').append(name(v.getClass()));
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            // An empty field shows its hint in brackets, otherwise its text in quotes, which tests
            // match on.
            if (tv.length() == 0 && tv.getHint() != null && tv.getHint().length() > 0)
                sb.append(" [").append(oneLine(tv.getHint())).append(']');
            else sb.append(" \"").append(oneLine(tv.getText())).append('"');
        }
        if (v instanceof Checkable && ((Checkable) v).isChecked()) sb.append(" checked");
        if (!v.isEnabled()) sb.append(" disabled");
        if (v.isSelected()) sb.append(" selected");
        if (v instanceof android.webkit.WebView) {
            String url = shadowOf((android.webkit.WebView) v).getLastLoadedUrl();
            // The token query value is hidden in the printed URL.
            sb.append(' ').append(url == null ? "" : url.replaceAll("token=[^&]*", "token=…"));
            for (String[] b : webButtons((android.webkit.WebView) v)) sb.append(" [").append(b[1]).append(']');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), depth + 1, sb);
        }
    }

    // ---- web pages: Robolectric runs no JavaScript, so a tap on a page's button makes the button's
    // call of a JS interface the app registered (name.method('text', 1)) as the page's script would ----

    private final java.util.Map<String, List<String[]>> pages = new java.util.HashMap<>();
    private static final Pattern NTH = Pattern.compile("#(\\d+)$");
    /**
     * Matches buttons written as <button onclick="...">text</button> with nothing else inside the
     * tag.
     */
    private static final Pattern BUTTON = Pattern.compile("<button onclick=\"([^\"]*)\">([^<]*)</button>");
    private static final Pattern CALL = Pattern.compile("(\\w+)\\.(\\w+)\\((.*)\\)");
    /**
     * One argument: a quoted string without quotes inside, or an integer, with an optional
     * trailing comma.
     */
    private static final Pattern LITERAL = Pattern.compile("\\s*(?:'([^']*)'|(-?\\d+))\\s*,?");

    /** The buttons (onclick, text) of the page a web view loaded last. */
    private List<String[]> webButtons(android.webkit.WebView wv) {
        String url = shadowOf(wv).getLastLoadedUrl();
        // Only http and https pages are fetched; other pages have no buttons.
        if (url == null || !url.startsWith("http")) return Collections.emptyList();
        // Each URL is fetched once and cached, even when the fetch failed and gave no buttons.
        return pages.computeIfAbsent(url, u -> {
            List<String[]> list = new ArrayList<>();
            try (java.io.InputStream in = new java.net.URL(u).openStream()) {
                java.util.regex.Matcher m = BUTTON.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                while (m.find()) list.add(new String[] {unescape(m.group(1)), unescape(m.group(2))});
            } catch (IOException e) {
                notes.append("page not loaded: ").append(e).append('\n');
            }
            return list;
        });
    }

    private boolean webTap(String text) {
        List<Win> ws = windows();
        for (int i = ws.size() - 1; i >= 0; i--) {
            View v = first(ws.get(i).root, x -> x instanceof android.webkit.WebView);
            if (v == null) continue;
            android.webkit.WebView wv = (android.webkit.WebView) v;
            for (String[] b : webButtons(wv)) {
                if (!b[1].equals(text)) continue;
                // For example, onclick "app.close('done', 2)" gives interface app, method close
                // and arguments done and 2.
                java.util.regex.Matcher c = CALL.matcher(b[0].trim());
                if (!c.matches()) throw new IllegalStateException("not an interface call: " + b[0]);
                List<String> args = new ArrayList<>();
                java.util.regex.Matcher a = LITERAL.matcher(c.group(3));
                // Reads literals from the start of the argument text; parsing stops at the first
                // part that is neither a string nor an integer.
                while (a.lookingAt() && a.end() > a.regionStart()) {
                    args.add(a.group(1) != null ? a.group(1) : a.group(2));
                    a.region(a.end(), c.group(3).length());
                }
                Object bridge = shadowOf(wv).getJavascriptInterface(c.group(1));
                if (bridge == null) throw new IllegalStateException("no JS interface " + c.group(1));
                for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
                    // Needs a public method with that name and argument count that is annotated
                    // @JavascriptInterface.
                    if (!m.getName().equals(c.group(2)) || m.getParameterCount() != args.size()
                            || !m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) continue;
                    Object[] values = new Object[args.size()];
                    for (int k = 0; k < values.length; k++) {
                        Class<?> t = m.getParameterTypes()[k];
                        // int and Integer parameters get the literal parsed as a number; all other
                        // parameters get the text.
                        values[k] = t == int.class || t == Integer.class ? (Object) Integer.parseInt(args.get(k)) : args.get(k);
                    }
                    try {
                        m.invoke(bridge, values);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    return true;
                }
                throw new IllegalStateException("no @JavascriptInterface " + b[0]);
            }
        }
        return false;
    }

    private static String unescape(String s) {
        return s.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    private static String name(Class<?> c) {
        while (c.getSimpleName().isEmpty()) c = c.getSuperclass();
        return c.getSimpleName();
    }

    private static String oneLine(CharSequence s) {
        String t = s.toString().replace("\n", "\\n");
        // Newlines become \n, and text past 300 characters is cut with an ellipsis.
        return t.length() > 300 ? t.substring(0, 300) + "…" : t;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so a caller can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }
}
