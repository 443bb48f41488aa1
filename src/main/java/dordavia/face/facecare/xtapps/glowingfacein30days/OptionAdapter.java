/*
 * Supplies the option rows for a ListView and narrows them by a case-insensitive substring match
 * on each row's ingredient name. The constructor makes options and filterList the same list. A
 * filter run builds a new list, and publishResults points options at it while filterList keeps
 * every row. So getCount, getItem and getView follow the narrowed list, and getItemId maps back to
 * the full one.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class OptionAdapter extends BaseAdapter implements Filterable {
    /**
     * Rows currently shown; every position passed to getCount, getItem, getItemId and getView
     * indexes this list.
     */
    ArrayList<Model_Option> options;
    CustomFilter filter;
    private Context context;
    /** This adapter's full list, which its filter searches. */
    public ArrayList<Model_Option> filterList;

    public OptionAdapter(Context context, ArrayList<Model_Option> options) {
        this.context = context;
        this.options = options;
        this.filterList = options;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the row's index in the full list, so an id stays the same whatever the filter
        // shows; for example, if the filter leaves only the third row, position 0 gets id 2.
        return filterList != null ? filterList.indexOf(options.get(position)): position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is reused as is; every field below is set again on each call, so no text
        // or image from its old row remains.
        if (view == null)
            view = inflater.inflate(R.layout.option_list_style, null);

        TextView ingredient_name = view.findViewById(R.id.ingredient_name);
        TextView ingredient_item = view.findViewById(R.id.ingredient_item);
        TextView ingredient_time = view.findViewById(R.id.ingredient_time);
        TextView option_number = view.findViewById(R.id.option_number);
        ImageView image = view.findViewById(R.id.image);
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        // Width in dp; on a 360 dp screen the option number gets (11 + 360) / 26, about 14.3 sp,
        // the name 360 / 23, about 15.7 sp, and the item 360 / 27, about 13.3 sp, while the time
        // keeps its layout size.
        float dpWidth = (display.widthPixels / display.density);
        option_number.setTextSize((11 + dpWidth) / 26);
        ingredient_name.setTextSize(dpWidth / 23);
        ingredient_item.setTextSize(dpWidth / 27);

        ingredient_name.setText(options.get(i).getIngredient_name());
        ingredient_item.setText(options.get(i).getIngredient_item());
        ingredient_time.setText(options.get(i).getIngredient_time());
        option_number.setText(options.get(i).getOption_number());
        image.setImageResource(options.get(i).getImage());

        return view;
    }

    @Override
    public Filter getFilter() {
        // Created on the first request and reused, so repeated calls return the same filter.
        if (filter == null) {
            filter = new CustomFilter();
        }

        return filter;
    }

    class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                // Both sides are upper-cased, so "rose" and "ROSE" match the same rows.
                constraint = constraint.toString().toUpperCase();
                ArrayList<Model_Option> filters = new ArrayList<>();
                for (int i = 0; i < filterList.size(); i++) {
                    if (filterList.get(i).getIngredient_name().toUpperCase().contains(constraint)) {
                        // Each match is the row itself, so getItemId finds it in filterList.
                        filters.add(filterList.get(i));
                    }
                }
                results.count = filters.size();
                results.values = filters;
            } else {
                // A null or empty query brings back the full list.
                results.count = filterList.size();
                results.values = filterList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            options = (ArrayList<Model_Option>) results.values;
            notifyDataSetChanged();
        }
    }
}
