/*
 * Carries two section values for a cow, the last and the current. Both are plain strings, stored
 * and returned unchanged, and each is null until set.
 */
package com.example.fangai.bean.data;

public class NodeCollectionTaskGetSectionByCattleIdData {
    private String lastSection;
    private String currentSection;

    public String getCurrentSection() {
        return currentSection;
    }

    public String getLastSection() {
        return lastSection;
    }

    public void setCurrentSection(String currentSection) {
        this.currentSection = currentSection;
    }

    public void setLastSection(String lastSection) {
        this.lastSection = lastSection;
    }
}
