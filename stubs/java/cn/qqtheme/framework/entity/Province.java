// Stand-in for AndroidPicker's Province (cn.qqtheme.framework.entity), which no registry serves:
// a province read from the portal's JSON (areaName, cities) and shown by AddressPicker.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class Province {

    private String areaName;
    private List<City> cities = new ArrayList<>();

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }
}
