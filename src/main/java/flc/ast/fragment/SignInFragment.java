/*
 * Shows a month calendar that marks today and the days the user signed in, and records a sign-in
 * for today. Sign-in dates live in AppSpUtil as yyyy.MM.dd strings, and showRecord compares them
 * with the cells of the month shown. Rebuilding a month runs setDay, then setShowNowDay, then
 * showRecord, because the latter two walk the DayBean list that setDay just created. initView must
 * run before initData, since it creates calendarAdapter and the month dialog.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import d2.DayBean;

import e2.AppSpUtil;

import flc.ast.activity.SignInRecordActivity;
import flc.ast.adapter.CalendarAdapter;
import flc.ast.databinding.FragmentSignInBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

import ty.yy.lj.R;

public class SignInFragment extends BaseNoModelFragment<FragmentSignInBinding> {

    /**
     * Key format for stored sign-in dates and for today's date, so both compare as equal strings,
     * e.g. 2024.03.05.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
    private CalendarAdapter calendarAdapter;
    private Dialog mySelMonthDialog;
    private WheelView wheelView1;
    private WheelView wheelView2;
    /**
     * Set by showRecord when a stored date equals today; while true, a tap on the sign-in view
     * adds no further date.
     */
    private boolean isSignIn= false;

    /**
     * day is an unpadded prefix such as 2024.3.; joined with cell label 5 it gives 2024.3.5, the
     * same shape as today in yyyy.M.d. The flag is only set here, never cleared, so this relies on
     * setDay having built fresh beans.
     */
    private void setShowNowDay(String day) {
        for (DayBean dayBean : calendarAdapter.getValidData()) {
            if (TextUtils.isEmpty(dayBean.day)) {
                continue;
            }
            if ((day + dayBean.day).equals(TimeUtils.getNowString(new SimpleDateFormat("yyyy.M.d")))) {
                dayBean.today = true;
                break;
            }
        }
        calendarAdapter.notifyDataSetChanged();
    }

    private void showRecord() {
        // Flags are cleared first and rebuilt from storage, so repeated calls, such as after each
        // sign-in tap, give the same marks.
        for (DayBean dayBean : calendarAdapter.getValidData()) {
            dayBean.signedIn = false;
        }
        String sTime = mDataBinding.f.getText().toString();
        List<String> datas = AppSpUtil.getSignInDates();
        if (datas != null && datas.size() > 0) {
            for (String data : datas) {
                for (DayBean dayBean : calendarAdapter.getValidData()) {
                    // Both sides must parse to the same instant: label 2024年03月 plus day 5 plus 日
                    // reads as March 5, 2024, equal to stored 2024.03.05. A blank cell yields a
                    // string with no day number, which does not parse as a date.
                    if (TimeUtils.string2Millis( data, format) == TimeUtils.string2Millis(sTime + dayBean.day + "日", new SimpleDateFormat("yyyy年MM月dd日")) ) {
                        dayBean.signedIn = true;
                    }
                }

                // Today counts as signed in when any stored date equals today's yyyy.MM.dd string.
                if (data.equals(TimeUtils.getNowString(format))) {
                    isSignIn = true;
                    mDataBinding.d.setImageResource(R.drawable.an_qd2); //已签到
                }
            }
        } else {
            // With no stored dates at all, the flag and sign-in image reset to the not-signed
            // state.
            isSignIn = false;
            mDataBinding.d.setImageResource(R.drawable.an_qd1); //未签到
        }
        calendarAdapter.notifyDataSetChanged();
    }

    /**
     * Gregorian lengths: 31 for months 1, 3, 5, 7, 8, 10 and 12. February has 29 when the year
     * divides by 4 but not 100, or by 400 (2000 and 2024 give 29, 1900 gives 28). Every other
     * value gives 30.
     */
    private int getDayNum(int mm, int year) {
        switch (mm) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                    return 29;
                } else {
                    return 28;
                }
            default:
                return 30;
        }
    }

    /**
     * Offset of the month's first day, Monday 0 to Sunday 6, found by matching the weekday name
     * from TimeUtils against the string resources; a name matching none leaves 0.
     */
    private int getWeekNum(int month, int year) {
        String weekName = TimeUtils.getChineseWeek(year + "." + month + ".01", format);
        int weekNum = 0;
        if (weekName.equals(getString(R.string.monday_text))) {
            weekNum = 0;
        } else if (weekName.equals(getString(R.string.tuesday_text))) {
            weekNum = 1;
        } else if (weekName.equals(getString(R.string.wednesday_text))) {
            weekNum = 2;
        } else if (weekName.equals(getString(R.string.thursday_text))) {
            weekNum = 3;
        } else if (weekName.equals(getString(R.string.friday_text))) {
            weekNum = 4;
        } else if (weekName.equals(getString(R.string.saturday_text))) {
            weekNum = 5;
        } else if (weekName.equals(getString(R.string.sunday_text))) {
            weekNum = 6;
        }
        return weekNum;
    }

    private void selMonthDialog() {
        // Built once from initView and then only shown or dismissed; both dialog buttons send
        // their clicks to this fragment's onClickCallback.
        mySelMonthDialog = new Dialog(mContext, R.style.DialogStyle);
        //获取布局
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_month, null);
        mySelMonthDialog.setContentView(inflate);
        //窗口
        Window dialogWindow = mySelMonthDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = getResources().getDisplayMetrics();
        params.width = d.widthPixels;
        dialogWindow.setAttributes(params);

        //控件
        TextView tvDialogSelMonthCancel = inflate.findViewById(R.id.tvDialogSelMonthCancel);
        TextView tvDialogSelMonthRight = inflate.findViewById(R.id.tvDialogSelMonthRight);
        wheelView1 = inflate.findViewById(R.id.wheel_view1);
        wheelView2 = inflate.findViewById(R.id.wheel_view2);
        tvDialogSelMonthCancel.setOnClickListener(this);
        tvDialogSelMonthRight.setOnClickListener(this);

        wheelView1.setDividerColor(Color.parseColor("#66457096"));
        wheelView1.setTextColorCenter(Color.parseColor("#0F3C73"));
        wheelView1.setLineSpacingMultiplier(2.5f);
        wheelView1.setDividerType(WheelView.DividerType.WRAP);
        wheelView1.setDividerColor(Color.parseColor("#4DFF83B3"));
        wheelView1.setCurrentItem(43);
        wheelView1.setItemsVisibleCount(3);
        wheelView1.setCyclic(true);
        wheelView1.setTextSize(16);
        wheelView1.setTypeface(Typeface.DEFAULT_BOLD);

        wheelView2.setDividerColor(Color.parseColor("#66457096"));
        wheelView2.setTextColorCenter(Color.parseColor("#0F3C73"));
        wheelView2.setLineSpacingMultiplier(2.5f);
        wheelView2.setDividerType(WheelView.DividerType.WRAP);
        wheelView2.setDividerColor(Color.parseColor("#4DFF83B3"));
        wheelView2.setCurrentItem(0);
        wheelView2.setItemsVisibleCount(3);
        wheelView2.setCyclic(true);
        wheelView2.setTextSize(16);
        wheelView2.setTypeface(Typeface.DEFAULT_BOLD);

        // Year wheel holds 61 entries, 1980 to 2040, so index = year - 1980; the confirm handler
        // reverses this with 1980 + index.
        List<String> yearList = new ArrayList<>();
        for (int i = 0; i < 61; i++) {
            yearList.add(String.valueOf(1980 + i));
        }

        // Month entries are zero padded, 01 to 12, at index month - 1.
        List<String> monthList = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            int num = i + 1;
            monthList.add(String.valueOf(num < 10 ? "0" + num : num));
        }
        //设置适配器
        ArrayWheelAdapter arrayWheelAdapter1 = new ArrayWheelAdapter(yearList);
        wheelView1.setAdapter(arrayWheelAdapter1);

        ArrayWheelAdapter arrayWheelAdapter2 = new ArrayWheelAdapter(monthList);
        wheelView2.setAdapter(arrayWheelAdapter2);

        String nowTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        String[] split = nowTime.split("-");
        int sYear = Integer.parseInt(split[0]);
        int sMonth = Integer.parseInt(split[1]);
        // Points the wheels at the current month, replacing the earlier fixed positions. For
        // example, March 2024 gives year index 44 and month index 2.
        wheelView1.setCurrentItem(sYear - 1980);
        wheelView2.setCurrentItem(sMonth - 1);
    }

    /**
     * Lays out 42 cells, 6 rows of 7. Cells with weekNum < i <= weekNum + dayNum get label i -
     * weekNum, and the rest get an empty label. For example, weekNum 2 and 31 days fill cells 3 to
     * 33 with 1 to 31 and leave the others blank.
     */
    private void setDay(int mm, int year) {
        int dayNum = getDayNum(mm, year);
        int weekNum = getWeekNum(mm, year);
        List<DayBean> days = new ArrayList<>();
        for (int i = 0; i < 6 * 7; i++) {
            if (i > weekNum && i <= weekNum + dayNum) {
                DayBean dayBean = new DayBean(i - weekNum + "", i, false, false);
                days.add(dayBean);
            } else {
                DayBean dayBean = new DayBean("", i, false, false);
                days.add(dayBean);
            }
        }
        calendarAdapter.setList(days);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_sign_in;
    }

    @Override
    public void initData() {
        // The label uses zero-padded yyyy年MM月, the shape showRecord parses back, while the year
        // and month below are unpadded numbers for setDay and setShowNowDay.
        String nowTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy年MM月"));
        mDataBinding.f.setText(nowTime);
        int year = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
        int month = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("M")));
        int nowDay = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("d")));
        setDay(month, year);
        setShowNowDay(year + "." + month + ".");
        showRecord();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.a);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.b);
        mDataBinding.e.setLayoutManager(new GridLayoutManager(mContext, 7));
        calendarAdapter = new CalendarAdapter();
        mDataBinding.e.setAdapter(calendarAdapter);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
        selMonthDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivRecord:
                startActivity(SignInRecordActivity.class);
                break;
            case R.id.tvMonth:
                mySelMonthDialog.show();
                break;
            case R.id.ivSignIn:
                // Adds today's date only once per day; a null or empty stored list is replaced by
                // a new one holding just today.
                if (!isSignIn) {
                    List<String> datas = AppSpUtil.getSignInDates();
                    if (datas != null && datas.size() > 0) {
                        datas.add(TimeUtils.getNowString(format));
                    } else {
                        datas = new ArrayList<>();
                        datas.add(TimeUtils.getNowString(format));
                    }
                    AppSpUtil.setSignInDates(datas);
                }
                showRecord();
                break;
            case R.id.tvDialogSelMonthCancel:
                mySelMonthDialog.dismiss();
                break;
            case R.id.tvDialogSelMonthRight:
                mySelMonthDialog.dismiss();
                // Turns wheel positions back into year and month and writes the label in the same
                // padded form as initData. For example, indices 44 and 2 give 2024年03月.
                int sYear = 1980 + wheelView1.getCurrentItem();
                int sMonth = wheelView2.getCurrentItem() + 1;
                String show = sYear + "年" + (sMonth < 10 ? "0" + sMonth : sMonth) + "月";
                mDataBinding.f.setText(show);
                setDay(sMonth, sYear); //创建当月日历
                setShowNowDay(sYear + "." + sMonth + ".");//显示当前日期
                showRecord(); //显示签到与未签到
                break;
        }
    }
}
