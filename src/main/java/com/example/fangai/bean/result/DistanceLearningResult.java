package com.example.fangai.bean.result;

import com.example.fangai.bean.data.DistanceLearningData;
import java.util.List;

/**
 * Study list reply; it carries its list in data and no code.
 */
public class DistanceLearningResult {
    private List<DistanceLearningData> data;

    public List<DistanceLearningData> getData() {
        return data;
    }
}
