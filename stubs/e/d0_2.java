/* Stand-in for the obfuscated time helper (utilcode, not used here). */
package e;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class d0_2 {

    /** Now, in the format. */
    public static String b(DateFormat format) {
        return format.format(new Date());
    }

    /** The time in milliseconds, or -1 when the text does not parse. */
    public static long d(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** The Chinese weekday name, such as 星期一, or "" when the text does not parse. */
    public static String a(String time, DateFormat format) {
        try {
            return new SimpleDateFormat("EEEE", Locale.CHINA).format(format.parse(time));
        } catch (ParseException e) {
            return "";
        }
    }
}
