/*
 * Feeds a ListView of job categories, where each row shows a display name from one string array
 * and, in brackets, how many stored user-category records match the key at the same position in a
 * second array. The constructor loads both arrays and tallies the DBHelper records once. The
 * counts reflect the database at construction time and are not refreshed afterwards. Rows are
 * matched purely by position, so entry i of the key list and entry i of the display list must
 * describe the same category.
 */
package com.ixrotia.jobapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.helpers.DBHelper;
import com.ixrotia.jobapp.model.Category;

import java.util.ArrayList;
import java.util.List;

public class UserCategoryAdapter extends BaseAdapter {

    private Context context;
    private List<String> categoryList_EN;
    private List<String> categoryList_SL;

    /**
     * Per-category tallies filled only by setCategoryCount during construction; a category string
     * that matches no case leaves every tally unchanged.
     */
    private int accountingCount=0, marketingCount=0, managementCount=0, bankingCount=0, garmentCount=0, itCount=0, tourismCount=0, logisticsCount=0;

    public UserCategoryAdapter(Context context){
        this.context = context;
        categoryList_EN = new ArrayList<>();
        String[] temp = context.getResources().getStringArray(R.array.categories_en);
        // Starting at 1 skips the first array entry, so row i maps to array entry i+1; the second
        // array is skipped the same way to keep both lists aligned.
        for (int i=1; i<temp.length; i++){
            categoryList_EN.add(temp[i]);
        }
        categoryList_SL = new ArrayList<>();
        String[] temp2 = context.getResources().getStringArray(R.array.categories_sl);
        for (int i=1; i<temp2.length; i++){
            categoryList_SL.add(temp2[i]);
        }

        DBHelper dbHelper = new DBHelper(context);
        List<Category> categoryList = dbHelper.getDataUserCategory();
        // A null or empty result leaves every count at 0.
        if (categoryList!=null && categoryList.size()>0){
            for (int i=0; i<categoryList.size(); i++){
                setCategoryCount(categoryList.get(i).getCategory());
            }
        }
    }

    @Override
    public int getCount() {
        // Row count comes from the key list, and getView indexes the display list by the same
        // position, so the display list must be at least as long.
        return categoryList_EN.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the key string, not the displayed text; JobFairFragment sends this value as the
        // "category" extra.
        return categoryList_EN.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, so the passed-in view is never reused.
        view = LayoutInflater.from(context).inflate(R.layout.category_item, null);

        TextView textViewItemTitle = view.findViewById(R.id.textViewJobCategoryItemTitle);
        TextView textViewAmount = view.findViewById(R.id.textViewJobCategoryItemAmount);

        textViewItemTitle.setText(categoryList_SL.get(i));
        // The count is looked up by key name; for example, a key of "IT" with three matching
        // records renders "(3)".
        textViewAmount.setText("("+getCategoryCount(categoryList_EN.get(i))+")");
        return view;
    }

    private int getCategoryCount(String category){
        switch (category){
            case "Accounting":
                return accountingCount;
            case "Marketing":
                return marketingCount;
            case "Management":
                return managementCount;
            case "Banking":
                return bankingCount;
            case "Garment & Apparel Manufacturing":
                return garmentCount;
            case "IT":
                return itCount;
            case "Tourism":
                return tourismCount;
            case "Logistics":
                return logisticsCount;
        }
        // Any key without a case reads as 0.
        return 0;
    }

    /**
     * Adds one to the counter whose case equals the category exactly; matching is case-sensitive,
     * unknown strings are ignored, and a null category throws NullPointerException from the string
     * switch.
     */
    private void setCategoryCount(String category){
        switch (category){
            case "Accounting":
                accountingCount = accountingCount+1;
                break;
            case "Marketing":
                marketingCount = marketingCount+1;
                break;
            case "Management":
                managementCount = managementCount+1;
                break;
            case "Banking":
                bankingCount = bankingCount+1;
                break;
            case "Garment":
                garmentCount = garmentCount+1;
                break;
            case "IT":
                itCount = itCount+1;
                break;
            case "Tourism":
                tourismCount = tourismCount+1;
                break;
            case "Logistics":
                logisticsCount = logisticsCount+1;
                break;
        }
    }
}
