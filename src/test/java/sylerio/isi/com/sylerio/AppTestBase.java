package sylerio.isi.com.sylerio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import com.google.android.material.chip.Chip;

import org.junit.After;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import sylerio.isi.com.sylerio.fragment.ExchangeFragment;

import sylerio.isi.com.sylerio.room.database.AppDatabase;
import sylerio.isi.com.sylerio.room.database.AppNewDatabase;
import sylerio.isi.com.sylerio.room.database.AppSubDatabase;
import sylerio.isi.com.sylerio.room.database.BotAppDatabase;

/**
 * Robolectric makes a new App (and data folder) for every test in one JVM, but the databases are
 * per-process singletons: each test closes them so that the next App opens its own, and stops the
 * quotes section's poll timer.
 */
public abstract class AppTestBase {

    @After
    public void closeDatabases() throws Exception {
        // the quotes section is one instance per process: its poll timer must not outlive the test
        ExchangeFragment.newInstance().stop();
        for (Class<?> type : new Class<?>[]{AppDatabase.class, AppNewDatabase.class, AppSubDatabase.class, BotAppDatabase.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            RoomDatabase database = (RoomDatabase) field.get(null);
            if (database != null) database.close();
            field.set(null, null);
        }
    }

    /** Each control shows its label, or its icon at a tappable size, wherever it is shown. */
    protected static void assertLabelled(View screen, int... ids) {
        for (int id : ids) {
            View control = screen.findViewById(id);
            if (control instanceof TextView) {
                assertFalse(screen.getResources().getResourceEntryName(id), ((TextView) control).getText().toString().isEmpty());
            } else {
                assertTrue(((ImageView) control).getDrawable() != null);
                if (control.isShown()) assertTrue(Math.min(control.getWidth(), control.getHeight()) >= 48 * screen.getResources().getDisplayMetrics().density);
            }
        }
    }

    /** Touches the window at the middle of the view, where a finger would. */
    protected static void touchInWindow(View view, int... actions) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : actions) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each field says, by its hint, what goes in it. */
    protected static void assertHinted(View screen, int... ids) {
        for (int id : ids) assertFalse(screen.getResources().getResourceEntryName(id), TextUtils.isEmpty(((TextView) screen.findViewById(id)).getHint()));
    }

    /**
     * Each control shown on the screen (a window's decor view, at the device's size) can be seen whole and
     * tapped: at least 48dp across (a chip at the size its code gives it), inside the window or a list or scroll view of it, and nothing else
     * shown (a text, an image, another control) lies over it. Views that a later opaque sibling hides
     * whole, as a backdrop's front layer hides its menu, are not shown.
     */
    protected static void assertFits(View screen) {
        // the tests lay some lists out on a tall screen: the window lays them out again at its own size first
        requestLayouts(screen);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> misfits = misfits(screen);
        assertTrue(String.join("\n", misfits), misfits.isEmpty());
    }

    private static void requestLayouts(View v) {
        v.requestLayout();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) requestLayouts(((ViewGroup) v).getChildAt(i));
    }

    private static List<String> misfits(View screen) {
        List<View> shown = shown(screen, new ArrayList<>());
        List<String> out = new ArrayList<>();
        int min = Math.round(48 * screen.getResources().getDisplayMetrics().density);
        for (View control : shown) {
            if (!isControl(control)) continue;
            Rect r = rect(control);
            String name = name(control);
            if (Math.min(control.getWidth(), control.getHeight()) < min && !(control instanceof EditText) && !(control instanceof Chip)) {
                out.add(name + " is " + control.getWidth() + "x" + control.getHeight());
            }
            if (!scrolls(control, screen)) {
                for (View p = control; p != screen; p = (View) p.getParent()) {
                    if (!rect((View) p.getParent()).contains(r)) {
                        out.add(name + " " + r.toShortString() + " is cut off by " + name((View) p.getParent()));
                        break;
                    }
                }
            }
            for (View other : shown) {
                if (other == control || related(other, control) || !isControl(other) && !showsSomething(other)) continue;
                if (isControl(other) && shown.indexOf(other) < shown.indexOf(control)) continue;
                Rect overlap = inView(control, screen);
                if (overlap.intersect(inView(other, screen)) && overlap.width() > 1 && overlap.height() > 1) {
                    out.add(name + " " + r.toShortString() + " and " + name(other) + " " + rect(other).toShortString() + " overlap");
                }
            }
        }
        return out;
    }

    private static List<View> shown(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                boolean hidden = false;
                for (int j = i + 1; j < group.getChildCount() && !hidden; j++) {
                    View later = group.getChildAt(j);
                    Drawable bg = later.getBackground();
                    hidden = later.getVisibility() == View.VISIBLE && bg != null && !(bg instanceof ColorDrawable && ((ColorDrawable) bg).getAlpha() < 255)
                            && rect(later).contains(rect(group.getChildAt(i)));
                }
                if (!hidden) shown(group.getChildAt(i), out);
            }
        }
        return out;
    }

    private static boolean isControl(View v) {
        return v.hasOnClickListeners() || v instanceof EditText || v instanceof CompoundButton || v instanceof SeekBar
                || v instanceof AdapterView && !(v instanceof AbsListView);
    }

    private static boolean showsSomething(View v) {
        return v instanceof TextView && ((TextView) v).getText().length() > 0 || v instanceof ImageView && ((ImageView) v).getDrawable() != null;
    }

    private static boolean scrolls(View v, View screen) {
        for (View p = (View) v.getParent(); p != screen; p = (View) p.getParent()) {
            if (scroller(p)) return true;
        }
        return false;
    }

    private static boolean scroller(View v) {
        return v instanceof ScrollView || v instanceof NestedScrollView || v instanceof RecyclerView || v instanceof AbsListView;
    }

    /** The part of a view that its lists and scroll views let show. */
    private static Rect inView(View v, View screen) {
        Rect r = rect(v);
        for (View p = (View) v.getParent(); p != screen; p = (View) p.getParent()) {
            if (scroller(p)) {
                if (!r.intersect(rect(p))) return new Rect();
            }
        }
        return r;
    }

    private static boolean related(View a, View b) {
        for (View p = a; p.getParent() instanceof View; p = (View) p.getParent()) if (p.getParent() == b) return true;
        for (View p = b; p.getParent() instanceof View; p = (View) p.getParent()) if (p.getParent() == a) return true;
        return false;
    }

    private static Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static String name(View v) {
        String label = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        try {
            return v.getResources().getResourceEntryName(v.getId()) + label;
        } catch (RuntimeException noName) {
            return v.getClass().getSimpleName() + label;
        }
    }
}
