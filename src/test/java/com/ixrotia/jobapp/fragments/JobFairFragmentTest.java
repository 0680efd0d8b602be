/*
 * Checks the job-fair tab for a seeker: the category list with its counts, tapping a category to
 * open its jobs, the no-jobs label on an empty category, and opening a job from that category's
 * list.
 */
package com.ixrotia.jobapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixrotia.jobapp.AppTest;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.subactivities.JobViewActivity;
import com.ixrotia.jobapp.subactivities.JobsByCategoryActivity;

import org.junit.Test;

import java.util.List;

public class JobFairFragmentTest extends AppTest {

    @Test
    public void categoriesShowCountsAndListTheirJobs() {
        ListView list = jobFair(startApp("seeker-1", "nimal@example.com", "Nimal Perera"));
        // Names and counts alternate in the list, while list view positions count categories, so
        // position 2 below is the third category, with count 2 and the extra IT.
        assertEquals(List.of("ගිණුම්කරණය", "(0)", "බැංකු", "(1)", "තොරතුරු තාක්ෂණ", "(2)", "කළමනාකරණ", "(1)",
                "අලෙවිකරණ", "(0)", "සැපයුම් දාම", "(0)", "සංචාරක", "(0)", "ඇඟලුම් නිෂ්පාදන", "(0)", "වෙනත්", "(1)"), texts(list));

        shadowOf(list).performItemClick(2);
        Intent byCategory = nextStarted();
        assertEquals("IT", byCategory.getStringExtra("category"));
        JobsByCategoryActivity jobs = open(byCategory);
        assertEquals(List.of("Software Engineer", "QA Analyst"), titles(jobs.findViewById(R.id.listViewJobsByCategory)));
        assertEquals(View.INVISIBLE, jobs.findViewById(R.id.textViewNoJobsFound).getVisibility());
        // A category with no seeded jobs shows the label; this is the opposite case to the
        // INVISIBLE check above.
        JobsByCategoryActivity tourism = open(new Intent(app, JobsByCategoryActivity.class).putExtra("category", "Tourism"));
        assertEquals(View.VISIBLE, tourism.findViewById(R.id.textViewNoJobsFound).getVisibility());

        ((androidx.recyclerview.widget.RecyclerView) jobs.findViewById(R.id.listViewJobsByCategory)).getChildAt(1).performClick();
        JobViewActivity job = open(nextStarted());
        assertTrue(texts(job).contains("QA Analyst"));
    }
}
