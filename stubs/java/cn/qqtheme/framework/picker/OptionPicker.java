// Stand-in for AndroidPicker's OptionPicker (cn.qqtheme.framework.picker), which no registry
// serves: a dialog with one wheel (NumberPicker) of texts that reports the confirmed index and
// text. Written from the calls in this app (setCycleDisable, setLineVisible, setShadowVisible,
// setSelectedItem, setOnOptionPickListener, show).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.List;

public class OptionPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final Activity activity;
    private final List<String> items;
    private boolean cycleDisable;
    private boolean lineVisible = true;
    private boolean shadowVisible = true;
    private int selectedIndex;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    /** true: the wheel stops at its ends instead of running round. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** Whether lines mark the chosen row. */
    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    /** Whether the rows above and below fade out. */
    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }

    /** The wheel opens on this text if the list holds it. */
    public void setSelectedItem(String item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            selectedIndex = index;
        }
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (items.isEmpty()) {
            return;
        }
        final NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(items.toArray(new String[0]));
        wheel.setValue(Math.min(selectedIndex, items.size() - 1));
        wheel.setWrapSelectorWheel(!cycleDisable);
        wheel.setVerticalFadingEdgeEnabled(shadowVisible);
        if (!lineVisible && Build.VERSION.SDK_INT >= 29) {
            wheel.setSelectionDividerHeight(0);
        }
        new AlertDialog.Builder(activity)
                .setView(wheel)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedIndex = wheel.getValue();
                        if (listener != null) {
                            listener.onOptionPicked(selectedIndex, items.get(selectedIndex));
                        }
                    }
                })
                .show();
    }
}
