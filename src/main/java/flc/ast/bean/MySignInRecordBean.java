package flc.ast.bean;

import java.util.List;

/**
 * One month of the sign-in record: its name and its calendar cells.
 */
public class MySignInRecordBean {
    public final String month;
    public final List<d2.a_2> days;

    public MySignInRecordBean(String month, List<d2.a_2> days) {
        this.month = month;
        this.days = days;
    }
}
