/*
 * Holds one history row: day, activity, ingredient, start time, end time and date as strings, plus
 * an image resource id. Values are set through the constructor or setters and read through
 * getters; fulldataSearchBindAdapter reads them to fill a row, and its filter matches on the
 * activity. Since equals is not overridden, two rows with equal fields still compare as different
 * objects.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

public class fulldataset {

    private String plan_day;
    private String plan_activity;
    private String plan_ingedient;
    private String plan_starttime;
    private String plan_endtime;
    private String plan_date;
    /**
     * Drawable resource id passed straight to ImageView.setImageResource when a row is drawn.
     */
    private int activity_image;;

    public String getPlan_day() {
        return plan_day;
    }

    public void setPlan_day(String plan_day) {
        this.plan_day = plan_day;
    }

    public String getPlan_activity() {
        return plan_activity;
    }

    public void setPlan_activity(String plan_activity) {
        this.plan_activity = plan_activity;
    }

    public String getPlan_ingedient() {
        return plan_ingedient;
    }

    public void setPlan_ingedient(String plan_ingedient) {
        this.plan_ingedient = plan_ingedient;
    }

    public String getPlan_starttime() {
        return plan_starttime;
    }

    public void setPlan_starttime(String plan_starttime) {
        this.plan_starttime = plan_starttime;
    }

    public String getPlan_endtime() {
        return plan_endtime;
    }

    public void setPlan_endtime(String plan_endtime) {
        this.plan_endtime = plan_endtime;
    }

    public String getPlan_date() {
        return plan_date;
    }

    public void setPlan_date(String  plan_date) {
        this.plan_date = plan_date;
    }

    public int getActivity_image() {
        return activity_image;
    }

    public void setActivity_image(int  activity_image) {
        this.activity_image = activity_image;
    }

    /**
     * Parameters map one-to-one onto the fields in declaration order, so callers must pass start
     * time before end time and date last before the image id.
     */
    public fulldataset(String plan_day, String plan_activity, String plan_ingedient, String plan_starttime,
                       String plan_endtime, String plan_date, int activity_image) {

        this.plan_day = plan_day;
        this.plan_activity = plan_activity;
        this.plan_ingedient = plan_ingedient;
        this.plan_starttime = plan_starttime;
        this.plan_endtime = plan_endtime;
        this.plan_date = plan_date;
        this.activity_image = activity_image;
    }
}
