/*
 * Builds the work tab: five buttons each open one record screen, and each time the view is created
 * a chain of advertising popups may start. The ads come from the application object, which holds
 * the AdvertisementData set at login; when its work list is not empty, the popups are shown one at
 * a time in list order. mAlertIndex and mAlertList carry the chain's position from one popup's
 * close handler to the next show, and a stored flag can stop the chain before a popup appears.
 */
package com.example.fangai.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.example.fangai.R;
import com.example.fangai.ResApplication;
import com.example.fangai.activity.BreedingActivity;
import com.example.fangai.activity.CattleEnterpriseActivity;
import com.example.fangai.activity.MidwiferyActivity;
import com.example.fangai.activity.NodeCollectionTaskActivity;
import com.example.fangai.activity.PregnancyExaminationActivity;
import com.example.fangai.bean.data.Advertisement;
import com.example.fangai.bean.data.AdvertisementData;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.dialog.AdvertisingDialogPagerAtlas;
import com.example.fangai.view.dialog.AdvertisingDialogPoster;
import com.example.fangai.view.dialog.AdvertisingDialogVideo;

import java.util.List;

/**
 * 工作台: the entries of the record modules, and the work tab's advertising popups.
 */
public class WorkFragment extends Fragment {
    /**
     * -1 and null until onCreateView finds ads; after that the index points at the popup being
     * shown, from 0 to size - 1.
     */
    private int mAlertIndex = -1;
    private List<Advertisement> mAlertList = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        setEntry(view, R.id.id_button_work_breeding, BreedingActivity.class);
        setEntry(view, R.id.id_button_work_pregnancyExamination, PregnancyExaminationActivity.class);
        setEntry(view, R.id.id_button_work_midwifery, MidwiferyActivity.class);
        setEntry(view, R.id.id_button_work_nodeCollectionTask, NodeCollectionTaskActivity.class);
        setEntry(view, R.id.id_button_work_cattleEnterprise, CattleEnterpriseActivity.class);

        //设置广告
        AdvertisementData advertisementData = ((ResApplication) getActivity().getApplicationContext()).getAdvertisementData();
        // Both checks are needed: the application may hold no AdvertisementData at all, or one
        // whose work list is null or empty; in either case no popup is shown and the index stays
        // -1.
        if (ObjectUtils.isNotEmpty(advertisementData) && ObjectUtils.isNotEmpty(advertisementData.getWorkDialogList())) {
            mAlertList = advertisementData.getWorkDialogList();
            // Reset to the first ad each time the view is created, so a rebuilt view starts the
            // chain over.
            mAlertIndex = 0;
            startAdvertisingStart();
        }
        return view;
    }

    /**
     * A tap opens the screen unless one is open already.
     */
    private void setEntry(View view, int id, final Class<? extends Activity> screen) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UiTool.hasActivity(getContext(), screen.getName())) {
                    startActivity(new Intent(getContext(), screen));
                }
            }
        });
    }

    private void startAdvertisingStart() {
        //不再提示
        if (ObjectUtils.equals(SPUtils.getInstance().get("advertisingChecked", "").toString(), "1")) {
            return;
        }
        alertAdvertising(mAlertList.get(mAlertIndex));
    }

    /**
     * Shows the popup for the ad's type (1 图册, 2 视频, 3 海报); closing it opens the next one,
     * and its ticked "no longer display" stops them for later entries.
     */
    private void alertAdvertising(Advertisement alert) {
        final Dialog dialog;
        // Type is compared as text; a null type would throw here, since a switch on a null String
        // throws NullPointerException.
        switch (alert.getType()) {
            case "1": {
                final AdvertisingDialogPagerAtlas atlasDialog = new AdvertisingDialogPagerAtlas(getContext(), R.style.logout_dialog);
                atlasDialog.setTitleText(alert.getTitle());
                atlasDialog.setViewPager(alert.getFiles());
                atlasDialog.setContentText(alert.getContent());
                atlasDialog.setNoLongerDisplay(true);
                // Each type registers the same kind of close handler: it passes its own dialog and
                // getCheckBoxCheck() to onAdvertisingClosed, which takes the chain's next step.
                atlasDialog.setCloseClickEvent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAdvertisingClosed(atlasDialog, atlasDialog.getCheckBoxCheck());
                    }
                });
                dialog = atlasDialog;
                break;
            }
            case "2": {
                final AdvertisingDialogVideo videoDialog = new AdvertisingDialogVideo(getContext(), R.style.logout_dialog);
                videoDialog.setTitleText(alert.getTitle());
                videoDialog.setVideoUrl(alert.getFiles());
                videoDialog.setContentText(alert.getContent());
                videoDialog.setNoLongerDisplay(true);
                videoDialog.setCloseClickEvent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAdvertisingClosed(videoDialog, videoDialog.getCheckBoxCheck());
                    }
                });
                dialog = videoDialog;
                break;
            }
            case "3": {
                final AdvertisingDialogPoster posterDialog = new AdvertisingDialogPoster(getContext(), R.style.logout_dialog);
                posterDialog.setPosterImage(alert.getFiles());
                posterDialog.setNoLongerDisplay(true);
                posterDialog.setCloseClickEvent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAdvertisingClosed(posterDialog, posterDialog.getCheckBoxCheck());
                    }
                });
                dialog = posterDialog;
                break;
            }
            // Any other type returns without showing anything; since only a close advances
            // mAlertIndex, the ads after it are not shown either.
            default:
                return;
        }
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Posters get 95% of the screen width and keep their own height; the other two types get
        // 80% of width and height, so a 1080x1920 px screen gives 864x1536, while a poster is 1026
        // px wide.
        lp.width = (int) (ScreenUtils.getScreenWidth() * ("3".equals(alert.getType()) ? 0.95F : 0.8F));
        if (!"3".equals(alert.getType())) {
            lp.height = (int) (ScreenUtils.getScreenHeight() * 0.8F);
        }
        dialog.getWindow().setAttributes(lp);
        // Not cancelable, so back cannot close it: only the close button, through
        // onAdvertisingClosed, ends a popup and moves the chain on.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void onAdvertisingClosed(Dialog dialog, boolean noLongerDisplay) {
        // Dismissed first, so the next popup replaces the closed one instead of stacking over it.
        dialog.dismiss();
        // Advances only while a later ad exists: with 3 ads, closing index 0 shows 1, closing 1
        // shows 2, and closing 2 ends the chain with the index left at 2.
        if (mAlertIndex < mAlertList.size() - 1) {
            mAlertIndex = mAlertIndex + 1;
            startAdvertisingStart();
        }
        // Written with commit, a synchronous write, into the "myShare" preferences file.
        if (noLongerDisplay) {
            getActivity().getSharedPreferences("myShare", Context.MODE_PRIVATE).edit()
                    .putString("advertisingChecked", "1").commit();
        }
    }
}
