/*
 * Orders cities by pinyin, placing "@" entries first and "#" entries last.
 */
package com.branemex.weather.ui.adapter;

import com.branemex.weather.entity.greendaoentity.AllCityBean;

import java.util.Comparator;

/**
 * 自定义比较器
 */
public class PinyinComparator implements Comparator<AllCityBean> {

    public int compare(AllCityBean o1, AllCityBean o2) {
        // For example "@" against "A" gives -1, and "A" against "#" also gives -1.
        if (o1.getPinyin().equals("@") || o2.getPinyin().equals("#")) {
            return -1;
        } else if (o1.getPinyin().equals("#") || o2.getPinyin().equals("@")) {
            return 1;
        } else {
            return o1.getPinyin().compareTo(o2.getPinyin());
        }
    }
}
