/* Stand-in for the wheel picker's list adapter (not served): the items the wheel shows. */
package g1;

import java.util.List;

public class c_2 {
    public final List<?> items;

    public c_2(List<?> items) {
        this.items = items;
    }
}
