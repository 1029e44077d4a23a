/*
 * Checks the linked apps list. Apps linked through the consent screen appear in name order with
 * today's date, an account with no links shows the no-apps text instead, and a visit without a
 * session shows a toast and closes. Links are made the way outside apps make them, by clicking
 * continue on AuthActivity.
 */
package daldelio.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LinkedAppsActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsAppsAuthorizedFromOutsideWithTheirDate() {
        Screens.addUser("linked_two", null);
        Screens.logIn("linked_two");
        // Mixed case on purpose: ludo and CHESS come back as Ludo and Chess, and Chess is listed
        // first.
        for (String app : new String[] {"ludo", "CHESS"}) {
            AuthActivityTest.request("daldelio://auth?app=" + app).findViewById(R.id.continueButton).performClick();
            // Each link's Firestore write and callbacks finish before the next request opens.
            Screens.idle();
        }

        LinkedAppsActivity activity = Screens.open(LinkedAppsActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recyclerViewLinkedApps);

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.textViewNoApps).getVisibility());
        assertEquals(2, list.getChildCount());
        assertEquals("Chess", text(list.getChildAt(0), R.id.textViewAppName));
        assertEquals("Ludo", text(list.getChildAt(1), R.id.textViewAppName));
        // Uses the default locale and the full month name, the form each row must show after
        // "Linked on ".
        String today = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(new Date());
        assertEquals("Linked on " + today, text(list.getChildAt(0), R.id.textViewLinkedDate));
    }

    @Test
    public void showsNoAppsText() {
        Screens.logIn("linked_none");
        LinkedAppsActivity activity = Screens.open(LinkedAppsActivity.class, new Intent());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewNoApps).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerViewLinkedApps).getVisibility());
    }

    @Test
    public void closesWithoutSession() {
        // No logIn has run, so the screen opens without a session.
        LinkedAppsActivity activity = Screens.open(LinkedAppsActivity.class, new Intent());

        assertEquals("Please log in to view linked apps.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
