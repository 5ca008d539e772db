/*
 * Checks SharedPreferencesUtils in both of its forms: calls that name a context and file, and
 * short calls that rely on the static mContext and FILE_NAME. Tests set those defaults by hand
 * before using the short forms. An @After step clears them again, because static state would
 * otherwise carry into the next test. The tests cover storing, reading, clearing one class and
 * clearing a whole file, the error raised when the defaults are unset, and unreadable stored text.
 */
package com.ly.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilsTest {
    /**
     * Has no no-argument constructor, yet is expected to read back with both fields.
     */
    static class User {
        String name;
        int age;

        User(String name, int age) {
            this.name = name;
            this.age = age;
        }
    }

    /**
     * Its one field keeps its default, so storing a fresh instance still leaves an entry that
     * reads back non-null.
     */
    static class Setting {
        boolean dark;
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void unsetDefaults() {
        // Without this reset, a test that expects the defaults to be unset would pass or fail
        // depending on test order.
        SharedPreferencesUtils.mContext = null;
        SharedPreferencesUtils.FILE_NAME = null;
    }

    @Test
    public void storesAndReadsBackAnObjectInBothForms() {
        SharedPreferencesUtils.set(context, "prefs", new User("Li", 30));
        User user = SharedPreferencesUtils.get(context, "prefs", User.class);
        assertEquals("Li", user.name);
        assertEquals(30, user.age);

        SharedPreferencesUtils.mContext = context;
        // The short forms now work in the "defaults" file.
        SharedPreferencesUtils.FILE_NAME = "defaults";
        SharedPreferencesUtils.set(new User("Wang", 41));
        assertEquals("Wang", SharedPreferencesUtils.get(User.class).name);
        // Reading the same file by its explicit name shows that the short form wrote there.
        assertEquals("Wang", SharedPreferencesUtils.get(context, "defaults", User.class).name);
    }

    @Test
    public void clearRemovesOneClassAndClearAllTheFile() {
        SharedPreferencesUtils.set(context, "prefs", new User("Li", 30));
        SharedPreferencesUtils.set(context, "prefs", new Setting());
        // Only the User entry goes; the Setting stored in the same file must survive.
        SharedPreferencesUtils.clear(context, "prefs", User.class);
        assertNull(SharedPreferencesUtils.get(context, "prefs", User.class));
        assertNotNull(SharedPreferencesUtils.get(context, "prefs", Setting.class));

        SharedPreferencesUtils.mContext = context;
        SharedPreferencesUtils.FILE_NAME = "prefs";
        SharedPreferencesUtils.set(new User("Li", 30));
        SharedPreferencesUtils.clear(User.class);
        assertNull(SharedPreferencesUtils.get(User.class));
        SharedPreferencesUtils.clearAll();
        // clearAll empties the whole default file, leaving zero entries.
        assertEquals(0, context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getAll().size());
    }

    @Test
    public void staticFormsThrowWithTheDefaultsUnset() {
        // All four short forms must refuse to run while mContext and FILE_NAME are null.
        Runnable[] calls = {
                () -> SharedPreferencesUtils.set(new Setting()),
                () -> SharedPreferencesUtils.get(Setting.class),
                () -> SharedPreferencesUtils.clear(Setting.class),
                SharedPreferencesUtils::clearAll,
        };
        for (Runnable call : calls) {
            try {
                call.run();
                // fail throws an AssertionError, which is not a RuntimeException, so the catch
                // below cannot swallow it.
                fail("expected the defaults to be required");
            } catch (RuntimeException e) {
                assertEquals("context or fileName is null", e.getMessage());
            }
        }
    }

    @Test
    public void storedTextThatIsNotJsonForTheClassReadsAsNull() {
        // Malformed text is written directly under the key "User"; get must yield null rather than
        // throw.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                .putString("User", "{not json").commit();
        assertNull(SharedPreferencesUtils.get(context, "prefs", User.class));
    }
}
