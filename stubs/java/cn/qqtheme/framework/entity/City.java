// Stand-in for AndroidPicker's City (cn.qqtheme.framework.entity), which no registry serves: a
// city inside a Province (JSON fields areaName, counties).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class City {

    private String areaName;
    private List<County> counties = new ArrayList<>();

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }
}
