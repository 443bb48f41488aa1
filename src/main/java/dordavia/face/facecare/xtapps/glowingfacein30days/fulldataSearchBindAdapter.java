/*
 * Binds fulldataset rows to list item views and filters them by activity name. fulldatasets is the
 * list currently shown, while filterList keeps the list given to the constructor; both start as
 * the same list object. CustomFilter builds its results from filterList, and publishResults swaps
 * them into fulldatasets and notifies the view, so getCount, getItem and getView always read the
 * latest filtered list.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class fulldataSearchBindAdapter extends BaseAdapter implements Filterable {

    Context context;
    ArrayList<fulldataset> fulldatasets;
    CustomFilter filter;
    /** This adapter's unfiltered list, which its filter reads from. */
    public ArrayList<fulldataset> filterList;

    public fulldataSearchBindAdapter(Context ctx, ArrayList<fulldataset> data){
        this.context = ctx;
        this.fulldatasets = data;
        this.filterList = data;
    }

    @Override
    public int getCount() {
        // Counts the filtered list, not the full one.
        return fulldatasets.size();
    }

    @Override
    public Object getItem(int position) {
        return fulldatasets.get(position);
    }

    /**
     * The id is the row's index in filterList. indexOf relies on equals, which fulldataset does
     * not override, so only the same instance matches; the filter keeps the instances.
     */
    @Override
    public long getItemId(int position) {
        if(filterList != null) {
            return filterList.indexOf(fulldatasets.get(position));
        }else {
            return position;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Reuses a recycled row view when one is passed in and inflates a new one only when it is
        // null.
        if(view == null){
            view = inflater.inflate(R.layout.fulldata_list_style, null);
        }

        TextView ingredientnameTextView = view.findViewById(R.id.ingredientname_textview);

        TextView activitynameTextView = view.findViewById(R.id.activityname_textview);
        TextView starttimeTextView = view.findViewById(R.id.starttime_textview);
        TextView dateTextView = view.findViewById(R.id.date_textview);
        ImageView imageView = view.findViewById(R.id.image_textview);

        // Joins day and activity with " - ", e.g. "Day 3" and "Steam" give "Day 3 - Steam"; the
        // next line gives "using " + ingredient + " in " + end time.
        activitynameTextView.setText(fulldatasets.get(i).getPlan_day() +" - "+fulldatasets.get(i).getPlan_activity());
        ingredientnameTextView.setText("using "+fulldatasets.get(i).getPlan_ingedient()+ " in " +fulldatasets.get(i).getPlan_endtime());
        starttimeTextView.setText(fulldatasets.get(i).getPlan_starttime());
        dateTextView.setText(fulldatasets.get(i).getPlan_date());
        imageView.setImageResource(fulldatasets.get(i).getActivity_image());

        return view;
    }

    @Override
    public Filter getFilter() {
        // Created lazily on first request and then reused for every later query.
        if(filter == null){
            filter = new CustomFilter();
        }
        return filter;
    }

    class CustomFilter extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            if(charSequence != null && charSequence.length()>0){
                // Both sides are upper-cased, so matching is a case-insensitive substring test,
                // e.g. query "ste" becomes "STE" and matches "Steam" as "STEAM".
                charSequence = charSequence.toString().toUpperCase();

                ArrayList<fulldataset> filters = new ArrayList<>();

                for(int i=0; i<filterList.size(); i++){
                    if(filterList.get(i).getPlan_activity().toUpperCase().contains(charSequence)){
                        // Each match is the row itself, so getItemId finds it in filterList.
                        filters.add(filterList.get(i));
                    }
                }

                results.count = filters.size();
                results.values = filters;

            }else{
                // A null or empty query restores the full unfiltered list.
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Replaces the shown list with the filter's result, which is either a new list of
            // matches or filterList itself.
            fulldatasets = (ArrayList<fulldataset>) filterResults.values;
            notifyDataSetChanged();
        }
    }
}
