package d2;

/**
 * One cell of a calendar grid.
 */
public class DayBean {
    /** Day label, "" for a padding cell. */
    public String day;
    /** Signed in on that day. */
    public boolean signedIn;
    /** That day is today. */
    public boolean today;
    /** Place in the grid. */
    public int position;

    public DayBean(String day, int position, boolean signedIn, boolean today) {
        this.day = day;
        this.position = position;
        this.signedIn = signedIn;
        this.today = today;
    }
}
