package d2;

/**
 * One cell of a calendar grid.
 */
public class a_2 {
    /** Day label, "" for a padding cell. */
    public String a;
    /** Signed in on that day. */
    public boolean b;
    /** That day is today. */
    public boolean c;
    /** Place in the grid. */
    public int d;

    public a_2(String a, int d, boolean b, boolean c) {
        this.a = a;
        this.d = d;
        this.b = b;
        this.c = c;
    }
}
