package com.example.fangai.bean.data;

import java.io.Serializable;

/**
 * One administrative area; code is the parent code of the next level. An empty instance stands for no choice.
 */
public class AreaData implements Serializable {
    private String id;
    private String name;
    private String code;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
