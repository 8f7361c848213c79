/* Stand-in for what the wallpaper task reports to (not served): the caller subclasses it. */
package g1;

public abstract class b_2 {
    /** Told whether the wallpaper was set; nothing by default. */
    public void a(boolean success) {
    }
}
