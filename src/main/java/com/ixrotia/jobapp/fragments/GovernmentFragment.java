/*
 * Shows job rows from the local database in a RecyclerView, narrows them by a spinner label and
 * search text, and opens a detail screen when a job is tapped. onCreateView builds the spinner,
 * search box and button, fills jobList through loadDataFromDB, and only then attaches the first
 * MyAdapter. The search button saves the spinner position into the arguments Bundle, swaps in a
 * new jobList, fills it through search(), and attaches a new adapter. Keyboard submission goes
 * through getSearch instead. The query methods copy each cursor row through shared scratch fields
 * into a Job. The private loadData replaces the local "jobs" table with the list returned by
 * AppClient's service and then rereads it.
 */
package com.ixrotia.jobapp.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.adapters.JobsAdapter;
import com.ixrotia.jobapp.adapters.MyAdapter;
import com.ixrotia.jobapp.adapters.SelectListner;
import com.ixrotia.jobapp.helpers.DBHelper;
import com.ixrotia.jobapp.model.Job;
import com.ixrotia.jobapp.subactivities.JobViewActivity;
import com.ixrotia.jobapp.webservice.AppClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself as the SelectListner to each MyAdapter it builds. onItemClicked is the method it
 * supplies for that interface.
 */
public class GovernmentFragment extends Fragment implements SelectListner {

    /**
     * Assigned in onCreateView and used by every query method and by loadData. Those methods
     * assume onCreateView has already run; before that the field is null.
     */
    private DBHelper dbHelper;
    /**
     * The list the newest MyAdapter was built from. The button handler and getSearch assign a
     * fresh ArrayList instead of clearing this one, so each new result set is shown by building
     * and setting a new adapter around it.
     */
    private List<Job> jobList;
    private JobsAdapter jobsAdapter;
    /**
     * Given a new LinearLayoutManager and MyAdapter each time the shown rows are replaced: at view
     * creation, after a button search and after a keyboard search.
     */
    private RecyclerView listView;
    /**
     * Kept as a field because the button handler reads it twice. Its position is saved back into
     * the arguments, and its label text is what search compares against its fixed strings.
     */
    private Spinner spinnerDistricts;
    /**
     * The button handler reads its query text when the button is pressed. Pressing submit on the
     * keyboard is handled separately by the listener, which calls getSearch.
     */
    private SearchView searchView;
    /**
     * Scratch fields shared by every cursor loop in this class. Each row overwrites all fourteen
     * before a Job is built from them. After a loop they hold the last row's values, or older
     * values if the cursor was empty, so nothing should read them as current state between calls.
     */
    String id, status, title, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance;

    /**
     * Written only in onDestroyView, where it is set to true. Nothing in the shown code resets it,
     * so it stays true after the first view is destroyed even if a new view is created later.
     */
    private boolean isDestroyed = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Attaching here as well would add the view twice.
        View view = inflater.inflate(R.layout.fragment_government_jobs, container, false);

        listView = view.findViewById(R.id.listViewJobsGovernment);
        // A new helper per view creation. Cursors read through it below are closed when their try
        // block ends.
        dbHelper = new DBHelper(getContext());
        // Must exist before loadDataFromDB, which appends rows to it, and before the first
        // MyAdapter is built from it a few lines below.
        jobList = new ArrayList<>();

        spinnerDistricts = view.findViewById(R.id.spinnerDistrict);

        // The entries come from the string-array resource. The labels that search compares with
        // Objects.equals must match these entries exactly, character for character, or the
        // selection falls through every branch and shows nothing.
        ArrayAdapter<CharSequence> adapterDistricts = ArrayAdapter.createFromResource(getContext(),
                R.array.spinner_district_select_sl, android.R.layout.simple_spinner_item);
        // Only changes how the open dropdown draws each entry. Entry text, and so the value search
        // receives, is unaffected.
        adapterDistricts.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDistricts.setAdapter(adapterDistricts);
        // Restores the position the search button stored under "selectedGov". getArguments() must
        // be non-null, so the fragment has to be created with an arguments Bundle. If the key is
        // missing, getInt returns 0 and the first entry is selected. Restoring the selection runs
        // no search; the list below still starts with loadDataFromDB's rows.
        spinnerDistricts.setSelection(getArguments().getInt("selectedGov"));

        searchView = view.findViewById(R.id.search);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Keyboard submission ignores the spinner. getSearch runs the readAllData88 text
                // query, the same helper the button path uses for the first label when text is
                // present.
                getSearch(query);
                // Returning true tells SearchView the submit was handled here, so it performs no
                // default action of its own for the query.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to SearchView's default handling. The list
                // is not refiltered while typing, only on submit or on a button press.
                return false;
            }
        });

        Button btnSearch = view.findViewById(R.id.btnSearch);
        // The button path applies both inputs at once, the spinner label and the box's text,
        // unlike keyboard submission, which uses the text alone.
        btnSearch.setOnClickListener(v -> {

            // Records the chosen position in this fragment's arguments Bundle under
            // "selectedGov", the key onCreateView reads back.
            getArguments().putInt("selectedGov",spinnerDistricts.getSelectedItemPosition());

            // String.valueOf turns the selected entry into its label text, or "null" if nothing is
            // selected. That text is compared exactly inside search, and "null" matches no branch.
            String district = String.valueOf(spinnerDistricts.getSelectedItem());
            // An empty box gives "", which routes search to the label-only queries. Any other
            // text, even a single space, goes to the queries that also take the text.
            String searchExpression = String.valueOf(searchView.getQuery());
            // A fresh list rather than clear(). The adapter built below is given this new list,
            // and search appends into it.
            jobList = new ArrayList<>();
            // Runs synchronously on the UI thread. The chosen branch reads its whole cursor before
            // the adapter below is created, so the adapter starts with the complete result.
            search(district, searchExpression);

            // A new layout manager each time, so the list is laid out again from its first item
            // after a search.
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Built around the list search just filled, with this fragment as the click listener.
            // Setting it on the next line replaces whatever adapter was shown before.
            MyAdapter myAdapter = new MyAdapter(getContext(), jobList, this);
            listView.setAdapter(myAdapter);

        });

        // Reads the full readAllData1 result synchronously before any adapter exists, so the first
        // adapter is built from a list that is already filled. readAllData1 is also what search
        // uses for the first label when the box is empty.
        loadDataFromDB();

        listView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The list shown at start comes from loadDataFromDB, not from the restored spinner
        // selection. A restored selection takes effect only once the button is pressed.
        MyAdapter myAdapter = new MyAdapter(getContext(), jobList, this);

        listView.setAdapter(myAdapter);


        // Spinner, search box and button listeners are attached to children of this view before it
        // is returned, so they live and die with it.
        return view;
    }

    /**
     * Runs when the view hierarchy is torn down. The fragment object and its fields, including
     * jobList and the scratch fields, remain until the fragment itself goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set after super.onDestroyView(), so it becomes true only once the base class has
        // finished its own view teardown.
        isDestroyed = true;
    }

    /**
     * Replaces the shown rows with readAllData88's result for searchExpression, whatever the
     * spinner shows. Unlike the button path it neither reads the spinner nor writes "selectedGov".
     * Like the button path, it builds a new list and a new adapter.
     */
    public void getSearch(String searchExpression){
        // A new list each time, so rows from an earlier search never mix with this result.
        jobList = new ArrayList<>();
        // Try-with-resources closes the cursor on every exit from the block, including when a read
        // throws midway.
        try (Cursor cursor = dbHelper.readAllData88(searchExpression)) {

            // A count of zero skips the loop. jobList stays empty, and the adapter installed below
            // shows no rows.
            if (cursor.getCount() != 0) {

                // A fresh cursor sits before its first row, so the first moveToNext lands on row
                // 0. For example, with 2 rows it returns true, true, then false, adding 2 Jobs.
                while (cursor.moveToNext()) {

                    // Columns 0 to 13 are read by position, so the query's column order is a
                    // contract. Title comes from column 1 and status from column 2, matching the
                    // Job constructor's argument order rather than the field declaration order.
                    id = cursor.getString(0);
                    title = cursor.getString(1);
                    status = cursor.getString(2);
                    category = cursor.getString(3);
                    description = cursor.getString(4);
                    contact = cursor.getString(5);
                    email = cursor.getString(6);
                    district = cursor.getString(7);
                    publish_date = cursor.getString(8);
                    deadline = cursor.getString(9);
                    image_path = cursor.getString(10);
                    logo = cursor.getString(11);
                    sector = cursor.getString(12);
                    appearance = cursor.getString(13);

                    // Every value is read with getString, so the Job receives text for all
                    // fourteen columns whatever their stored type.
                    Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                    jobList.add(job);
                }
                cursor.close();
            }
        } catch (Exception ex) {
            // Failures are only logged under the tag "error". Jobs added before the failure stay
            // in jobList, and the lines after the try still show them.
            Log.d("error", String.valueOf(ex));
        }

        // Installed even when the query failed or found nothing, so a search always replaces the
        // previous rows, possibly with an empty list.
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        MyAdapter myAdapter = new MyAdapter(getContext(), jobList, this);
        listView.setAdapter(myAdapter);
    }

    /**
     * Appends every row from readAllData1 to the current jobList. It neither clears the list nor
     * touches the adapter, so callers that want only these rows must hand it an empty list first,
     * as onCreateView does.
     */
    private void loadDataFromDB() {

        // The same unfiltered helper search uses for the first label with an empty box, so that
        // selection shows the same rows as the first screen.
        try (Cursor cursor = dbHelper.readAllData1()) {

            // With an empty table the count is zero, nothing is appended, and jobList stays as the
            // caller left it.
            if (cursor.getCount() != 0) {

                while (cursor.moveToNext()) {

                    // Same fixed column positions as getSearch: id at 0, title at 1, status at 2,
                    // through appearance at 13.
                    id = cursor.getString(0);
                    title = cursor.getString(1);
                    status = cursor.getString(2);
                    category = cursor.getString(3);
                    description = cursor.getString(4);
                    contact = cursor.getString(5);
                    email = cursor.getString(6);
                    district = cursor.getString(7);
                    publish_date = cursor.getString(8);
                    deadline = cursor.getString(9);
                    image_path = cursor.getString(10);
                    logo = cursor.getString(11);
                    sector = cursor.getString(12);
                    appearance = cursor.getString(13);

                    // One Job per row, added in cursor order, so the list keeps the order the
                    // query returns.
                    Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                    jobList.add(job);
                }
                cursor.close();
            }
        } catch (Exception ex) {
            // A failed read is only logged. onCreateView still builds its adapter from whatever
            // rows were appended before the failure.
            Log.d("error", String.valueOf(ex));
        }

    }

    // Fills jobList with the jobs of the selected district, filtered by the search text when one is given.
    private void search(String selectedDistrict, String searchExpression) {
        // Exact comparison with "": no trimming is done, so text of only spaces takes the second
        // half. The two halves test the same 26 labels in the same order and differ only in which
        // helper each label calls and whether searchExpression is passed.
        if (Objects.equals(searchExpression, "")) {

            // Labels are tested in turn, and the first exact match is the only query run. A label
            // matching none of the 26 leaves jobList empty, which the button handler then shows as
            // an empty list.
            if (Objects.equals(selectedDistrict, "\u0db8\u0dd4\u0dc5\u0dd4 \u0dc1\u0dca\u200d\u0dbb\u0dd3 \u0dbd\u0d82\u0d9a\u0dcf\u0dc0\u0dda\u0db8")) {

                // readAllData1 is the call loadDataFromDB makes. Choosing this label with an empty
                // box therefore reproduces the list shown when the view was created.
                try (Cursor cursor = dbHelper.readAllData1()) {
                    // Zero rows adds nothing. The caller's list stays empty and the screen shows
                    // no jobs rather than keeping the old rows.
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            // Like every loop in this method, it copies the row through the shared
                            // scratch fields before constructing the Job.
                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            // The Job is added to the list passed in by the button handler, which
                            // was freshly created just before this call.
                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    // A failure only logs. Earlier rows stay in jobList and are shown, because the
                    // button handler sets its adapter regardless.
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "අම්පාර")) {

                // Label-only query readAllData89. Its counterpart in the text half below is
                // readAllData39, and the two must stay paired with the same label.
                try (Cursor cursor = dbHelper.readAllData89()) {
                    // For example, 4 rows from readAllData89 give count 4, the loop runs 4 times,
                    // and jobList ends with 4 Jobs in cursor order.
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    // Reached only if opening or reading this cursor throws. The button handler
                    // still shows whatever this branch managed to add.
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "අනුරාධපුර")) {

                // Label-only query readAllData90, paired with readAllData41 in the text half. A
                // label is matched only after every label tested before it has failed.
                try (Cursor cursor = dbHelper.readAllData90()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    // The log line carries only the exception text. The selected label and helper
                    // are not recorded.
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "බදුල්ල")) {

                // Label-only query readAllData91, paired with readAllData43 when text is present.
                try (Cursor cursor = dbHelper.readAllData91()) {
                    // An empty cursor here leaves the freshly made list empty, so the user sees no
                    // jobs for this selection rather than the previous results.
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "මඩකලපුව")) {

                // Label-only query readAllData92, paired with readAllData45 in the text half.
                try (Cursor cursor = dbHelper.readAllData92()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            // The column reads mirror every other loop. A change to the query's
                            // column order has to be reflected in all of them, since each reads by
                            // fixed index.
                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "කොළඹ")) {

                // Label-only query readAllData93, paired with readAllData47. For example,
                // selecting this label with an empty box makes five comparisons fail before this
                // one matches, so only readAllData93 is opened.
                try (Cursor cursor = dbHelper.readAllData93()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "ගාල්ල")) {

                // Label-only query readAllData94, paired with readAllData49 when text is present.
                try (Cursor cursor = dbHelper.readAllData94()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        // The cursor is closed here as soon as the rows have been copied, before
                        // control leaves the try block.
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "ගම්පහ")) {

                // Label-only query readAllData95, paired with readAllData51 in the text half.
                try (Cursor cursor = dbHelper.readAllData95()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            // The Job takes the values the fourteen scratch fields were given for
                            // this row just above.
                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "හම්බන්තොට")) {

                // Label-only query readAllData96, paired with readAllData53 when text is present.
                try (Cursor cursor = dbHelper.readAllData96()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "යාපනය")) {

                // Label-only query readAllData97, paired with readAllData55 in the text half.
                try (Cursor cursor = dbHelper.readAllData97()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "කළුතර")) {

                // Label-only query readAllData98, paired with readAllData57 when text is present.
                try (Cursor cursor = dbHelper.readAllData98()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "නුවර")) {

                // Label-only query readAllData112; the helper numbers do not follow chain order at
                // this point. It is paired with readAllData59 in the text half. Matching is exact
                // equality, not a prefix test, so this label is kept apart from the later label
                // that begins with the same text.
                try (Cursor cursor = dbHelper.readAllData112()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "කෑගල්ල")) {

                // Label-only query readAllData99, paired with readAllData61 when text is present.
                try (Cursor cursor = dbHelper.readAllData99()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "කිලිනොච්චිය")) {

                // Label-only query readAllData100, paired with readAllData63 in the text half.
                try (Cursor cursor = dbHelper.readAllData100()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "කුරුණෑගල")) {

                // Label-only query readAllData101, paired with readAllData65 when text is present.
                try (Cursor cursor = dbHelper.readAllData101()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "මන්නාරම")) {

                // Label-only query readAllData102, paired with readAllData67 in the text half.
                try (Cursor cursor = dbHelper.readAllData102()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "මාතලේ")) {

                // Label-only query readAllData103, paired with readAllData69 when text is present.
                try (Cursor cursor = dbHelper.readAllData103()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "මාතර")) {

                // Label-only query readAllData104, paired with readAllData71 in the text half.
                try (Cursor cursor = dbHelper.readAllData104()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "මොණරාගල")) {

                // Label-only query readAllData105, paired with readAllData73 when text is present.
                try (Cursor cursor = dbHelper.readAllData105()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "මුලතිවු")) {

                // Label-only query readAllData106, paired with readAllData75 in the text half.
                try (Cursor cursor = dbHelper.readAllData106()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "නුවර එළිය")) {

                // Label-only query readAllData107, paired with readAllData77. Only a selection
                // equal to this whole label reaches it, because the shorter label tested earlier
                // is compared exactly and does not match.
                try (Cursor cursor = dbHelper.readAllData107()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "පොළොන්නරුව")) {

                // Label-only query readAllData113, again out of numeric order, paired with
                // readAllData79 in the text half.
                try (Cursor cursor = dbHelper.readAllData113()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "පුත්තලම")) {

                // Label-only query readAllData108, paired with readAllData81 when text is present.
                try (Cursor cursor = dbHelper.readAllData108()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "රත්නපුර")) {

                // Label-only query readAllData109, paired with readAllData83 in the text half.
                try (Cursor cursor = dbHelper.readAllData109()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "\u0dca\u200d\u0dbb\u0dd2\u0d9a\u0dd4\u0dab\u0dcf\u0db8\u0dbd\u0dba")) {

                // Label-only query readAllData110 for this escaped label. It is paired with
                // readAllData85, whose branch below compares the same escape sequence.
                try (Cursor cursor = dbHelper.readAllData110()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "වවුනියාව")) {

                // Label-only query readAllData111, the last of the 26 labels, reached after 25
                // failed comparisons. It is paired with readAllData87 in the text half.
                try (Cursor cursor = dbHelper.readAllData111()) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    // If this final comparison also fails, no branch runs and the caller's empty
                    // list is shown unchanged.
                    Log.d("error", String.valueOf(ex));
                }

            }
        } else {

            // Text is present. The label chain below repeats the one above in the same order, and
            // each helper now receives searchExpression, so results depend on both inputs. Adding
            // a label means adding a branch in both halves; a label present in only one half gives
            // an empty list in the other.
            if (Objects.equals(selectedDistrict, "\u0db8\u0dd4\u0dc5\u0dd4 \u0dc1\u0dca\u200d\u0dbb\u0dd3 \u0dbd\u0d82\u0d9a\u0dcf\u0dc0\u0dda\u0db8")) {

                // readAllData88 with the text, the same call getSearch makes. For this label, the
                // button and keyboard submission produce the same rows.
                try (Cursor cursor = dbHelper.readAllData88(searchExpression)) {
                    // No matching rows gives count zero, and the search shows an empty list.
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            // The text-filtered helpers are read with the same fixed column
                            // positions as the label-only ones, so both kinds of query must return
                            // columns in the same order.
                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            // Each match becomes one Job, appended in the order the helper's
                            // cursor returns it.
                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    // A failure is only logged, and the rows read before it still reach the screen
                    // through the button handler's adapter.
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "අම්පාර")) {

                // Text query readAllData39, the counterpart of readAllData89 above.
                try (Cursor cursor = dbHelper.readAllData39(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            // Appends into the same fresh list the button handler created, so no
                            // rows from an earlier search remain.
                            jobList.add(job);
                        }
                        cursor.close();
                    }

                } catch (Exception ex) {
                    // Only logged. The list keeps any Jobs added before the failure.
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "අනුරාධපුර")) {

                // Text query readAllData41, the counterpart of readAllData90.
                try (Cursor cursor = dbHelper.readAllData41(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "බදුල්ල")) {

                // Text query readAllData43, the counterpart of readAllData91.
                try (Cursor cursor = dbHelper.readAllData43(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "මඩකලපුව")) {

                // Text query readAllData45, the counterpart of readAllData92.
                try (Cursor cursor = dbHelper.readAllData45(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "කොළඹ")) {

                // Text query readAllData47, the counterpart of readAllData93. For example, with
                // this label and some text, five label comparisons fail first, and then only
                // readAllData47 is queried.
                try (Cursor cursor = dbHelper.readAllData47(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "ගාල්ල")) {

                // Text query readAllData49, the counterpart of readAllData94.
                try (Cursor cursor = dbHelper.readAllData49(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "ගම්පහ")) {

                // Text query readAllData51, the counterpart of readAllData95.
                try (Cursor cursor = dbHelper.readAllData51(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "හම්බන්තොට")) {

                // Text query readAllData53, the counterpart of readAllData96.
                try (Cursor cursor = dbHelper.readAllData53(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "යාපනය")) {
                // Text query readAllData55, the counterpart of readAllData97.
                try (Cursor cursor = dbHelper.readAllData55(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }

                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "කළුතර")) {

                // Text query readAllData57, the counterpart of readAllData98.
                try (Cursor cursor = dbHelper.readAllData57(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "නුවර")) {

                // Text query readAllData59, the counterpart of readAllData112 above. It is
                // compared exactly, so it is distinct from the later label that starts with the
                // same text.
                try (Cursor cursor = dbHelper.readAllData59(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "කෑගල්ල")) {

                // Text query readAllData61, the counterpart of readAllData99.
                try (Cursor cursor = dbHelper.readAllData61(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "කිලිනොච්චිය")) {

                // Text query readAllData63, the counterpart of readAllData100.
                try (Cursor cursor = dbHelper.readAllData63(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "කුරුණෑගල")) {

                // Text query readAllData65, the counterpart of readAllData101.
                try (Cursor cursor = dbHelper.readAllData65(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "මන්නාරම")) {

                // Text query readAllData67, the counterpart of readAllData102.
                try (Cursor cursor = dbHelper.readAllData67(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "මාතලේ")) {

                // Text query readAllData69, the counterpart of readAllData103.
                try (Cursor cursor = dbHelper.readAllData69(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "මාතර")) {

                // Text query readAllData71, the counterpart of readAllData104.
                try (Cursor cursor = dbHelper.readAllData71(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "මොණරාගල")) {

                // Text query readAllData73, the counterpart of readAllData105.
                try (Cursor cursor = dbHelper.readAllData73(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "මුලතිවු")) {

                // Text query readAllData75, the counterpart of readAllData106.
                try (Cursor cursor = dbHelper.readAllData75(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "නුවර එළිය")) {

                // Text query readAllData77, the counterpart of readAllData107.
                try (Cursor cursor = dbHelper.readAllData77(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "පොළොන්නරුව")) {

                // Text query readAllData79, the counterpart of readAllData113.
                try (Cursor cursor = dbHelper.readAllData79(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "පුත්තලම")) {

                // Text query readAllData81, the counterpart of readAllData108.
                try (Cursor cursor = dbHelper.readAllData81(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "රත්නපුර")) {

                // Text query readAllData83, the counterpart of readAllData109.
                try (Cursor cursor = dbHelper.readAllData83(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "\u0dca\u200d\u0dbb\u0dd2\u0d9a\u0dd4\u0dab\u0dcf\u0db8\u0dbd\u0dba")) {

                // Text query readAllData85, the counterpart of readAllData110, matched against the
                // same escaped label as that branch.
                try (Cursor cursor = dbHelper.readAllData85(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    Log.d("error", String.valueOf(ex));
                }

            } else if (Objects.equals(selectedDistrict, "වවුනියාව")) {

                // Text query readAllData87, the counterpart of readAllData111 and the last label
                // tested.
                try (Cursor cursor = dbHelper.readAllData87(searchExpression)) {
                    if (cursor.getCount() != 0) {

                        while (cursor.moveToNext()) {

                            id = cursor.getString(0);
                            title = cursor.getString(1);
                            status = cursor.getString(2);
                            category = cursor.getString(3);
                            description = cursor.getString(4);
                            contact = cursor.getString(5);
                            email = cursor.getString(6);
                            district = cursor.getString(7);
                            publish_date = cursor.getString(8);
                            deadline = cursor.getString(9);
                            image_path = cursor.getString(10);
                            logo = cursor.getString(11);
                            sector = cursor.getString(12);
                            appearance = cursor.getString(13);

                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    // If no label matched, the chain ends without a query, and the caller shows
                    // its still empty list.
                    Log.d("error", String.valueOf(ex));
                }

            }
        }
    }

    /**
     * Refreshes the local jobs table from the remote list of all jobs. enqueue returns at once;
     * Retrofit later delivers onResponse or onFailure on Android's main thread, where this
     * callback touches the database and the list.
     */
    private void loadData() {
        Call<List<Job>> dataResponse = AppClient.getAPIService().getAllJobs();
        dataResponse.enqueue(new Callback<List<Job>>() {
            @Override
            public void onResponse(Call<List<Job>> call, Response<List<Job>> response) {

                // body() is read before the status check but is only dereferenced inside the 200
                // branch.
                List<Job> jobs = response.body();
                int code = response.code();
                // Only an exact 200 counts as success. Any other code, including other 2xx values,
                // shows the toast and leaves the table unchanged.
                if (code == 200) {

                    // The table is emptied before inserting, so rows from earlier fetches are
                    // removed. An empty returned list leaves the table empty.
                    dbHelper.emptyTable("jobs");
                    // Inserts the returned jobs one at a time, in list order.
                    for (int i = 0; i < jobs.size(); i++) {
                        dbHelper.addDataJob(jobs.get(i));
                    }

                    // Rereads the refreshed table by appending its rows to the current jobList,
                    // through the same path onCreateView uses.
                    loadDataFromDB();

                } else {
                    // getContext() is the fragment's current context at the moment the response
                    // arrives.
                    Toast.makeText(getContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure shows no message and leaves the local table and the shown list as
            // they were.
            @Override
            public void onFailure(Call<List<Job>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onItemClicked(Job job) {
        // Opens the detail screen for the tapped job, using the fragment's context as the Intent's
        // source.
        Intent intent = new Intent(getContext(), JobViewActivity.class);
        // Only the id is passed, under the key "jobId". No other Job field goes into the Intent.
        intent.putExtra("jobId", job.getId());
        startActivity(intent);
    }

}
