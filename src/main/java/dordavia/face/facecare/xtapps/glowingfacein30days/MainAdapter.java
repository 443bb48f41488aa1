/*
 * Pager adapter that turns each Model into a card page. It inflates the item layout and fills the
 * image, tick mark, day, plan, detail, time and options from the model at that position. Image
 * height and text sizes scale with screen height. Tapping a page opens OptionsActivity with plan,
 * day and plan_detail extras. Pages are added to and removed from the container directly, and each
 * page view is its own key object.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MainAdapter extends PagerAdapter {

    /**
     * The caller's list is stored as given, and getCount reads its size each time.
     */
    private List<Model> models;
    private LayoutInflater layoutInflater;
    private Context context;

    public MainAdapter(List<Model> models, Context context) {
        this.models = models;
        this.context = context;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Gets an inflater from context for each page and inflates the page without attaching it,
        // since it is added to the container further down.
        layoutInflater = LayoutInflater.from(context);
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

        imageView.setImageResource(models.get(position).getImage());
        yes_mark.setImageResource(models.get(position).getYes_mark());
        day_name.setText(models.get(position).getDay());
        plan_name.setText(models.get(position).getPlan());
        plan_detail.setText(models.get(position).getPlanDetail());
        time_name.setText(models.get(position).getTime());
        options.setText(models.get(position).getOptions());

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density  = context.getResources().getDisplayMetrics().density;
        float dpHeight = metrics.heightPixels / density;
        // The image is heightPixels / 3.4 high. For example, 1920 px gives 565 px.
        int height_px = (int)Math.round(metrics.heightPixels / 3.4);
        imageView.getLayoutParams().height = height_px;

        // Sizes come from height in dp: on a 640 dp tall screen the day is 640/29 ≈ 22 sp, the
        // plan 20 sp and the detail 12.8 sp.
        day_name.setTextSize(dpHeight/29);
        plan_name.setTextSize(dpHeight/32);
        plan_detail.setTextSize(dpHeight/50);

        // position is captured as final, so the click reads the model at this page's position when
        // tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OptionsActivity.class);
                intent.putExtra("plan", models.get(position).getPlan());
                intent.putExtra("day", models.get(position).getDay());
                intent.putExtra("plan_detail", models.get(position).getPlanDetail());
                context.startActivity(intent);
            }
        });

        // The view is added as the container's first child and also returned, so it serves as the
        // key that isViewFromObject and destroyItem receive.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned as this page's key.
        container.removeView((View) object);
    }
}
