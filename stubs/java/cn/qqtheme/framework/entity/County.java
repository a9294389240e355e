// Stand-in for AndroidPicker's County (cn.qqtheme.framework.entity), which no registry serves: a
// county or district inside a City (JSON field areaName).
package cn.qqtheme.framework.entity;

public class County {

    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
