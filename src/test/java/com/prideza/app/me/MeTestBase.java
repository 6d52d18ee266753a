/*
 * Shared steps for the "me" screen tests: each helper drives a Robolectric activity by view id or
 * by shown text, then waits through the base class's waitFor for what a user would see next, such
 * as a started screen, a toast, a closing screen or a change in the test server's store. Every
 * click made through tap first idles the main looper, so work posted by earlier steps runs before
 * the next click. The user, mine and row-finding helpers read the store under its lock. register
 * and choosePhoto reach the server through the app's own API client and the photo picker's result
 * path.
 */
package com.prideza.app.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prideza.app.AppTestBase;
import com.prideza.app.R;
import com.prideza.app.http.API;
import com.prideza.app.http.APIClient;
import com.prideza.app.util.Des3Util;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/** Test steps: clicks as a person makes them (one after the other), and what follows. */
abstract class MeTestBase extends AppTestBase {

    static void tap(View root, int id) {
        // Idling before the click lets views that earlier posted work creates exist; a missing id
        // makes findViewById return null, and the click then throws a NullPointerException rather
        // than an assertion error.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    /** Clicks and returns the screen started by the click or by the server's answer to it. */
    static Intent click(Activity a, int id) {
        tap(a, id);
        // A one-element array lets the lambda keep the intent it finds, since a lambda can capture
        // only effectively final locals; the same check that sees a started screen also stores it,
        // so nextStarted is not called a second time.
        Intent[] next = new Intent[1];
        // getResourceEntryName turns the clicked id into its resource name, so a timeout message
        // names the button.
        waitFor("a screen started by " + a.getResources().getResourceEntryName(id), () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    static void assertStarted(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    static <T extends Activity> T open(Activity a, int id, Class<T> type) {
        Intent next = click(a, id);
        assertStarted(type, next);
        // The class is asserted before the screen starts, so a wrong destination fails on the
        // class name rather than later inside the wrong activity.
        return start(type, next);
    }

    static String toast(Activity a, int id) {
        // Resetting first keeps a toast left from an earlier step from satisfying the wait.
        ShadowToast.reset();
        tap(a, id);
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static String lastToast() {
        // No reset happens here, so after a step that shows no toast this returns the last toast
        // shown, possibly from an earlier step.
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void closes(Activity a) {
        waitFor("the screen to close", a::isFinishing);
    }

    /** Signs up a phone with an inviter's code, as the sign-up screen does. */
    static void register(String phone, String inviteesCode) {
        API api = APIClient.getInstance();
        // blockingFirst makes the send-code call finish before registering, because the register
        // call reads the code the server stored for this phone; the password is sent
        // Des3Util-encoded.
        api.showUserRegisterSendCode(phone).blockingFirst();
        api.showUserRegister(phone, server.store.smsCode(phone), Des3Util.encode("pw"), inviteesCode).blockingFirst();
    }

    static JsonObject user(int id) {
        // The store is locked while reading, the same lock mine and the other tests take around
        // store queries.
        synchronized (server.store) {
            return server.store.byId("users", id);
        }
    }

    /** The user's rows of a server table. */
    static List<JsonObject> mine(String table, int uid) {
        synchronized (server.store) {
            // Each row must have a userId field, since Gson's get returns null for an absent key
            // and getAsInt would then throw.
            return server.store.where(table, r -> r.get("userId").getAsInt() == uid);
        }
    }

    /** The list row that shows the text. */
    static View row(RecyclerView list, String text) {
        // Only the rows the RecyclerView has laid out as children are searched, and a row matches
        // when any of its texts contains the given text as a substring.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists every text in the list, to show what was on screen instead.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Clicks the shown text, or the clickable view around it. */
    static void clickText(View root, String text) {
        // Climbs from the matched text view to its first clickable ancestor, where a touch on that
        // text would land; a text that isn't found leaves v null and the loop throws.
        View v = find(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View find(View view, String text) {
        // Only shown TextViews whose whole text equals the argument match; the search is
        // depth-first in child order and returns the first match, or null.
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of a list holding the text. */
    static View rowOf(View view) {
        // Climbs until the parent is a RecyclerView, so the returned view is the list's item view;
        // the view passed in must sit inside a list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static void confirm(Activity a, String question) {
        // The dialog can appear only after a server answer, so its question text is awaited before
        // Confirm is looked up and clicked.
        waitFor("the dialog " + question, () -> shows(a, question));
        a.findViewById(R.id.Confirm).performClick();
    }

    /** Answers the picker stand-in that the click opens with a new photo; waits for its upload. */
    static byte[] choosePhoto(Activity a, int id) throws Exception {
        // Granting these permissions up front lets the click go straight to the picker instead of
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The count of stored objects before the click serves both to vary the photo's bytes and
        // to detect that one more object was uploaded.
        int uploads = server.store.objects.size();
        tap(a, id);
        Intent picker = nextStarted();
        assertStarted(BGAPhotoPickerActivity.class, picker);
        File photo = File.createTempFile("photo", ".jpg", a.getCacheDir());
        // The third byte is the object count before this upload, so successive photos in one test
        // differ in content; the cast keeps only its low 8 bits.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) uploads, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), bytes);
        // The picker is never run: its result, carrying the temp file's path as the selected
        // photo, is handed to the activity as if the picker returned it.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new BGAPhotoPickerActivity.IntentBuilder(a)
                .selectedPhotos(new ArrayList<>(List.of(photo.getPath()))).build());
        // Runs main-looper tasks due within the next 50 ms, so work the result handler delays
        // starts before the upload is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        waitFor("the upload", () -> server.store.objects.size() > uploads);
        // The bytes are returned so the caller can compare them with the object the server stored.
        return bytes;
    }
}
