// Stand-in for AndroidPicker's AddressPicker (cn.qqtheme.framework.picker), which no registry
// serves: a dialog with province, city and county wheels (NumberPickers) over a List<Province>
// that reports the confirmed three. Written from the calls in this app (setSelectedItem,
// setOnAddressPickListener, show).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Only complete choices are offered: a city without counties, and a province without such a city,
 * are left off the wheels.
 */
public class AddressPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private final List<Province> provinces = new ArrayList<>();
    private String selectedProvince;
    private String selectedCity;
    private String selectedCounty;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, List<Province> data) {
        this.activity = activity;
        if (data != null) {
            for (Province province : data) {
                if (!citiesOf(province).isEmpty()) {
                    provinces.add(province);
                }
            }
        }
    }

    /** The wheels open on these names where the data holds them. */
    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = province;
        selectedCity = city;
        selectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    /**
     * The wheels here are platform NumberPickers inside an AlertDialog, unlike AndroidPicker,
     * which draws its own WheelView in a dialog docked at the bottom of the screen.
     */
    public void show() {
        if (provinces.isEmpty()) {
            return;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker provinceWheel = newWheel(layout);
        final NumberPicker cityWheel = newWheel(layout);
        final NumberPicker countyWheel = newWheel(layout);

        int p = Math.max(0, indexOfProvince(provinces, selectedProvince));
        List<City> cities = citiesOf(provinces.get(p));
        int c = Math.max(0, indexOfCity(cities, selectedCity));
        List<County> counties = cities.get(c).getCounties();
        int k = Math.max(0, indexOfCounty(counties, selectedCounty));
        setValues(provinceWheel, provinceNames(provinces), p);
        setValues(cityWheel, cityNames(cities), c);
        setValues(countyWheel, countyNames(counties), k);

        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                List<City> cities = citiesOf(provinces.get(newVal));
                setValues(cityWheel, cityNames(cities), 0);
                setValues(countyWheel, countyNames(cities.get(0).getCounties()), 0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                List<City> cities = citiesOf(provinces.get(provinceWheel.getValue()));
                setValues(countyWheel, countyNames(cities.get(newVal).getCounties()), 0);
            }
        });

        new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Province province = provinces.get(provinceWheel.getValue());
                        City city = citiesOf(province).get(cityWheel.getValue());
                        County county = city.getCounties().get(countyWheel.getValue());
                        selectedProvince = province.getAreaName();
                        selectedCity = city.getAreaName();
                        selectedCounty = county.getAreaName();
                        if (listener != null) {
                            listener.onAddressPicked(province, city, county);
                        }
                    }
                })
                .show();
    }

    /** The province's cities that have at least one county. */
    private static List<City> citiesOf(Province province) {
        List<City> cities = new ArrayList<>();
        if (province.getCities() != null) {
            for (City city : province.getCities()) {
                if (city.getCounties() != null && !city.getCounties().isEmpty()) {
                    cities.add(city);
                }
            }
        }
        return cities;
    }

    private static int indexOfProvince(List<Province> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAreaName() != null && list.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static int indexOfCity(List<City> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAreaName() != null && list.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static int indexOfCounty(List<County> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAreaName() != null && list.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static String[] provinceNames(List<Province> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(list.get(i).getAreaName());
        }
        return names;
    }

    private static String[] cityNames(List<City> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(list.get(i).getAreaName());
        }
        return names;
    }

    private static String[] countyNames(List<County> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(list.get(i).getAreaName());
        }
        return names;
    }

    private NumberPicker newWheel(LinearLayout layout) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        layout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static void setValues(NumberPicker wheel, String[] names, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(false);
    }
}
