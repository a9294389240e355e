// Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework.picker), which no registry serves:
// a dialog with year, month and day wheels (NumberPickers) that reports the confirmed date,
// month and day as two digits. Written from the calls in this app (setRangeEnd, setSelectedItem,
// setOnDatePickListener, show).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    /** The earliest date offered is 1 January of this year. */
    private static final int START_YEAR = 1900;

    private final Activity activity;
    private int endYear = 2100;
    private int endMonth = 12;
    private int endDay = 31;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    /** The latest date that can be picked; month and day count from 1. */
    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /** The date the wheels stand on when the dialog opens; month and day count from 1. */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    /**
     * The wheels here are platform NumberPickers inside an AlertDialog, unlike AndroidPicker,
     * which draws its own WheelView in a dialog docked at the bottom of the screen.
     */
    public void show() {
        clampSelection();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker yearWheel = newWheel(layout);
        final NumberPicker monthWheel = newWheel(layout);
        final NumberPicker dayWheel = newWheel(layout);
        setValues(yearWheel, START_YEAR, endYear, "年", selectedYear);
        setValues(monthWheel, 1, maxMonth(selectedYear), "月", selectedMonth);
        setValues(dayWheel, 1, maxDay(selectedYear, selectedMonth), "日", selectedDay);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int year = yearWheel.getValue();
                int month = Math.min(monthWheel.getValue(), maxMonth(year));
                setValues(monthWheel, 1, maxMonth(year), "月", month);
                int day = Math.min(dayWheel.getValue(), maxDay(year, month));
                setValues(dayWheel, 1, maxDay(year, month), "日", day);
            }
        };
        yearWheel.setOnValueChangedListener(onChange);
        monthWheel.setOnValueChangedListener(onChange);
        new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedYear = yearWheel.getValue();
                        selectedMonth = monthWheel.getValue();
                        selectedDay = dayWheel.getValue();
                        if (listener != null) {
                            listener.onDatePicked(String.valueOf(selectedYear), twoDigits(selectedMonth),
                                    twoDigits(selectedDay));
                        }
                    }
                })
                .show();
    }

    private void clampSelection() {
        selectedYear = Math.max(START_YEAR, Math.min(selectedYear, endYear));
        selectedMonth = Math.max(1, Math.min(selectedMonth, maxMonth(selectedYear)));
        selectedDay = Math.max(1, Math.min(selectedDay, maxDay(selectedYear, selectedMonth)));
    }

    private int maxMonth(int year) {
        return year == endYear ? endMonth : 12;
    }

    private int maxDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(days, endDay) : days;
    }

    private NumberPicker newWheel(LinearLayout layout) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        layout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static void setValues(NumberPicker wheel, int min, int max, String unit, int value) {
        String[] labels = new String[max - min + 1];
        for (int i = min; i <= max; i++) {
            labels[i - min] = (unit.equals("年") ? String.valueOf(i) : twoDigits(i)) + unit;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(min, Math.min(value, max)));
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
