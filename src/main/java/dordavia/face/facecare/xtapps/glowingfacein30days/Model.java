/*
 * Immutable holder: the constructor fixes seven values, two int resource ids and five strings, and
 * each getter returns one of them unchanged. The pager adapters read it both to fill a page and to
 * build the extras for OptionsActivity.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

/**
 * Holds the data for one day's page in the home pager: the plan image, the day's icon (timer or
 * yes_mark) and five strings. All are set in the constructor and read through the getters.
 */
public class Model {
    /**
     * Handed to setImageResource by the adapters, so it must be a drawable resource id.
     */
    private int image;
    private int yes_mark;
    private String day;
    private String plan;
    private String planDetail;
    private String time;
    private String options;

    public Model(int image, int yes_mark, String day, String plan, String planDetail, String time, String options) {
        this.image = image;
        this.yes_mark = yes_mark;
        this.day = day;
        this.plan = plan;
        this.planDetail = planDetail;
        this.time = time;
        this.options = options;
    }

    public int getImage() {
        return image;
    }

    public int getYes_mark() {
        return yes_mark;
    }

    public String getDay() {
        return day;
    }

    public String getPlan() {
        return plan;
    }

    public String getPlanDetail() {
        return planDetail;
    }

    public String getTime() {
        return time;
    }

    public String getOptions() {
        return options;
    }
}
