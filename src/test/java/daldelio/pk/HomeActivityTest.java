package daldelio.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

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
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(new SimpleTimeZone((hour - utcHour) * 3_600_000, "Test"));
        return ((TextView) openHome("home_greet").findViewById(R.id.time_greeting_text)).getText().toString();
    }

    @Test
    public void greetsByTimeOfDayAndShowsUsername() {
        assertEquals("Good Evening!", greetingAt(4));
        assertEquals("Good Morning!", greetingAt(5));
        assertEquals("Good Afternoon!", greetingAt(12));
        assertEquals("Good Evening!", greetingAt(17));

        HomeActivity home = openHome("home_name");
        assertEquals("home_name", ((TextView) home.findViewById(R.id.user_name_text)).getText().toString());
    }

    @Test
    public void whatsAppCardOpensLinkNamingTheUser() {
        HomeActivity home = openHome("home_whatsapp");
        home.findViewById(R.id.whatsapp_card).performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        Uri link = intent.getData();
        assertEquals("api.whatsapp.com", link.getHost());
        assertTrue(link.getQueryParameter("text").startsWith("Hi, I am home_whatsapp."));
    }

    @Test
    public void logoutEndsSessionAndReturnsToLogin() {
        HomeActivity home = openHome("home_logout");
        home.findViewById(R.id.logout_card).performClick();

        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertTrue(home.isFinishing());
        assertTrue(Screens.follow(home) instanceof LoginActivity);
    }
}
