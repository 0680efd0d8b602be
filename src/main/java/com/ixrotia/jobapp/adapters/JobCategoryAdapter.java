/*
 * Backs a list of job categories, each shown with its job count in parentheses. The constructor
 * takes nine counts from the row totals of the DBHelper queries. It also reads two string-array
 * resources, dropping the first entry of each. getView shows the entry from categories_sl at a
 * position, with the count found by the categories_en entry at the same position, so the two
 * arrays must list categories in the same order. Counts are fixed when the adapter is built; DB
 * changes show only in a new adapter.
 */
package com.ixrotia.jobapp.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.helpers.DBHelper;

import java.util.ArrayList;

public class JobCategoryAdapter extends BaseAdapter {

    /**
     * The English names are the lookup keys for counts, and the categories_sl names are what the
     * row shows. The same index in both lists must mean the same category.
     */
    private ArrayList<String> categoryList_EN;
    private ArrayList<String> categoryList_SL;
    private Context context;
    private DBHelper dbHelper;
    private int accountingCount=0;
    private int marketingCount=0;
    private int managementCount=0;
    private int bankingCount=0;
    private int garmentCount=0;
    private int itCount=0;
    private int tourismCount=0;
    private int logisticsCount=0;
    private int otherCount=0;

    public JobCategoryAdapter(Context context){
        this.context = context;
        categoryList_EN = new ArrayList<>();
        dbHelper=new DBHelper(context);

        // Each readAllDataN query is matched to one category by its position only; its row count
        // becomes that category's total, and the cursor is then closed.
        Cursor res2 = dbHelper.readAllData2();
        accountingCount = res2.getCount();
        res2.close();

        Cursor res3 = dbHelper.readAllData3();
        bankingCount = res3.getCount();
        res3.close();

        Cursor res4 = dbHelper.readAllData4();
        itCount = res4.getCount();
        res4.close();

        Cursor res5 = dbHelper.readAllData5();
        marketingCount = res5.getCount();
        res5.close();

        Cursor res6 = dbHelper.readAllData6();
        managementCount = res6.getCount();
        res6.close();

        Cursor res7 = dbHelper.readAllData7();
        logisticsCount = res7.getCount();
        res7.close();

        Cursor res8 = dbHelper.readAllData8();
        tourismCount = res8.getCount();
        res8.close();

        Cursor res9 = dbHelper.readAllData9();
        garmentCount= res9.getCount();
        res9.close();

        Cursor res10 = dbHelper.readAllData10();
        otherCount= res10.getCount();
        res10.close();

        // The loops start at 1, so row 0 shows array entry 1.
        String[] categories = context.getResources().getStringArray(R.array.categories_en);

        for (int i=1; i<categories.length; i++)
            categoryList_EN.add(categories[i]);

        categoryList_SL = new ArrayList<>();
        String[] categories_sl = context.getResources().getStringArray(R.array.categories_sl);
        // categories_sl must hold at least as many entries as categories_en, or getView runs past
        // the end of this list.
        for (int i=1; i<categories_sl.length; i++)
            categoryList_SL.add(categories_sl[i]);

    }
    @Override
    public int getCount() {
        return categoryList_EN.size();
    }

    @Override
    public Object getItem(int i) {
        return categoryList_EN.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // A fresh row is inflated on every call, and the recycled view passed in is ignored.
        view = inflater.inflate(R.layout.category_item,null);

        TextView txtTitle = view.findViewById(R.id.textViewJobCategoryItemTitle);
        TextView txtAmount = view.findViewById(R.id.textViewJobCategoryItemAmount);

        String title = categoryList_SL.get(i);
        int count = getCategoryCount(categoryList_EN.get(i));
        txtTitle.setText(title);
        // For example, a count of 5 shows as "(5)".
        txtAmount.setText("("+ count+")");
        return view;
    }

    /**
     * Matches the English name exactly. Any name not listed here, including a changed spelling in
     * the resource, shows a count of 0.
     */
    private int getCategoryCount(String category){
        switch (category) {
            case "Garment & Apparel Manufacturing":
                return garmentCount;
            case "IT":
                return itCount;
            case "Other":
                return otherCount;
            case "Management":
                return managementCount;
            case "Logistics":
                return logisticsCount;
            case "Tourism":
                return tourismCount;
            case "Marketing":
                return marketingCount;
            case "Accounting":
                return accountingCount;
            case "Banking":
                return bankingCount;
            default:
                return 0;
        }
    }

    private void setCategoryCount(String category){
        switch (category) {
            case "Mech/Auto/Civil Engineering & Constructor":
            case "Office":
            case "PM":
            case "Other":
            case "Wharf":
            case "Secretary":
            case "Training":
            case "Receptionist":
            case "Education":
            case "Insurance":
                ++otherCount;
                break;
            case "IT-WEB":
            case "DB":
            case "QA":
            case "Graphics":
            case "Software":
            case "Networking":
                ++itCount;
                break;
            case "Merchandising":
            case "Branding":
            case "Sales":
            case "Marketing":
                ++marketingCount;
                break;
            case "Travel":
            case "Hotel":
            case "Tourism":
                ++tourismCount;
                break;
            case "Garment & Apparel Manufacturing":
                ++garmentCount;
                break;
            case "Transport":
            case "Logistics Ops":
            case "Warehouse & Stores":
                ++logisticsCount;
                break;
            case "HR":
                ++managementCount;
                break;
            case "Finance":
            case "Auditing":
            case "Accounting":
                ++accountingCount;
                break;
            case "Banking":
                ++bankingCount;
                break;

        }
    }
}
