/*
 * Feeds a ViewPager one page per Model, filling the shared item layout from the model at that
 * position and then hiding its image. Each page is inflated fresh in instantiateItem, added to the
 * container and returned as its own key, which isViewFromObject matches and destroyItem removes.
 * Tapping a page starts OptionsActivity with three string extras read from that page's model. The
 * list and context given to the constructor serve the adapter for its whole life.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Same pages as MainAdapter, but the image is hidden and no size scaling is applied. A tap sends
 * plan, day and plan_detail, as MainAdapter does.
 */
public class MainAdapter_landscape extends PagerAdapter {

    /**
     * Kept without a copy and read on every call, so the page count and the page contents follow
     * any later change the caller makes to this list.
     */
    private List<Model> models;
    private LayoutInflater layoutInflater;
    private Context context;

    public MainAdapter_landscape(List<Model> models, Context context) {
        this.models = models;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The pager asks only for positions 0 to size - 1, so every position reaching
        // instantiateItem indexes this list.
        return models.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key returned by instantiateItem is the page view itself, so a view matches only the
        // object that was returned for it.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Fetched again from the stored context for every page, so the field holds only what the
        // latest call set.
        layoutInflater = LayoutInflater.from(context);
        // Inflates the same R.layout.item as MainAdapter, so both adapters depend on the same view
        // ids.
        View view = layoutInflater.inflate(R.layout.item, container, false);

        ImageView imageView;
        ImageView yes_mark;
        TextView day_name,plan_name,plan_detail,options,time_name;

        imageView = view.findViewById(R.id.image);
        yes_mark= view.findViewById(R.id.yes_mark);
        day_name = view.findViewById(R.id.day_name);
        plan_name= view.findViewById(R.id.plan_name);
        plan_detail= view.findViewById(R.id.plan_detail);
        time_name= view.findViewById(R.id.time_name);
        options= view.findViewById(R.id.option_name);

        // Both getters are passed as resource ids, so each Model must carry valid drawable ids,
        // including the image that is hidden a few lines below.
        imageView.setImageResource(models.get(position).getImage());
        yes_mark.setImageResource(models.get(position).getYes_mark());
        day_name.setText(models.get(position).getDay());
        plan_name.setText(models.get(position).getPlan());
        plan_detail.setText(models.get(position).getPlanDetail());
        time_name.setText(models.get(position).getTime());
        options.setText(models.get(position).getOptions());

        // GONE rather than INVISIBLE, so the hidden image takes up no space.
        imageView.setVisibility(View.GONE);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read when the tap happens, not when the page was built, because the
                // listener keeps only the final position.
                Intent intent = new Intent(context, OptionsActivity.class);
                intent.putExtra("plan", models.get(position).getPlan());
                intent.putExtra("day", models.get(position).getDay());
                intent.putExtra("plan_detail", models.get(position).getPlanDetail());
                context.startActivity(intent);
            }
        });

        // The view added here is the same object returned below, which is what lets destroyItem
        // remove it by casting the key back to a View.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Counterpart of addView in instantiateItem; the view is the object that instantiateItem
        // returned.
        container.removeView((View) object);
    }
}
