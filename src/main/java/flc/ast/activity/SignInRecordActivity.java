/*
 * Shows one year of sign-in history as twelve month grids, marking today and every date found in
 * the stored sign-in list. initView wires the list and builds the year picker, and initData loads
 * the current year through setDay. setDay calls getDay for each month in the background. getDay
 * uses getDayNum and getWeekNum to lay out a 42-cell grid, then checks each cell against today and
 * against AppSpUtil.getSignInDates(). Confirming the year picker relabels the year text and
 * reloads the grids for the picked year.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import d2.DayBean;

import e2.AppSpUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.SignInRecordAdapter;
import flc.ast.bean.MySignInRecordBean;
import flc.ast.databinding.ActivitySignInRecordBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import ty.yy.lj.R;

public class SignInRecordActivity extends BaseAc<ActivitySignInRecordBinding> {

    private SignInRecordAdapter recordAdapter;
    /**
     * Shared pattern used both to parse stored sign-in dates and to parse a month's first day in
     * getWeekNum.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
    private Dialog mySelYearDialog;
    /**
     * Kept as a field so onClickCallback can read the wheel's selected index after the dialog
     * closes.
     */
    private WheelView wheelView1;

    /**
     * 获取当月的日期列表
     *
     * @param month 月份
     * @param year  年份
     */
    private List<DayBean> getDay(int month, int year) {
        // Every cell keeps its index and starts with both flags false; cells before the first day
        // and after the last day get an empty day string.
        int dayNum = getDayNum(month, year); // 获取当月的天数
        int weekNum = getWeekNum(month, year); // 获取当月的第一天是星期几

        List<String> signInList = AppSpUtil.getSignInDates(); // 获取已签到的日期

        int a = 42; // 每月最多展示6行 7 * 6 = 42
        List<DayBean> list = new ArrayList<>();
        for (int i = 0; i < a; i++) { // 每月最多展示6行 7 * 6 = 42
            DayBean d2 = null;
            // Day 1 goes to index weekNum + 1 and day n to index weekNum + n. For example, weekNum
            // 2 with 30 days puts "1" at index 3 and "30" at index 32, leaving indexes 0–2 and
            // 33–41 empty. The largest end index is 6 + 31 = 37, so every day fits in the 42
            // cells.
            if (i > weekNum && i <= weekNum + dayNum) {
                d2 = new DayBean(i - weekNum + "", i, false, false);
            } else {
                d2 = new DayBean("", i, false, false);
            }
            list.add(d2);
        }

        for (DayBean d : list) {
            // 判断是否为今天
            if (!TextUtils.isEmpty(d.day)) {
                // Both strings drop leading zeros (pattern "yyyy.M.d"), so a cell is marked as
                // today only when year, month and day all match.
                String day = year + "." + month + "." + d.day;
                String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy.M.d"));
                if (day.equals(today)) {
                    d.today = true;
                }
            }
            // 判断是否签到
            if (signInList != null && signInList.size() > 0) {
                for (String str : signInList) {
                    long signInDay = TimeUtils.string2Millis(str, format);
                    // Month and day are not zero-padded here, but the "yyyy.MM.dd" parse still
                    // reads them, so "1980.3.5" and "1980.03.05" give the same millisecond value.
                    String today = year + "." + month + "." + d.day;
                    long todayStamp = TimeUtils.string2Millis(today, new SimpleDateFormat("yyyy.MM.dd"));
                    if (signInDay == todayStamp) {
                        d.signedIn = true;
                        break;
                    }
                }
            }
        }
        return list;
    }

    /**
     * 获取当月的天数
     *
     * @param month 月份
     * @param year  年份
     */
    private int getDayNum(int month, int year) {
        // Months 4, 6, 9 and 11 fall through to 30; setDay only passes months 1 to 12.
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            return 31;
        } else if (month == 2) {
            // Leap rule: divisible by 4 but not by 100, or divisible by 400. So 2000 gives 29 days
            // and 1900 gives 28.
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                return 29;  // 闰年
            } else {
                return 28;
            }
        } else {
            return 30;
        }
    }

    /**
     * 获取当月第一天是星期几
     *
     * @param month 月份
     * @param year  年份
     */
    private int getWeekNum(int month, int year) {
        // Builds "year.month.01", for example "1980.3.01", and asks TimeUtils for that day's
        // weekday name. The name is matched against the localized weekday strings, mapping Monday
        // to 0 through Sunday to 6.
        String firstDay = year + "." + month + ".01";
        String week = TimeUtils.getChineseWeek(firstDay, format);
        if (week.equals(getString(R.string.monday_text))) {
            return 0;
        } else if (week.equals(getString(R.string.tuesday_text))) {
            return 1;
        } else if (week.equals(getString(R.string.wednesday_text))) {
            return 2;
        } else if (week.equals(getString(R.string.thursday_text))) {
            return 3;
        } else if (week.equals(getString(R.string.friday_text))) {
            return 4;
        } else if (week.equals(getString(R.string.saturday_text))) {
            return 5;
        } else if (week.equals(getString(R.string.sunday_text))) {
            return 6;
        }
        // A name that matches none of the strings falls back to 0, the same value as Monday.
        return 0;
    }

    /**
     * Builds the year picker once: a full-width bottom dialog holding a cyclic wheel that shows
     * three rows.
     */
    private void selYearDialog() {
        mySelYearDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_year, null);
        mySelYearDialog.setContentView(inflate);
        Window window = mySelYearDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(p);

        TextView tvDialogSelYearCancel = inflate.findViewById(R.id.tvDialogSelYearCancel);
        TextView tvDialogSelYearRight = inflate.findViewById(R.id.tvDialogSelYearRight);
        wheelView1 = inflate.findViewById(R.id.wheel_view1);
        tvDialogSelYearCancel.setOnClickListener(this);
        tvDialogSelYearRight.setOnClickListener(this);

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
        ArrayList<String> list = new ArrayList<>();
        // The wheel holds 61 years, 1980 to 2040, so wheel index i stands for year 1980 + i;
        // onClickCallback relies on the same offset.
        for (int i = 0; i < 61; i++) {
            list.add(String.valueOf(1980 + i));
        }
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(list);
        wheelView1.setAdapter(arrayWheelAdapter);

        // Takes the current year from a "yyyy-MM-dd" string and scrolls the wheel to it, so the
        // year 2000 would become index 20.
        String year = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")).split("-")[0];
        int currentItem = Integer.parseInt(year);
        wheelView1.setCurrentItem(currentItem - 1980);
    }

    /**
     * Shows a loading dialog and builds all twelve month beans for the given year in the
     * background. On completion it hands them to the adapter and closes the loading dialog 1000 ms
     * after the list is set.
     */
    private void setDay(int year) {
        showDialog(getString(R.string.get_sign_in_ing));

        RxUtil.create(new RxUtil.Callback<List<MySignInRecordBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MySignInRecordBean>> emitter) {
                List<MySignInRecordBean> monthList = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    int month = i + 1;
                    List<DayBean> dayList = getDay(month, year);
                    MySignInRecordBean mySignInRecordBean = null;
                    // Month index i picks the name resource for month i + 1; every index from 0 to
                    // 11 has a case, so twelve beans are added.
                    switch (i) {
                        case 0:
                            mySignInRecordBean = new MySignInRecordBean(getString(R.string.january), dayList);
                            break;
                        case 1:
                            mySignInRecordBean = new MySignInRecordBean(getString(R.string.february), dayList);
                            break;
                        case 2:
                            mySignInRecordBean = new MySignInRecordBean(getString(R.string.march), dayList);
                            break;
                        case 3:
                            mySignInRecordBean = new MySignInRecordBean(getString(R.string.april), dayList);
                            break;
                        case 4:
                            mySignInRecordBean = new MySignInRecordBean(getString(R.string.may), dayList);
                            break;
                        case 5:
                            mySignInRecordBean = new MySignInRecordBean(getString(R.string.june), dayList);
                            break;
                        case 6:
                            mySignInRecordBean = new MySignInRecordBean(getString(R.string.july), dayList);
                            break;
                        case 7:
                            mySignInRecordBean = new MySignInRecordBean(getString(R.string.august), dayList);
                            break;
                        case 8:
                            mySignInRecordBean = new MySignInRecordBean(getString(R.string.september), dayList);
                            break;
                        case 9:
                            mySignInRecordBean = new MySignInRecordBean(getString(R.string.october), dayList);
                            break;
                        case 10:
                            mySignInRecordBean = new MySignInRecordBean(getString(R.string.november), dayList);
                            break;
                        case 11:
                            mySignInRecordBean = new MySignInRecordBean(getString(R.string.december), dayList);
                            break;
                        default:
                            break;
                    }
                    if (mySignInRecordBean != null) {
                        monthList.add(mySignInRecordBean);
                    }
                }
                emitter.onNext(monthList);
            }

            @Override
            public void accept(List<MySignInRecordBean> list) {
                recordAdapter.setList(list);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                }, 1000);
            }
        });

    }

    @Override
    public int onCreate() {
        return R.layout.activity_sign_in_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.a);

        mDataBinding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.c.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new SignInRecordAdapter();
        mDataBinding.c.setAdapter(recordAdapter);

        // Registers this activity as the click handler for one bound view; onClickCallback then
        // acts on the view's id.
        mDataBinding.d.setOnClickListener(this);

        // Built once here, so each tap on the year only shows the same dialog again.
        selYearDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvYear:
                mySelYearDialog.show();
                break;
            case R.id.tvDialogSelYearCancel:
                mySelYearDialog.dismiss();
                break;
            case R.id.tvDialogSelYearRight:
                mySelYearDialog.dismiss();
                // The wheel index is turned back into a year with the same 1980 offset used to
                // fill the wheel. The label gets the year plus the 年 suffix, and the grids are
                // rebuilt for that year.
                int i = wheelView1.getCurrentItem();
                int year = 1980 + i;
                String yearStr = year + "年";
                mDataBinding.d.setText(yearStr);
                setDay(year);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        int year = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
        int month = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("M")));
        int day = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("d")));
        // The label is set in the same year-plus-suffix form that onClickCallback writes after a
        // pick.
        mDataBinding.d.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy年")));
        setDay(year);
    }

}
