/*
 * Declares callbacks that hand option lists of OptionFirstEntry items to an implementing view,
 * each call carrying two further OptionFirstEntry values beside its list.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.news.OptionFirstEntry;

import java.util.List;

public interface AddDressView extends BaseView {
    /**
     * Only this callback also passes a level number with its list.
     */
    void provinceSuccess(List<OptionFirstEntry> list,int level, OptionFirstEntry entry, OptionFirstEntry areaEntry);

    void jianzhuSuccess(List<OptionFirstEntry> list,OptionFirstEntry entry, OptionFirstEntry areaEntry);

    void floorSuccess(List<OptionFirstEntry> list,OptionFirstEntry entry, OptionFirstEntry areaEntry);

    void roomSuccess(List<OptionFirstEntry> list, OptionFirstEntry entry,OptionFirstEntry areaEntry);
}
