/*
 * Tests of the employer's job fair. A category list shows each category with its seeker count;
 * tapping a category lists its seekers, and tapping a seeker opens that seeker's CV. The seekers
 * screen can also be opened directly with a "category" extra, and the CV screen with a "userName"
 * extra; an unknown name makes the CV screen show an error toast and close.
 */
package com.ixrotia.jobapp.subactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.ixrotia.jobapp.AppTest;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.adapters.UserCategoryAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The employer's job fair: job seekers by category, and a seeker's CV. */
public class JobSeekersByCategoryTest extends AppTest {

    @Test
    public void employerSeesSeekerCountsAndOpensAVisibleSeekersCv() {
        ListView categories = jobFair(startApp("employer-1", "hr@lankatech.example", "Lanka Tech"));
        assertTrue(categories.getAdapter() instanceof UserCategoryAdapter);
        // The texts alternate between a category label and its count in parentheses, across nine
        // categories.
        assertEquals(List.of("ගිණුම්කරණය", "(0)", "බැංකු", "(0)", "තොරතුරු තාක්ෂණ", "(2)", "කළමනාකරණ", "(0)",
                "අලෙවිකරණ", "(0)", "සැපයුම් දාම", "(0)", "සංචාරක", "(0)", "ඇඟලුම් නිෂ්පාදන", "(1)", "වෙනත්", "(0)"), texts(categories));

        // Position 2 is the category whose count is (2).
        shadowOf(categories).performItemClick(2);
        UsersByCategoryActivity seekers = open(nextStarted());
        ListView list = laidOut(seekers.findViewById(R.id.listViewUsers));
        assertEquals(List.of("Nimal Perera", "Kamala Silva", "Hidden profile"), texts(list));

        // Row 1 starts nothing, while row 0 opens the CV screen.
        shadowOf(list).performItemClick(1);
        assertNull(nextStarted());
        shadowOf(list).performItemClick(0);
        UserViewActivity cv = open(nextStarted());
        assertTrue(texts(cv).contains("Nimal Perera"));
        // The WebView loads the CV through a viewer address that carries the uploaded PDF's
        // address as its url parameter.
        assertEquals("https://docs.google.com/viewer?url=https://www.jobs.example/jobandroidapp/user_uploads/user_cv/nimal_cv.pdf",
                shadowOf((WebView) cv.findViewById(R.id.webViewUserCV)).getLastLoadedUrl());
    }

    @Test
    public void garmentListsItsSeekersAndAMissingIdGoesBack() {
        startApp("employer-1", "hr@lankatech.example", "Lanka Tech");
        // The category is passed as the English label, not as the listed text.
        UsersByCategoryActivity seekers = open(new Intent(app, UsersByCategoryActivity.class)
                .putExtra("category", "Garment & Apparel Manufacturing"));
        assertEquals(List.of("Nimal Perera"), texts(laidOut(seekers.findViewById(R.id.listViewUsers))));
        // A category with no seekers shows the textViewNoUsers label.
        UsersByCategoryActivity none = open(new Intent(app, UsersByCategoryActivity.class).putExtra("category", "Banking"));
        assertEquals(View.VISIBLE, none.findViewById(R.id.textViewNoUsers).getVisibility());

        // No seeker has this name, so the screen shows the error toast and finishes.
        UserViewActivity cv = open(new Intent(app, UserViewActivity.class).putExtra("userName", "Nobody"));
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(cv.isFinishing());
    }
}
