/*
 * Builds the default list of unfinished-task entries. Each entry pairs a display title with a
 * starting count of "0", a task-type code and a data-type code. Each call returns a new ArrayList,
 * so a caller can change counts without affecting later calls.
 */
package com.example.fangai.bean.config;

import com.example.fangai.bean.data.IndexUnfinishedTaskData;

import java.util.ArrayList;
import java.util.List;

public class UnfinishedTaskDataConfig {
    public static final String TODO_TYPE_MEASURE = "measure";
    public static final String TODO_TYPE_BREEDING = "breeding";
    public static final String TODO_TYPE_PERFECT_INSPECTION = "perfectInspection";
    public static final String TODO_TYPE_DELIVER = "deliver";
    public static final String TODO_DATA_TYPE_PERFECT_INSPECTION = "rj";
    public static final String TODO_DATA_TYPE_BREEDING = "pz";
    public static final String TODO_DATA_TYPE_DELIVER = "js";
    public static final String TODO_DATA_TYPE_MEASURE = "jdcd";

    public static List<IndexUnfinishedTaskData> generateList() {
        List<IndexUnfinishedTaskData> list = new ArrayList<>();
        list.add(new IndexUnfinishedTaskData("配种", "0", TODO_TYPE_BREEDING, TODO_DATA_TYPE_BREEDING));
        list.add(new IndexUnfinishedTaskData("妊检", "0", TODO_TYPE_PERFECT_INSPECTION, TODO_DATA_TYPE_PERFECT_INSPECTION));
        list.add(new IndexUnfinishedTaskData("接生", "0", TODO_TYPE_DELIVER, TODO_DATA_TYPE_DELIVER));
        list.add(new IndexUnfinishedTaskData("阶段测定", "0", TODO_TYPE_MEASURE, TODO_DATA_TYPE_MEASURE));
        return list;
    }
}
