/*
 * Groups advertisements by where they are shown: one list for the index page and three for dialogs
 * on the index, work and me pages. Each getter returns the stored list itself. Each list is null
 * until its setter runs, so iterating an unset list throws a NullPointerException.
 */
package com.example.fangai.bean.data;

import java.util.List;

public class AdvertisementData {
    private List<Advertisement> indexList;
    private List<Advertisement> indexDialogList;
    private List<Advertisement> workDialogList;
    private List<Advertisement> meDialogList;

    public List<Advertisement> getIndexDialogList() {
        return indexDialogList;
    }

    public List<Advertisement> getIndexList() {
        return indexList;
    }

    public List<Advertisement> getMeDialogList() {
        return meDialogList;
    }

    public List<Advertisement> getWorkDialogList() {
        return workDialogList;
    }

    public void setIndexDialogList(List<Advertisement> indexDialogList) {
        this.indexDialogList = indexDialogList;
    }

    public void setIndexList(List<Advertisement> indexList) {
        this.indexList = indexList;
    }

    public void setMeDialogList(List<Advertisement> meDialogList) {
        this.meDialogList = meDialogList;
    }

    public void setWorkDialogList(List<Advertisement> workDialogList) {
        this.workDialogList = workDialogList;
    }

    @Override
    public String toString() {
        return "AdvertisementData{" +
                "indexList=" + indexList +
                ", indexDialogList=" + indexDialogList +
                ", workDialogList=" + workDialogList +
                ", meDialogList=" + meDialogList +
                '}';
    }
}
