/*
 * Defines the four string codes for the index statistics tiles and builds their default list. The
 * list has one entry per code, and each entry starts with the count "0" and a mipmap icon
 * resource.
 */
package com.example.fangai.bean.config;

import com.example.fangai.R;
import com.example.fangai.bean.data.IndexStatisticalData;

import java.util.ArrayList;
import java.util.List;

public class StatisticalConfig {
    public static final String TODO_DATA_TYPE_PZ = "pz";
    public static final String TODO_DATA_TYPE_RJ = "rj";
    public static final String TODO_DATA_TYPE_JS = "js";
    public static final String TODO_DATA_TYPE_JDCD = "jdcd";

    public static List<IndexStatisticalData> generateList() {
        List<IndexStatisticalData> list = new ArrayList<>();
        list.add(new IndexStatisticalData(R.mipmap.icon_breeding, "配种", "0", StatisticalConfig.TODO_DATA_TYPE_PZ));
        list.add(new IndexStatisticalData(R.mipmap.icon_perfect_inspection, "妊检", "0", StatisticalConfig.TODO_DATA_TYPE_RJ));
        list.add(new IndexStatisticalData(R.mipmap.icon_deliver, "接生", "0", StatisticalConfig.TODO_DATA_TYPE_JS));
        // This title contains a line break, unlike the one-line label that
        // UnfinishedTaskDataConfig uses for the same code.
        list.add(new IndexStatisticalData(R.mipmap.icon_measure, "阶段\n测定", "0", StatisticalConfig.TODO_DATA_TYPE_JDCD));
        return list;
    }
}
