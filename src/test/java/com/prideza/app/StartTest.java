/*
 * Runs a cold start: the welcome screen waits for the privacy dialog, and its confirm button both
 * records the agreement and leads the app to start MainActivity. The home tab of that MainActivity
 * must then show one seeded goods item and one seeded article.
 */
package com.prideza.app;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.prideza.app.model.login.ui.activity.WelcomeActivity;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.util.SPUtils;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void splashAgreesToPrivacyAndHandsOverToTheMainScreenWithTheSeedsHome() {
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        waitFor("the privacy dialog", () -> shows(welcome, "同意"));
        welcome.findViewById(R.id.Confirm).performClick();
        // The agreement is already stored under isPrivacyPolicy in SPUtils by the click itself,
        // before MainActivity has been started.
        assertTrue(SPUtils.getInstance().getBoolean("isPrivacyPolicy"));
        waitFor("MainActivity to start", () -> {
            Intent next = nextStarted();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor("the home tab's goods and articles", () -> shows(main, "烟台红富士苹果") && shows(main, "春耕时节话农事"));
    }
}
