/*
 * Holds one completed-remedy record: its plan, day, remedy title, remedy time and a current-time
 * string, all set in the constructor and changeable through setters.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

public class Dataset {

    private String planName;
    private String dayName;
    private String remedyTitle;
    private String remedyTime;
    /**
     * Kept as a String in whatever format the caller supplies; nothing here parses it.
     */
    private String currentTime;

    public Dataset(String planName, String dayName, String remedyTitle, String remedyTime, String currentTime) {
        this.planName = planName;
        this.dayName = dayName;
        this.remedyTitle = remedyTitle;
        this.remedyTime = remedyTime;
        this.currentTime = currentTime;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public String getRemedyTitle() {
        return remedyTitle;
    }

    public void setRemedyTitle(String remedyTitle) {
        this.remedyTitle = remedyTitle;
    }

    public String getRemedyTime() {
        return remedyTime;
    }

    public void setRemedyTime(String remedyTime) {
        this.remedyTime = remedyTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }
}
