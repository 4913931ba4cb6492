/*
 * Tracks the upload of one locally cached cattle record. build copies the identifying fields from
 * an OfflineCattle and starts the state at waiting. state can then be set to any
 * KEY_SUBMIT_STATE_* code, and errorMessage to one of the ERROR_MESSAGE_VALUE_* texts. Both are
 * plain fields, so nothing here keeps the state and the message consistent with each other.
 */
package com.example.fangai.bean.data;

import com.example.fangai.bean.db.OfflineCattle;

public class OfflineSubmitData
{
    /**
     * Failure texts for errorMessage: cached data error, image/video upload failure, network
     * error, measurement information not found, and user authentication failure.
     */
    public final static String ERROR_MESSAGE_VALUE_DATA_ERROR = "缓存数据错误";
    public final static String ERROR_MESSAGE_VALUE_FILE_ERROR = "图片/视频上传失败";
    public final static String ERROR_MESSAGE_VALUE_NETWORK = "网络错误";
    public final static String ERROR_MESSAGE_VALUE_SECTION_ERROR = "未获取到测定信息";
    public final static String ERROR_MESSAGE_VALUE_USER_ERROR = "用户认证失败";

    /**
     * Submit state codes are 0 waiting, 1 in progress, 2 done and 3 failed. setState accepts any
     * int, so a value outside 0–3 is stored without a check.
     */
    public final static int KEY_SUBMIT_STATE_DOING = 1;
    public final static int KEY_SUBMIT_STATE_DONE_OK = 2;
    public final static int KEY_SUBMIT_STATE_FAIL = 3;
    public final static int KEY_SUBMIT_STATE_WAIT = 0;
    private String cattleId;
    private String errorMessage;
    private String id;
    private String labelImg;
    private String serialNumber;
    private int state;

    /**
     * Copies id, cattleId, serialNumber and labelImg from offlineCattle, and errorMessage stays
     * null. A null offlineCattle throws NullPointerException at the first getter call.
     */
    public static OfflineSubmitData build(OfflineCattle offlineCattle)
    {
        OfflineSubmitData data = new OfflineSubmitData();
        data.setId(offlineCattle.getId());
        data.setCattleId(offlineCattle.getCattleId());
        data.setSerialNumber(offlineCattle.getSerialNumber());
        // 0 equals KEY_SUBMIT_STATE_WAIT, so every built entry starts in the waiting state.
        data.setState(0);
        data.setLabelImg(offlineCattle.getLabelImg());
        return data;
    }

    public String getCattleId()
    {
        return cattleId;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public String getId()
    {
        return id;
    }

    public String getLabelImg()
    {
        return labelImg;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public int getState()
    {
        return state;
    }

    public void setCattleId(String cattleId)
    {
        this.cattleId = cattleId;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setLabelImg(String labelImg)
    {
        this.labelImg = labelImg;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public void setState(int state)
    {
        this.state = state;
    }
}
