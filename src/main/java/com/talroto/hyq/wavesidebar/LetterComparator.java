/*
 * Orders entries by their standing initial in natural String order, and treats a null entry or a
 * null initial as equal to anything.
 */
package com.talroto.hyq.wavesidebar;

import com.talroto.hyq.wavesidebar.bean.YuanGongEntry;

import java.util.Comparator;

public class LetterComparator implements Comparator<YuanGongEntry> {
	@Override
	public int compare(YuanGongEntry l, YuanGongEntry r) {
		if(l==null||r==null) return 0;
		if(l.getStandingInitial()==null||r.getStandingInitial()==null) return 0;
		return l.getStandingInitial().compareTo(r.getStandingInitial());

	}
}
