package flc.ast.bean;

import d2.DayBean;

import java.util.List;

/**
 * One month of the sign-in record: its name and its calendar cells.
 */
public class MySignInRecordBean {
    public final String month;
    public final List<DayBean> days;

    public MySignInRecordBean(String month, List<DayBean> days) {
        this.month = month;
        this.days = days;
    }
}
