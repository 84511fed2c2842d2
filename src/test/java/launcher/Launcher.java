/*
 * Keeps its own back stack of Entry records and moves each activity through its lifecycle with
 * Robolectric's ActivityController. start creates an activity and pauses, then stops, the one
 * below it; finish delivers a result to the starter and restarts and resumes the activity below.
 * settle runs the main looper in 100 ms slices, and after each slice handleActivities turns
 * recorded starts and finish calls into those transitions. Steps search for views in every shown
 * dialog and then in the top activity. report reuses the same view search for the printed texts
 * and layers the dialogs over the activity in the screenshot.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Starts the app under Robolectric as a user would, with the server stand-in running: launches
 * SplashActivity as the launcher icon does (or -Dactivity=<class> with -Dextras="k=v;k2=3", like
 * `am start`), then performs -Dsteps="step,step,...": a tap on the view with that id name or that
 * visible text (dialogs first), "back" (the back key), "wait" (three more seconds), "down" (scroll the
 * first shown scrollable view down by most of its height), "<id name>=<text>" (type into that field) or
 * "<id name>=@sms:<phone>" (type the code the server stand-in last sent to that phone). Between steps
 * the main looper runs; activities the app starts are created, paused, finished and given their
 * results as Android does. The device is on Wi-Fi (-Dnetwork=mobile: on mobile data only). At the end it prints the texts on the screen on top and saves a
 * screenshot to target/screens/<name>.png (-Dname, -Dscreens.dir). A System.exit the app asks for
 * is stopped and reported, not run.
 *
 * Not part of the test run (surefire excludes launcher/**): start it with the command in the
 * README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class Launcher {

    /**
     * Package used both to complete short activity names and to look up view id names with
     * getIdentifier.
     */
    private static final String APP = "com.brivivia.android";

    /** Thrown instead of ending the process when the app calls System.exit. */
    static final class ExitRequested extends Error {
        /**
         * Extending Error rather than Exception lets it pass through catch (Exception) blocks in
         * the app and reach run, which reports it.
         */
        ExitRequested(int status) {
            super("the app asked to exit with status " + status);
        }
    }

    /**
     * One activity on the stack: parent is the entry that started it, intent and requestCode are
     * kept to hand its result back, and resumed records the lifecycle state so pause and resume
     * act only once.
     */
    private static final class Entry {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Intent intent;
        int requestCode;
        Entry parent;
        boolean resumed;
    }

    /**
     * Index 0 is the bottom; the last element is the screen on top.
     */
    private final List<Entry> stack = new ArrayList<>();

    /**
     * Runs through JUnitCore so the Robolectric runner builds the Android sandbox; the process
     * exit code is 0 only when run succeeded.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // During the run every permission check passes and only exit is refused; the earlier
        // manager is restored in finally, before main's own System.exit.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitRequested(status);
            }
        });
        try {
            System.out.println("[launcher] server " + StubServer.start());
            // The device is on Wi-Fi unless -Dnetwork=mobile is given.
            testsupport.Wifi.set(!"mobile".equals(System.getProperty("network")));
            start(firstIntent(), -1, null);
            settle(3000);
            String steps = System.getProperty("steps", "");
            // An empty steps property splits into one empty token, which the isEmpty check skips.
            for (String step : steps.split(",")) {
                if (!step.trim().isEmpty()) {
                    perform(step.trim());
                    settle(2500);
                }
            }
            settle(2000);
        } catch (ExitRequested e) {
            System.out.println("[launcher] " + e.getMessage() + " (stopped, not run)");
        } finally {
            System.setSecurityManager(previous);
        }
        // Reached after a stopped exit as well, so the screen the app was on is still printed and
        // saved.
        report();
    }

    /**
     * A name without a dot is completed: "LoginActivity" becomes
     * com.brivivia.android.ui.activity.LoginActivity. Only SplashActivity gets the launcher
     * category.
     */
    private static Intent firstIntent() {
        String name = System.getProperty("activity", "com.brivivia.android.ui.activity.SplashActivity");
        if (!name.contains(".")) {
            name = APP + ".ui.activity." + name;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClassName(APP, name);
        if (name.endsWith(".SplashActivity")) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        // Pairs with no '=' or with an empty key are skipped; keys are trimmed and values are not.
        for (String pair : System.getProperty("extras", "").split(";")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1);
            // Up to nine digits always fits an int, so "1234567890" stays a String; "s:" forces a
            // String, as "s:12" gives the text "12".
            if (value.matches("-?\\d{1,9}")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else if (value.equals("true") || value.equals("false")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value.startsWith("s:") ? value.substring(2) : value);
            }
        }
        return intent;
    }

    // ---- activities, as Android runs them ----

    private Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode, Entry parent) {
        Class<? extends Activity> cls;
        try {
            Class<?> c = intent.getComponent() == null ? null : Class.forName(intent.getComponent().getClassName());
            if (c == null || !Activity.class.isAssignableFrom(c)) {
                System.out.println("[launcher] not opened (outside the app): " + intent);
                return;
            }
            cls = (Class<? extends Activity>) c;
        } catch (ClassNotFoundException e) {
            System.out.println("[launcher] no such page: " + intent.getComponent().getClassName());
            return;
        }
        // For CLEAR_TOP, the topmost entry of the same class is searched for and every entry above
        // it is finished. With SINGLE_TOP that entry receives the intent through newIntent between
        // a pause and a resume. Without it, that entry is finished too and a fresh one is created
        // below.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity.getClass() == cls) {
                    while (stack.size() - 1 > i) {
                        top().activity.finish();
                        finish(top());
                    }
                    Entry existing = top();
                    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                        pause(existing);
                        existing.controller.newIntent(intent);
                        resume(existing);
                        return;
                    }
                    existing.activity.finish();
                    finish(existing);
                    break;
                }
            }
        }
        // The covered activity is paused before the new one is created and stopped only after the
        // new one is resumed. It is not stopped if it is already finishing, because
        // handleActivities will destroy it.
        Entry below = top();
        if (below != null) {
            pause(below);
        }
        Entry entry = new Entry();
        entry.intent = intent;
        entry.requestCode = requestCode;
        entry.parent = parent;
        entry.controller = Robolectric.buildActivity(cls, intent);
        entry.activity = entry.controller.get();
        stack.add(entry);
        System.out.println("[launcher] open " + cls.getSimpleName());
        // setup runs create, start and resume.
        entry.controller.setup();
        entry.resumed = true;
        if (below != null && !below.activity.isFinishing()) {
            below.controller.stop();
        }
    }

    private void pause(Entry entry) {
        if (entry.resumed) {
            entry.controller.pause();
            entry.resumed = false;
        }
    }

    private void resume(Entry entry) {
        if (!entry.resumed) {
            entry.controller.resume();
            entry.resumed = true;
        }
    }

    /**
     * wasTop is taken before removal. The result goes back only for a start with a request code of
     * zero or more, and only while the starter is still on the stack. The stored start intent is
     * passed so the starter's shadow can match it to its pending request.
     */
    private void finish(Entry entry) {
        boolean wasTop = entry == top();
        pause(entry);
        stack.remove(entry);
        if (entry.parent != null && entry.requestCode >= 0 && stack.contains(entry.parent)) {
            ShadowActivity child = shadowOf(entry.activity);
            shadowOf(entry.parent.activity).receiveResult(entry.intent, child.getResultCode(), child.getResultIntent());
        }
        entry.controller.stop().destroy();
        System.out.println("[launcher] close " + entry.activity.getClass().getSimpleName());
        Entry next = top();
        // Only when the top screen closes does the one now uncovered restart and resume, and only
        // if it is not finishing itself.
        if (wasTop && next != null && !next.activity.isFinishing()) {
            next.controller.restart();
            resume(next);
        }
    }

    /**
     * Starts are taken from the top activity's record, and the same start is consumed from the
     * application's record so the two queues stay in step. Because top() changes after each start,
     * activities started from a new screen's onCreate are opened in the same pass. The sweep then
     * closes finishing entries from the top down.
     */
    private void handleActivities() {
        // Every start (from an activity or the application) is recorded with its request code.
        ShadowActivity.IntentForResult started;
        while (top() != null && (started = shadowOf(top().activity).getNextStartedActivityForResult()) != null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            start(started.intent, started.requestCode, top());
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            // finish can shrink the stack during the sweep, so the index is checked against the
            // current size.
            if (i < stack.size() && stack.get(i).activity.isFinishing()) {
                finish(stack.get(i));
            }
        }
    }

    /** Lets the main looper run for this much of its time, with the app's worker threads. */
    private void settle(long millis) throws InterruptedException {
        // Each 100 ms of looper time is followed by a 15 ms real sleep, so worker threads and the
        // stub server can answer; settle(3000) is 30 slices.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            handleActivities();
            Thread.sleep(15);
        }
    }

    // ---- steps ----

    private void perform(String step) throws InterruptedException {
        // Keywords are checked before the '=' form, and anything else is a tap. For back, the
        // newest shown dialog takes the key before the activity does.
        System.out.println("[launcher] step: " + step);
        if (step.equals("wait")) {
            settle(3000);
            return;
        }
        if (step.equals("back")) {
            Dialog dialog = topDialog();
            if (dialog != null) {
                dialog.onBackPressed();
            } else if (top() != null) {
                top().activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top().activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
            return;
        }
        if (step.equals("down")) {
            scrollDown();
            return;
        }
        int eq = step.indexOf('=');
        if (eq > 0) {
            type(step.substring(0, eq), step.substring(eq + 1));
            return;
        }
        View target = null;
        // Retries up to 200 times with 100 ms of looper time between tries, so a view has up to 20
        // s of looper time to appear.
        for (int i = 0; i < 200 && target == null; i++) {
            target = find(step);
            if (target == null) {
                settle(100);
            }
        }
        if (target == null) {
            System.out.println("[launcher] nothing to tap for \"" + step + "\"; on screen: " + visibleTexts());
            return;
        }
        // A matched label is often inside a clickable row, so the click goes to the nearest
        // clickable ancestor. If none is clickable, it goes to the outermost view reached.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /** Types the text (or, for "@sms:<phone>", the code the server stand-in last sent there) into the field. */
    private void type(String idName, String text) throws InterruptedException {
        // "@sms:13800000001" looks up the code sent to 13800000001; with no code sent, text
        // becomes null and nothing is typed.
        if (text.startsWith("@sms:")) {
            text = StubServer.state().smsCodes.get(text.substring(5));
        }
        // getIdentifier returns 0 for an unknown name, which skips the search and ends in the
        // message below.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", APP);
        View field = null;
        for (int i = 0; i < 200 && field == null && id != 0; i++) {
            for (View root : roots()) {
                // The first root with a match wins, and dialogs come before the activity.
                field = field == null ? findById(root, id) : field;
            }
            if (field == null) {
                settle(100);
            }
        }
        if (!(field instanceof TextView) || text == null) {
            System.out.println("[launcher] nothing to type into \"" + idName + "\" (or no text); on screen: " + visibleTexts());
            return;
        }
        field.requestFocus();
        ((TextView) field).setText(text);
    }

    /** Scrolls the first shown scrollable view down by most of its height. */
    private void scrollDown() {
        for (View root : roots()) {
            View scrollable = findScrollable(root);
            if (scrollable != null) {
                // Most of the height in integer pixels: a view 1000 px high scrolls by 800. List
                // views move their rows with scrollListBy instead of scrollBy.
                int by = scrollable.getHeight() * 4 / 5;
                if (scrollable instanceof AbsListView) {
                    ((AbsListView) scrollable).scrollListBy(by);
                } else {
                    scrollable.scrollBy(0, by);
                }
                return;
            }
        }
        System.out.println("[launcher] nothing to scroll down");
    }

    /**
     * Depth-first: returns the first on-screen view that can still scroll down, checking a parent
     * before its children and skipping hidden subtrees.
     */
    private static View findScrollable(View view) {
        if (!onScreen(view)) {
            return null;
        }
        if (view.canScrollVertically(1)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findScrollable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Showing dialogs newest first, then the top activity's decor view, which is always last;
     * report relies on that order.
     */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        if (top() != null) {
            roots.add(top().activity.getWindow().getDecorView());
        }
        return roots;
    }

    /**
     * The newest dialog that is still showing, or null.
     */
    private static Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /**
     * Within each root, an id match is tried before an exact text match, and earlier roots take
     * precedence over later ones.
     */
    private View find(String step) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(step, "id", APP);
        for (View root : roots()) {
            View found = id != 0 ? findById(root, id) : null;
            if (found == null) {
                found = findByText(root, step);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Shown and at least partly inside its window (not a pager's page beside the current one). */
    private static boolean onScreen(View view) {
        // getGlobalVisibleRect is false when the view is clipped entirely out of its window.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static View findById(View view, int id) {
        if (!onScreen(view)) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findById(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findByText(View view, String text) {
        if (!onScreen(view)) {
            return null;
        }
        // Matches only the whole text; contentEquals also compares styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- report ----

    private List<String> visibleTexts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) {
            collect(root, out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!onScreen(view)) {
            return;
        }
        // Empty texts are skipped, and line breaks become spaces so the list prints on one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * The file name defaults to the top activity's simple name. The bitmap is at least 1×1 in case
     * the decor view has no size.
     */
    private void report() throws Exception {
        Entry top = top();
        if (top == null) {
            System.out.println("[launcher] no screen is open");
            return;
        }
        String name = System.getProperty("name", top.activity.getClass().getSimpleName());
        System.out.println("[launcher] screen: " + top.activity.getClass().getName()
                + (topDialog() != null ? " with " + topDialog().getClass().getSimpleName() : ""));
        System.out.println("[launcher] texts: " + visibleTexts());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("[launcher] last toast: " + ShadowToast.getTextOfLatestToast());
        }
        View decor = top.activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        List<View> roots = roots();
        // Dialogs are drawn from the oldest to the newest, each over a 50 % black dim and centred:
        // a 900 px dialog on a 1080 px screen is shifted right by 90 px.
        for (int i = roots.size() - 2; i >= 0; i--) {
            View dialogDecor = roots.get(i);
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.save();
            canvas.translate((bitmap.getWidth() - dialogDecor.getWidth()) / 2f, (bitmap.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            canvas.restore();
        }
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[launcher] screenshot: " + file.getAbsolutePath());
    }
}
