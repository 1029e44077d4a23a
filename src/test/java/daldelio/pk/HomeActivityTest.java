/*
 * Checks the home screen of a logged-in user. The greeting follows the local hour, and the
 * username is shown. Each card opens its screen after a progress delay, the WhatsApp card opens a
 * link naming the user, and logout ends the session and opens login. The greeting tests change the
 * JVM default time zone, and restoreZone puts it back after each test.
 */
package daldelio.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Read when JUnit creates the test instance, which happens before any test body changes the
     * default zone.
     */
    private final TimeZone defaultZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(defaultZone);
    }

    private HomeActivity openHome(String username) {
        Screens.logIn(username);
        return Screens.open(HomeActivity.class, new Intent());
    }

    /** Opens Home in a time zone where the local hour is the one given. */
    private String greetingAt(int hour) {
        // The new offset makes the local hour equal the one asked for. At 14:00 UTC, asking for 5
        // gives (5 - 14) * 3,600,000 ms, a zone nine hours behind UTC where it is 05:00.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(new SimpleTimeZone((hour - utcHour) * 3_600_000, "Test"));
        return ((TextView) openHome("home_greet").findViewById(R.id.time_greeting_text)).getText().toString();
    }

    @Test
    public void greetsByTimeOfDayAndShowsUsername() {
        // These pin the bounds: 4 is still evening, morning starts at 5, afternoon at 12 and
        // evening at 17.
        assertEquals("Good Evening!", greetingAt(4));
        assertEquals("Good Morning!", greetingAt(5));
        assertEquals("Good Afternoon!", greetingAt(12));
        assertEquals("Good Evening!", greetingAt(17));

        HomeActivity home = openHome("home_name");
        assertEquals("home_name", ((TextView) home.findViewById(R.id.user_name_text)).getText().toString());
    }

    /** Clicks a card and, after the progress delay, opens the screen that it started. */
    private Activity openFromCard(HomeActivity home, int cardId) {
        home.findViewById(cardId).performClick();
        // Right after the click, the bar shows and nothing has started yet. Only after 1500 ms of
        // looper time is the screen started and the bar hidden again.
        assertEquals(View.VISIBLE, home.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        Screens.idleFor(1500);
        assertEquals(View.GONE, home.findViewById(R.id.progress_bar).getVisibility());
        return Screens.follow(home);
    }

    @Test
    public void cardsOpenTheirScreensWithContent() {
        HomeActivity home = openHome("home_cards");
        assertTrue(openFromCard(home, R.id.linked_app_card) instanceof LinkedAppsActivity);

        Activity help = openFromCard(home, R.id.help_card);
        assertTrue(help instanceof HelpActivity);
        // Help and Donate are checked by words anywhere in their window's text, not through a view
        // id.
        assertTrue(shownText(help.getWindow().getDecorView()).contains("FAQ"));

        Activity donate = openFromCard(home, R.id.donate_card);
        assertTrue(donate instanceof DonateActivity);
        assertTrue(shownText(donate.getWindow().getDecorView()).contains("Easypaisa"));

        Activity terms = openFromCard(home, R.id.terms_card);
        assertTrue(terms instanceof TermsAndConditionsActivity);
        assertFalse(((TextView) terms.findViewById(R.id.termsText)).getText().toString().isEmpty());
        Toolbar toolbar = terms.findViewById(R.id.toolbar);
        assertFalse(terms.isFinishing());
        ArrayList<View> backArrow = new ArrayList<>();
        // The layout must give the toolbar's navigation button the content description Back, or
        // get(0) throws.
        toolbar.findViewsWithText(backArrow, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        backArrow.get(0).performClick();
        assertTrue(terms.isFinishing());
    }

    /** The text of every TextView under the view, joined. */
    private static String shownText(View view) {
        // Buttons and EditTexts are TextViews too, so they count. Any other view adds its
        // children's text in child order, and a view that is not a group adds nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shownText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    @Test
    public void whatsAppCardOpensLinkNamingTheUser() {
        HomeActivity home = openHome("home_whatsapp");
        home.findViewById(R.id.whatsapp_card).performClick();

        // Read without idling, so this card is expected to start its intent at once, with no
        // progress delay.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        Uri link = intent.getData();
        assertEquals("api.whatsapp.com", link.getHost());
        // The host and the text parameter are read from the parsed link, so the username is
        // checked after decoding.
        assertTrue(link.getQueryParameter("text").startsWith("Hi, I am home_whatsapp."));
    }

    @Test
    public void logoutEndsSessionAndReturnsToLogin() {
        HomeActivity home = openHome("home_logout");
        home.findViewById(R.id.logout_card).performClick();

        // A new SessionManager is asked, so the check does not depend on the activity's own
        // instance.
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertTrue(home.isFinishing());
        assertTrue(Screens.follow(home) instanceof LoginActivity);
    }
}
