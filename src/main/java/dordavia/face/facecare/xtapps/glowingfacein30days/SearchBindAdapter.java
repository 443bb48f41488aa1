/*
 * Backs a list of Player rows, each showing a name and an image, and narrows them with a
 * case-insensitive substring search on the name. The constructor makes players and filterList the
 * same list. getCount, getItem and getView read players, while CustomFilter searches filterList
 * and publishResults swaps players for the matches, so the full list stays reachable through
 * filterList. getItemId maps a shown row back to its index in filterList.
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

public class SearchBindAdapter extends BaseAdapter implements Filterable {
    Context context;
    ArrayList<Player> players;
    /** This adapter's full list, which its filter searches. */
    public ArrayList<Player> filterList;
    CustomFilter filter;

    public SearchBindAdapter(Context context, ArrayList<Player> players) {
        this.context = context;
        this.players = players;
        filterList = players;
    }

    @Override
    public int getCount() {
        return players.size();
    }

    @Override
    public Object getItem(int position) {
        return players.get(position);
    }

    /**
     * The id is the row's index in the full list, so it stays the same while a filter is active:
     * with a full list [A, B, C] and only C shown, position 0 gives id 2. indexOf compares with
     * equals and returns the first match.
     */
    @Override
    public long getItemId(int position) {
        if (filterList != null) {
            return filterList.indexOf(players.get(position));
        } else {
            return position;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row view is reused as it is; only a null one is inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.list_style, null);
        }
        TextView nameTextView = view.findViewById(R.id.style_name);
        ImageView imageView = view.findViewById(R.id.style_image);

        nameTextView.setText(players.get(position).getName());
        imageView.setImageResource(players.get(position).getImg());

        return view;
    }

    @Override
    public Filter getFilter() {
        // The filter is created on first request and the same instance is returned after that.
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    //INNER CLASS
    class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty query restores the full list. A query "an" becomes "AN" and keeps
            // "Anna" and "Dan", because their upper-cased names contain it.
            if (constraint != null && constraint.length() > 0) {
                constraint = constraint.toString().toUpperCase();
                ArrayList<Player> filters = new ArrayList<Player>();
                for (int i = 0; i < filterList.size(); i++) {
                    if (filterList.get(i).getName().toUpperCase().contains(constraint)) {
                        filters.add(filterList.get(i));
                    }
                }
                results.count = filters.size();
                results.values = filters;
            } else {
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            players = (ArrayList<Player>) results.values;
            notifyDataSetChanged();
        }
    }
}
