/*
 * Exercises the Home and Government lists of the main screen against the seeded jobs. search sets
 * the district spinner and the query, then presses the search button. submit instead submits the
 * query from the search view and keeps whatever district is selected. tab switches the bottom
 * navigation and drains the main looper so the new fragment is attached. Both tests read the list
 * titles after each step, and the government test also checks that the district choice survives
 * switching tabs.
 */
package com.ixrotia.jobapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrotia.jobapp.AppTest;
import com.ixrotia.jobapp.MainActivity;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.subactivities.JobViewActivity;

import org.junit.Test;

import java.util.List;

/** The Home and Government tabs of the main screen, on the seed's jobs. */
public class JobListsTest extends AppTest {
    /**
     * Positions in the district spinner, where 0 is the entry that covers all districts.
     */
    private static final int ALL_SRI_LANKA = 0, COLOMBO = 5, KANDY = 11;
    private MainActivity main;

    /**
     * Button search applies both district and text, and an empty text filters by district alone;
     * for example, COLOMBO with an empty text gives two Home jobs.
     */
    private List<String> search(int listId, int district, String text) {
        ((Spinner) main.findViewById(R.id.spinnerDistrict)).setSelection(district);
        ((SearchView) main.findViewById(R.id.search)).setQuery(text, false);
        main.findViewById(R.id.btnSearch).performClick();
        return titles(main.findViewById(listId));
    }

    /**
     * Passing true to setQuery submits the query, so this path goes through the search view's
     * submit listener rather than the button.
     */
    private List<String> submit(int listId, String text) {
        ((SearchView) main.findViewById(R.id.search)).setQuery(text, true);
        return titles(main.findViewById(listId));
    }

    private void tab(int id) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
        // Idling runs the posted fragment change, so the target tab's list exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeListsAndSearchesAllJobs() {
        main = startApp("seeker-1", "nimal@example.com", "Nimal Perera");
        assertEquals(List.of("Software Engineer", "QA Analyst", "Bank Assistant", "Management Assistant", "HR Executive"),
                titles(main.findViewById(R.id.listViewJobsHome)));
        // The empty text with Colombo keeps two jobs, and adding the text office narrows them to
        // one, so text and district combine.
        assertEquals(List.of("Software Engineer", "Management Assistant"), search(R.id.listViewJobsHome, COLOMBO, ""));
        assertEquals(List.of("Management Assistant"), search(R.id.listViewJobsHome, COLOMBO, "office"));
        assertEquals(List.of("Bank Assistant", "Management Assistant"), search(R.id.listViewJobsHome, ALL_SRI_LANKA, "Assistant"));
        assertEquals(List.of(), search(R.id.listViewJobsHome, KANDY, "Engineer"));
        ((Spinner) main.findViewById(R.id.spinnerDistrict)).setSelection(COLOMBO);
        assertEquals(List.of("QA Analyst"), submit(R.id.listViewJobsHome, "QA"));

        RecyclerView list = main.findViewById(R.id.listViewJobsHome);
        // Child 0 is QA Analyst, the only row left after the submit.
        list.getChildAt(0).performClick();
        JobViewActivity job = open(nextStarted());
        assertTrue(texts(job).contains("QA Analyst"));
    }

    @Test
    public void governmentListsOnlyGovernmentJobsAndKeepsItsDistrict() {
        main = startApp("seeker-1", "nimal@example.com", "Nimal Perera");
        tab(R.id.navigation_government);
        assertEquals(List.of("Bank Assistant", "Management Assistant"), titles(main.findViewById(R.id.listViewJobsGovernment)));
        assertEquals(List.of("Management Assistant"), search(R.id.listViewJobsGovernment, COLOMBO, ""));
        // Bank Assistant exists but not in Colombo, so the district still filters inside the
        // Government list.
        assertEquals(List.of(), search(R.id.listViewJobsGovernment, COLOMBO, "Bank"));
        assertEquals(List.of("Bank Assistant"), search(R.id.listViewJobsGovernment, ALL_SRI_LANKA, "Bank"));
        assertEquals(List.of("Bank Assistant"), search(R.id.listViewJobsGovernment, KANDY, ""));
        assertEquals(List.of(), submit(R.id.listViewJobsGovernment, "Engineer"));
        assertEquals(List.of("Management Assistant"), submit(R.id.listViewJobsGovernment, "secretariat"));

        // Leaving Government and coming back must keep the spinner at Kandy, the district of the
        // last search.
        tab(R.id.navigation_home);
        tab(R.id.navigation_government);
        assertEquals(KANDY, ((Spinner) main.findViewById(R.id.spinnerDistrict)).getSelectedItemPosition());
    }
}
