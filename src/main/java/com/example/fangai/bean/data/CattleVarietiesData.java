/*
 * Pairs a variety name with its code name. Both strings are stored and returned as given, and each
 * is null until set.
 */
package com.example.fangai.bean.data;

public class CattleVarietiesData {
    private String codeName;
    private String varieties;

    public String getCodeName() {
        return codeName;
    }

    public String getVarieties() {
        return varieties;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }
}
