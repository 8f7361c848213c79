/*
 * Tests the sign-in tab's calendar, its month picker and the yearly record screen, with sign-in
 * dates kept by AppSpUtil as yyyy.MM.dd strings. The calendar is a flat list of DayBean cells,
 * seven to a row starting on Sunday. Blank cells carry an empty day label, so a date's column is
 * its index mod 7. pick() drives the month dialog's two wheels and returns the refreshed cells.
 * labels() joins day labels so that blanks show as empty fields.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;

import d2.DayBean;

import e2.AppSpUtil;

import flc.ast.AppTest;
import flc.ast.HomeActivity;
import flc.ast.activity.SignInRecordActivity;
import flc.ast.adapter.CalendarAdapter;
import flc.ast.adapter.SignInRecordAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ty.yy.lj.R;

/**
 * Signing in, the month picker and the yearly record, and the calendar's rules.
 */
public class SignInTest extends AppTest {

    static List<DayBean> calendar(HomeActivity home) {
        return ((CalendarAdapter) ((RecyclerView) tab(home, 2, R.id.rvCalendar)).getAdapter()).getData();
    }

    /** Picks the month in the month dialog and returns the calendar it then shows. */
    static List<DayBean> pick(HomeActivity home, int year, int month) {
        // Tapping the month label opens the dialog that ShadowDialog then returns as the latest
        // one.
        tab(home, 2, R.id.tvMonth).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheel_view1)).setCurrentItem(year - 1980);
        ((WheelView) dialog.findViewById(R.id.wheel_view2)).setCurrentItem(month - 1);
        // Confirming applies the wheels' items. Indexes count from 1980 and from January, so 2024
        // and February are items 44 and 1.
        dialog.findViewById(R.id.tvDialogSelMonthRight).performClick();
        return calendar(home);
    }

    /** The labels of the cells from..to, as one string. */
    static String labels(List<DayBean> cells, int from, int to) {
        StringBuilder labels = new StringBuilder();
        // The range is from inclusive and to exclusive, and each label gets a trailing comma, so
        // two blanks then day 1 read ",,1,".
        for (DayBean cell : cells.subList(from, to)) labels.append(cell.day).append(',');
        return labels.toString();
    }

    @Test
    public void signingInMarksTodayOnce() {
        HomeActivity home = start(HomeActivity.class);
        Calendar now = Calendar.getInstance();
        DayBean today = null;
        for (DayBean cell : calendar(home)) {
            if (cell.today) today = cell;
        }
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), today.day);
        // DAY_OF_WEEK is 1 for Sunday, so subtracting one gives the zero-based column.
        assertEquals(now.get(Calendar.DAY_OF_WEEK) - 1, calendar(home).indexOf(today) % 7);
        assertEquals(R.drawable.an_qd1, icon(tab(home, 2, R.id.ivSignIn)));

        tab(home, 2, R.id.ivSignIn).performClick();
        // The second click must not store the date again, so the list holds today's date once.
        tab(home, 2, R.id.ivSignIn).performClick();
        assertEquals(Arrays.asList(new SimpleDateFormat("yyyy.MM.dd").format(new Date())), AppSpUtil.getSignInDates());
        // The cell found before the clicks is the one flagged, so the adapter's data is updated in
        // place.
        assertTrue(today.signedIn);
        assertEquals(R.drawable.an_qd2, icon(tab(home, 2, R.id.ivSignIn)));
    }

    @Test
    public void monthPickerShowsThatMonthWithOnlyItsSignedDays() {
        AppSpUtil.setSignInDates(new ArrayList<>(Arrays.asList("2024.02.10", "2024.03.12")));
        HomeActivity home = start(HomeActivity.class);
        List<DayBean> february = pick(home, 2024, 2);
        assertEquals("2024年02月", ((TextView) tab(home, 2, R.id.tvMonth)).getText().toString());
        // 1 February 2024 is a Thursday, the fifth column; a leap February has 29 days.
        assertEquals(",,,,1,", labels(february, 0, 5));
        // Four blanks put day n at index n + 3, so index 31 is 28, index 32 is 29 and index 33 is
        // blank.
        assertEquals("28,29,,", labels(february, 31, 34));
        // Only the 10th is signed; the March date is outside the shown month.
        for (DayBean cell : february) assertEquals(cell.day.equals("10"), cell.signedIn);
    }

    @Test
    public void monthStartingOnSundayAndCommonFebruary() {
        HomeActivity home = start(HomeActivity.class);
        // 1 September 2024 is a Sunday: the first row stays empty.
        assertEquals(",,,,,,,1,", labels(pick(home, 2024, 9), 0, 8));
        // 1 February 2023 is a Wednesday; a common February has 28 days.
        List<DayBean> february = pick(home, 2023, 2);
        assertEquals(",,,1,", labels(february, 0, 4));
        // Three blanks put day n at index n + 2, so index 30 is 28 and index 31 is blank.
        assertEquals("28,,", labels(february, 30, 32));
    }

    @Test
    public void recordShowsTheTwelveMonthsOfThePickedYear() {
        AppSpUtil.setSignInDates(new ArrayList<>(Arrays.asList("2023.05.20")));
        SignInRecordActivity record = open(tab(start(HomeActivity.class), 2, R.id.ivRecord));
        SignInRecordAdapter months = (SignInRecordAdapter) ((RecyclerView) record.findViewById(R.id.rvList)).getAdapter();
        // The months fill in asynchronously, so the test waits for all twelve.
        waitUntil(() -> months.getItemCount() == 12);
        TextView year = record.findViewById(R.id.tvYear);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年", year.getText().toString());
        // Month labels run in order from index 0.
        assertEquals("一月", months.getItem(0).month);

        year.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheel_view1)).setCurrentItem(2023 - 1980);
        dialog.findViewById(R.id.tvDialogSelYearRight).performClick();
        // The title follows the year picked in the dialog.
        assertEquals("2023年", year.getText().toString());
        // 1 May 2023 is a Monday, so the 20th is cell 20.
        waitUntil(() -> months.getItem(4).days.get(20).signedIn);
        assertEquals("20", months.getItem(4).days.get(20).day);
        assertEquals("五月", months.getItem(4).month);
    }
}
