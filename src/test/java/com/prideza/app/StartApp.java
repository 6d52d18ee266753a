package com.prideza.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.prideza.app.model.login.ui.activity.WelcomeActivity;
import com.prideza.app.model.main.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): boots the app as Android would, from the launcher WelcomeActivity against the
 * stand-in server, agrees to the privacy dialog, lets the splash go on to MainActivity, then prints
 * what each of the five tabs shows and saves a PNG of each in target/screens/. Not a test: it is
 * kept out of the default run. The last two tabs need a signed-in user: a demo account is signed in
 * first (phone 13800000000, password 123456).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        waitFor("the privacy dialog", () -> shows(welcome, "同意"));
        save(welcome.getWindow().getDecorView(), "0-welcome");
        welcome.findViewById(R.id.Confirm).performClick();
        waitFor("MainActivity", () -> {
            Intent next = nextStarted();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        signIn("13800000000", "123456");
        MainActivity main = start(MainActivity.class, new Intent());
        int[] tabs = {R.id.btn_tab1, R.id.btn_tab2, R.id.btn_tab3, R.id.btn_tab4, R.id.btn_tab5};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            long end = System.currentTimeMillis() + 3000;
            waitFor("tab " + (i + 1), () -> System.currentTimeMillis() > end);
            View screen = main.getWindow().getDecorView();
            System.out.println("== tab " + (i + 1) + ": " + String.join(" | ", texts(screen)));
            save(screen, "tab" + (i + 1));
        }
    }

    private static void save(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
