/*
 * Lists job records read through DBHelper in a RecyclerView and narrows them by a spinner label
 * and a query string. onCreateView builds the views, restores the spinner position from the
 * fragment arguments, fills jobList with every row via loadDataFromDB and binds it with a
 * MyAdapter. The search button saves the spinner position back into the arguments, rebuilds
 * jobList through search, which picks one DBHelper query per label, and rebinds the list.
 * Submitting the search view runs getSearch instead. Each load copies cursor columns 0 to 13 into
 * shared fields and builds one Job per row, and a tapped row opens JobViewActivity.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The fragment is its own SelectListner. Every MyAdapter built here is handed this instance, so a
 * tap on any row ends in onItemClicked below, whichever load produced the list.
 */
public class HomeFragment extends Fragment implements  SelectListner{
    private boolean isDestroyed = false;
    /**
     * Scratch fields shared by every cursor loop in this class. Each row overwrites all fourteen
     * before they are handed to the Job constructor. After a load they hold the last row's values,
     * and after a load with zero rows they keep whatever an earlier load left. Nothing reads them
     * between rows, so they act only as loop temporaries.
     */
    String id ,status,title,category,description,contact,email,district,publish_date,deadline,image_path,logo,sector,appearance;
    /**
     * Created in onCreateView from the fragment's context. Every query here goes through it, so
     * getSearch, search and loadDataFromDB only work once onCreateView has run.
     */
    private DBHelper dbHelper;
    /**
     * RecyclerView that shows jobList. Each load gives it a new LinearLayoutManager and a new
     * MyAdapter holding the list current at that moment, instead of telling an existing adapter
     * that its data changed.
     */
    private RecyclerView listView;
    /**
     * Its query text is read by the search button, and its submit event calls getSearch. Plain
     * typing triggers no query.
     */
    private SearchView searchView;
    /**
     * The current result list. Each load reassigns this field to a new ArrayList before appending,
     * while an adapter keeps the reference it was given. A list built after an adapter was set
     * therefore only appears once a new MyAdapter is made from it, which is why each load ends by
     * setting one.
     */
    List<Job> jobList;

    private JobsAdapter jobsAdapter;

    /**
     * Its selected position is saved into the fragment arguments under selectedHome on each button
     * click and restored from there in onCreateView. The string form of its selected item is the
     * label that search compares against.
     */
    private Spinner spinnerDistricts;



    /**
     * Inflates fragment_home, wires the spinner, search view and button, then shows every job.
     * Order matters: jobList and dbHelper must exist before loadDataFromDB appends to the one and
     * reads through the other, and listView must be looked up before an adapter is set on it. The
     * fragment needs an arguments Bundle, because this method reads it and the button handler
     * writes to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // A fresh empty list is needed because loadDataFromDB only appends. If the view is
        // recreated for the same fragment instance, rows from the earlier view's load are not
        // carried over.
        jobList = new ArrayList<>();
        dbHelper = new DBHelper(getContext());
        listView =  view.findViewById(R.id.listViewJobsHome);


        spinnerDistricts = view.findViewById(R.id.spinnerDistrict);
        // Spinner entries come from the string array spinner_district_select_sl, and those exact
        // strings are what search compares with. Editing that array needs matching edits to the
        // literals in search, or the affected choices will match no branch and produce an empty
        // list.
        ArrayAdapter<CharSequence>  mAdapter = ArrayAdapter.createFromResource(getContext(), R.array.spinner_district_select_sl, android.R.layout.simple_spinner_item);
        // Sets the layout for the rows of the opened dropdown. The closed spinner keeps
        // simple_spinner_item from the line above.
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDistricts.setAdapter(mAdapter);

        // Restores the position the button last stored. Bundle.getInt returns 0 when selectedHome
        // is absent, so a first visit selects the first entry of the array.
        spinnerDistricts.setSelection(getArguments().getInt("selectedHome"));



        searchView = view.findViewById(R.id.search);
        // There are two ways to search. Submitting here uses only the query text, while the button
        // below combines the spinner label with the query.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                // getSearch rebuilds and rebinds the list itself, so nothing else is needed here.
                // On this path the spinner selection is neither read nor saved into the arguments.
                getSearch(s);



                // Returning true tells SearchView the submit was handled, so it does not also run
                // its default submit action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Returning false leaves text changes to SearchView's default handling, and no
                // database query runs while the user types.
                return false;
            }
        });


        Button btnSearch = view.findViewById(R.id.btnSearch);

        // The button path saves the spinner position, reads the label and the query, rebuilds
        // jobList through search, then binds a new adapter. These steps run in this order on the
        // main thread, so the list shown is always the one search just filled.
        btnSearch.setOnClickListener(v -> {

            // Writing back into the same arguments Bundle is what lets onCreateView restore this
            // choice the next time the view is created for this fragment.
            getArguments().putInt("selectedHome", spinnerDistricts.getSelectedItemPosition());

            // String.valueOf gives the text null when nothing is selected. That string equals no
            // label in search, so the list would come out empty.
            String selectedItem = String.valueOf(spinnerDistricts.getSelectedItem());





            // The list is reset first because search only appends. Without the reset, each click
            // would add its results after the previous ones.
            jobList = new ArrayList<>();

            // getQuery returns a CharSequence, which is turned into a String here. An empty box
            // gives the empty string, which search routes to the helpers that take no argument. A
            // query of a single space is not equal to the empty string, so it goes to the helpers
            // that take the text.
            String search = String.valueOf(searchView.getQuery());
            // Echoes the query text as a short toast before the lookup runs, whether or not the
            // text is empty.
            Toast.makeText(getContext(),search,Toast.LENGTH_SHORT).show();

            // Fills jobList synchronously. By the next line the list holds every Job the chosen
            // helper returned, or none if the label matched no branch or the query failed before
            // any row was read.
            search(selectedItem,search);

            listView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter receives the list search just filled and this fragment as its
            // SelectListner, and it replaces whatever adapter the previous load set.
            listView.setAdapter(new MyAdapter(getContext(), jobList,this));
        });
        // The initial listing uses readAllData and ignores the restored spinner position. After a
        // restore, the spinner can show a label while the list shows every row until the button is
        // pressed.
        loadDataFromDB();

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Binds the initial list. If the load failed part way, this binds whatever rows were
        // appended before the failure.
        listView.setAdapter(new MyAdapter(getContext(), jobList,this));
        return view;
    }

    /**
     * super.onDestroyView runs first, as Fragment lifecycle overrides expect, and then the flag
     * records that the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDestroyed = true;
    }

    /**
     * Text-only search: replaces jobList with the rows readAllData36 returns for s and rebinds the
     * RecyclerView. search calls the same helper with the same text when the spinner shows the
     * first label it checks and the query is not empty, so both paths show the same rows in that
     * case. Because it is public, it must not be called before onCreateView has set dbHelper and
     * listView.
     */
    public void getSearch(String s) {
        // A new list is created first because the loop below only appends. The old list stays with
        // the old adapter until that adapter is replaced further down.
        jobList = new ArrayList<>();

            // try-with-resources closes the cursor on every exit, including an exception part way
            // through the loop. If the helper returned null, the close is skipped and the getCount
            // call throws, and the catch below logs it.
            try (Cursor cursor = dbHelper.readAllData36(s)) {

                // With zero rows the loop is skipped and the list stays empty, so the adapter set
                // below shows nothing rather than the previous results.
                if (cursor.getCount() != 0) {
                    // A fresh cursor sits before the first row. The first moveToNext lands on row
                    // 0, and the loop stops when moveToNext returns false after the last row, so a
                    // cursor of three rows makes three passes.
                    while (cursor.moveToNext()) {
                        // Columns are read by position, not by name: 0 goes to id, 1 to title, 2
                        // to status, and so on up to 13 for appearance. readAllData36 must return
                        // its columns in exactly this order, which is the order every loop in this
                        // class assumes.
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

                        // One Job is made per row and appended in cursor order, with no sorting or
                        // duplicate check. The arguments follow the constructor's order, which
                        // puts title before status, unlike the field declaration.
                        Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                        jobList.add(job);
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                // Any exception is logged at debug level under the tag error and then swallowed.
                // Rows appended before it stay in jobList and are still shown by the lines below.
                Log.d("error", String.valueOf(e));
            }


        // Runs whether the query succeeded or not, so a failed search shows an empty or partial
        // list rather than keeping the earlier one.
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(new MyAdapter(getContext(), jobList, this));

    }



    /**
     * Appends every row of readAllData to jobList. It neither clears the list nor touches the
     * adapter, so its caller must supply a fresh list and bind it afterwards, as onCreateView
     * does.
     */
    private void loadDataFromDB() {

        // readAllData takes no argument. The same call backs the first label in search when the
        // query is empty.
        try (Cursor cursor = dbHelper.readAllData()) {

            // Zero rows leave jobList as it was given, so the initial screen shows an empty list.
            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    // Uses the same positional mapping as every other loop here, from index 0 to
                    // id through index 13 to appearance.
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

                    Job job = new Job(id,title,status,category,description,contact,email,district,publish_date,deadline,image_path,logo,sector,appearance);
                    jobList.add(job);
                }

                cursor.close();
            }
        } catch (Exception e) {
            // A failure is logged and swallowed, leaving the rows read so far, and onCreateView
            // binds them regardless.
            Log.d("error",String.valueOf(e));
        }
    }


    // An empty query lists jobs by district only; otherwise jobs are filtered by district and query.
    private void search(String item, String search) {
        // Objects.equals avoids a NullPointerException on a null query; a null query is simply not
        // equal to the empty string and takes the else branch. The outer test picks between
        // helpers that take no argument and helpers that take the query. The inner chain then
        // picks one helper by exact equality with the spinner label, so at most one helper runs
        // per call, and rows are only ever appended to jobList.
        if (Objects.equals(search, "")) {
            // This label reads through readAllData, the same no-argument read that loadDataFromDB
            // uses. Choosing it with an empty query therefore rebuilds the initial listing.
            if (Objects.equals(item, "\u0db8\u0dd4\u0dc5\u0dd4 \u0dc1\u0dca\u200d\u0dbb\u0dd3 \u0dbd\u0d82\u0d9a\u0dcf\u0dc0\u0dda\u0db8")) {

                // The cursor is opened only inside the matching branch and is closed when that
                // branch's try block ends.
                try (Cursor cursor = dbHelper.readAllData()) {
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

                            // Rows arrive in the order the helper returns them, and this loop
                            // keeps that order, so the display order is decided by the query and
                            // not here.
                            Job job = new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
                            jobList.add(job);
                        }

                        cursor.close();
                    }


                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "අම්පාර")) {
                // First district branch. Down this chain the helper numbers follow a fixed rule:
                // for the k-th label after the first, the empty-query helper is the readAllData
                // numbered 10 plus k, here 11. Its query counterpart in the else half is the one
                // numbered 36 plus 2k, here readAllData38.
                try (Cursor cursor = dbHelper.readAllData11()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "අනුරාධපුර")) {
                // Second label, so k is 2: readAllData12 here and readAllData40 in the query half.
                // Each branch carries its own copy of the column mapping, so a column change in
                // the helpers must be repeated in every one of these loops.
                try (Cursor cursor = dbHelper.readAllData12()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "බදුල්ල")) {
                // readAllData13, with k of 3. The labels in this chain are distinct, so the order
                // of the else-if tests only changes how many comparisons run before the match,
                // never which helper is chosen.
                try (Cursor cursor = dbHelper.readAllData13()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "මඩකලපුව")) {
                // readAllData14. No helper in this half receives the search parameter; with an
                // empty query, the label alone decides which rows appear.
                try (Cursor cursor = dbHelper.readAllData14()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "කොළඹ")) {
                // Worked example of the numbering: this is the fifth label after the first, so 10
                // plus 5 gives readAllData15 here, and 36 plus 10 gives readAllData46 in the
                // matching branch of the query half.
                try (Cursor cursor = dbHelper.readAllData15()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "ගාල්ල")) {
                // readAllData16. Duplicate rows returned by a helper become duplicate Job objects,
                // because nothing here checks ids.
                try (Cursor cursor = dbHelper.readAllData16()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "ගම්පහ")) {
                // readAllData17. If this helper throws while its rows are being read, the rows
                // appended so far remain, and the click handler binds them without knowing a
                // failure happened.
                try (Cursor cursor = dbHelper.readAllData17()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "හම්බන්තොට")) {
                // readAllData18. The lookup runs synchronously inside the click handler, so the
                // adapter is set only after this cursor has been fully read.
                try (Cursor cursor = dbHelper.readAllData18()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "යාපනය")) {
                // readAllData19, with k of 9, paired with readAllData54 in the query half.
                try (Cursor cursor = dbHelper.readAllData19()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "කළුතර")) {
                // readAllData20. jobList is not cleared here; the click handler's reset just
                // before the call is what keeps earlier results out.
                try (Cursor cursor = dbHelper.readAllData20()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "නුවර")) {
                // readAllData21. This label is the opening part of a later label that adds a
                // second word. equals compares whole strings, so that longer label does not stop
                // here and reaches its own branch with readAllData30.
                try (Cursor cursor = dbHelper.readAllData21()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "කෑගල්ල")) {
                // readAllData22, with k of 12. The query half uses readAllData60 for the same
                // label.
                try (Cursor cursor = dbHelper.readAllData22()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "කිලිනොච්චිය")) {
                // readAllData23. A helper that returns no rows leaves jobList empty, and the click
                // handler then binds an empty adapter instead of keeping the previous results.
                try (Cursor cursor = dbHelper.readAllData23()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "කුරුණෑගල")) {
                // readAllData24, with k of 14, paired with readAllData64.
                try (Cursor cursor = dbHelper.readAllData24()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "මන්නාරම")) {
                // readAllData25. Column 7 is stored as district whatever this helper selects, so
                // the Job carries the value read from the row and not the spinner label.
                try (Cursor cursor = dbHelper.readAllData25()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "මාතලේ")) {
                // readAllData26. This label shares its opening characters with the next one, but
                // whole-string equality sends each to its own helper: 26 here and 27 in the next
                // branch.
                try (Cursor cursor = dbHelper.readAllData26()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "මාතර")) {
                // readAllData27, with k of 17, which gives readAllData70 in the query half.
                try (Cursor cursor = dbHelper.readAllData27()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "මොණරාගල")) {
                // readAllData28. Every branch swallows its own exceptions, so search never throws
                // to the click handler, and the rebinding there always runs.
                try (Cursor cursor = dbHelper.readAllData28()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "මුලතිවු")) {
                // readAllData29, with k of 19, paired with readAllData74.
                try (Cursor cursor = dbHelper.readAllData29()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "නුවර එළිය")) {
                // readAllData30 for the two-word label, from 10 plus 20. Its query counterpart is
                // 36 plus 40, which is readAllData76.
                try (Cursor cursor = dbHelper.readAllData30()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "පොළොන්නරුව")) {
                // readAllData31. Each row's values pass through the shared fields straight into a
                // new Job, so reassigning those fields for later rows does not change a Job
                // already built.
                try (Cursor cursor = dbHelper.readAllData31()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "පුත්තලම")) {
                // readAllData32, with k of 22, paired with readAllData80.
                try (Cursor cursor = dbHelper.readAllData32()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "රත්නපුර")) {
                // readAllData33, with k of 23, paired with readAllData82.
                try (Cursor cursor = dbHelper.readAllData33()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "\u0dca\u200d\u0dbb\u0dd2\u0d9a\u0dd4\u0dab\u0dcf\u0db8\u0dbd\u0dba")) {
                // readAllData34. This label is written with Java unicode escapes, which stand for
                // characters exactly as a plain literal would. It is compared like the others and
                // must match the spinner array character for character.
                try (Cursor cursor = dbHelper.readAllData34()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "වවුනියාව")) {
                // readAllData35, the last of the 25 district helpers in this half. If the label
                // matches none of the 26 tests, no helper runs and jobList stays as the caller
                // left it, which is empty after the click handler's reset.
                try (Cursor cursor = dbHelper.readAllData35()) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            }
        } else {
            // Non-empty query: the same 26 label tests repeat in the same order, but each helper
            // now receives the query text. The first label here uses readAllData36, the helper
            // getSearch calls, so the two search paths agree for it.
            if (Objects.equals(item, "\u0db8\u0dd4\u0dc5\u0dd4 \u0dc1\u0dca\u200d\u0dbb\u0dd3 \u0dbd\u0d82\u0d9a\u0dcf\u0dc0\u0dda\u0db8")) {


                    // The query goes to the helper exactly as typed, with no trimming or case
                    // change in this class, so leading or trailing spaces are passed along.
                    try (Cursor cursor = dbHelper.readAllData36(search)) {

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
                    } catch (Exception e) {
                        Log.d("error", String.valueOf(e));
                    }


            } else if (Objects.equals(item, "අම්පාර")) {
                // readAllData38, with k of 1, from 36 plus 2. Helpers in this half are the even
                // numbers from 38 to 86, with none of the odd numbers in between.
                try (Cursor cursor = dbHelper.readAllData38(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "අනුරාධපුර")) {
                // readAllData40, for the label whose empty-query helper is readAllData12.
                try (Cursor cursor = dbHelper.readAllData40(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "බදුල්ල")) {
                // readAllData42. As in the empty half, a matched label whose query finds nothing
                // yields an empty list, and the click handler binds it.
                try (Cursor cursor = dbHelper.readAllData42(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "මඩකලපුව")) {
                // readAllData44, with k of 4. Its empty-query twin is readAllData14.
                try (Cursor cursor = dbHelper.readAllData44(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "කොළඹ")) {
                // readAllData46, the pair from the worked example: k of 5 gives 36 plus 10.
                try (Cursor cursor = dbHelper.readAllData46(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "ගාල්ල")) {
                // readAllData48. The query value is the same text the click handler showed in its
                // toast, since both come from one getQuery call.
                try (Cursor cursor = dbHelper.readAllData48(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "ගම්පහ")) {
                // readAllData50, with k of 7, twin of readAllData17.
                try (Cursor cursor = dbHelper.readAllData50(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "හම්බන්තොට")) {
                // readAllData52. String.valueOf never returns null, so the text the click handler
                // passes into this half is never null.
                try (Cursor cursor = dbHelper.readAllData52(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "යාපනය")) {
                // readAllData54, with k of 9, twin of readAllData19.
                try (Cursor cursor = dbHelper.readAllData54(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "කළුතර")) {
                // readAllData56. Results are appended after anything already in jobList, so this
                // method relies on the caller's reset.
                try (Cursor cursor = dbHelper.readAllData56(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "නුවර")) {
                // readAllData58, for the one-word label. The two-word label that begins with it
                // goes to readAllData76 further down.
                try (Cursor cursor = dbHelper.readAllData58(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "කෑගල්ල")) {
                // readAllData60, with k of 12, twin of readAllData22.
                try (Cursor cursor = dbHelper.readAllData60(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "කිලිනොච්චිය")) {
                // readAllData62, with k of 13, twin of readAllData23.
                try (Cursor cursor = dbHelper.readAllData62(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "කුරුණෑගල")) {
                // readAllData64. try-with-resources closes the cursor on leaving this block, even
                // when a getString call throws part way through a row.
                try (Cursor cursor = dbHelper.readAllData64(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "මන්නාරම")) {
                // readAllData66, with k of 15, twin of readAllData25.
                try (Cursor cursor = dbHelper.readAllData66(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "මාතලේ")) {
                // readAllData68, for the label that shares its opening characters with the next
                // one; that label goes to readAllData70.
                try (Cursor cursor = dbHelper.readAllData68(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "මාතර")) {
                // readAllData70, with k of 17, twin of readAllData27.
                try (Cursor cursor = dbHelper.readAllData70(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "මොණරාගල")) {
                // readAllData72. Rows keep the helper's order, since no sorting happens in this
                // fragment.
                try (Cursor cursor = dbHelper.readAllData72(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "මුලතිවු")) {
                // readAllData74, with k of 19, twin of readAllData29.
                try (Cursor cursor = dbHelper.readAllData74(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "නුවර එළිය")) {
                // readAllData76, from 36 plus 2 times 20. This label is tested separately from the
                // one-word label, which uses readAllData58.
                try (Cursor cursor = dbHelper.readAllData76(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "පොළොන්නරුව")) {
                // readAllData78, with k of 21, twin of readAllData31.
                try (Cursor cursor = dbHelper.readAllData78(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "පුත්තලම")) {
                // readAllData80, with k of 22, twin of readAllData32.
                try (Cursor cursor = dbHelper.readAllData80(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "රත්නපුර")) {
                // readAllData82, with k of 23, twin of readAllData33.
                try (Cursor cursor = dbHelper.readAllData82(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "\u0dca\u200d\u0dbb\u0dd2\u0d9a\u0dd4\u0dab\u0dcf\u0db8\u0dbd\u0dba")) {
                // readAllData84, for the label written with unicode escapes. Its empty-query twin
                // is readAllData34.
                try (Cursor cursor = dbHelper.readAllData84(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            } else if (Objects.equals(item, "වවුනියාව")) {
                // readAllData86, the last helper, from 36 plus 2 times 25. A label that matches
                // none of these tests leaves jobList empty, and the click handler then shows no
                // rows.
                try (Cursor cursor = dbHelper.readAllData86(search)) {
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
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e));
                }

            }
        }
    }

    private void loadDataFromAdapter() {

        try (Cursor cursor = dbHelper.readAllData()) {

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

                    Job job = new Job(id,title,status,category,description,contact,email,district,publish_date,deadline,image_path,logo,sector,appearance);
                    jobList.add(job);
                }

                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Called through SelectListner when a row built by MyAdapter is tapped, and opens the detail
     * screen for that Job.
     */
    @Override
    public void onItemClicked(Job job) {
        // getContext() supplies the Context for this explicit Intent; the fragment is attached
        // while its rows can be tapped.
        Intent intent = new Intent(getContext(), JobViewActivity.class);
        // Only the id travels, under the key jobId. JobViewActivity gets no other Job field from
        // this Intent, so this key string must match the one that activity reads.
        intent.putExtra("jobId", job.getId());
        // Fragment.startActivity launches the detail screen through the host activity, so this
        // runs only while the fragment is attached.
        startActivity(intent);
    }


}
