/*
 * Holds one cattle record kept offline, with every value stored as a string, and converts it
 * between three forms: rows from a database Cursor, an incoming JSON text, and an outgoing JSON
 * text. Both readers copy only values that CommonUtil reports as non-empty and leave the other
 * fields null; both also derive typeDesc from the type code using the paired TYPE constants. The
 * three check methods validate required fields, and they also change the record by replacing empty
 * optional values with "". checkDataForCattle and checkDataForNode both finish by calling
 * checkDataForNodeFile, so the two image requirements apply to both.
 */
package com.example.fangai.bean.db;

import android.database.Cursor;

import lib.common.util.CommonUtil;
import app.common.util.time.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain holder with no constructor logic; every field starts null and is filled only through
 * setters or the static build readers.
 */
public class OfflineCattle {
    /**
     * Record key. The Cursor reader takes it from integer column 0, the JSON reader takes it from
     * key "offlineId", and the JSON writer emits it under key "id".
     */
    private String id;
    private String taskId;//任务id
    /**
     * Required by checkDataForNode but not by checkDataForCattle.
     */
    private String cattleId;
    private String section;
    /**
     * Weight, height and obliqueLength are kept as text and never parsed as numbers here.
     * checkDataForNode requires all three, while checkDataForCattle turns empty ones into "".
     */
    private String weight;
    private String height;
    private String obliqueLength;
    private String crossSectionHeight;
    private String abdominalCircumference;
    /**
     * Of the five media fields, only labelImg and positiveImg are required by
     * checkDataForNodeFile. The other three are optional and are set to "" when empty.
     */
    private String labelImg;
    private String positiveImg;
    private String leftImg;
    private String rightImg;
    private String aroundMp4;
    private String bust;//胸围
    private String tubeCircumference;
    private String scrotumPerimeter;
    private String score;
    private String scoreUser;
    private String scoreTime;
    /**
     * Required by checkDataForCattle, along with varieties and birthday.
     */
    private String serialNumber;
    private String manageNum;
    private String calfSex;
    private String parity;
    private String varieties;
    private String coatColor;
    private String birthday;
    /**
     * Type code as read from storage or JSON. Any non-empty string is accepted, but only the three
     * TYPE codes produce a typeDesc.
     */
    private String type;
    /**
     * The JSON reader always sets this to the current time in "yyyy-MM-dd HH:mm" form, while the
     * Cursor reader keeps the stored column value.
     */
    private String cacheTime;
    /**
     * Derived label for type. It is set only by the readers, so a later setType call leaves it
     * unchanged.
     */
    private String typeDesc;
    private String baseId;


    /**
     * Each code constant is paired with the label constant declared just above it. The readers
     * switch on the code and store the paired label as typeDesc.
     */
    public static final String TYPE_NODE_COLLECTION_MAIN_DESC = "主动登记";
    public static final String TYPE_NODE_COLLECTION_MAIN = "1";
    public static final String TYPE_NODE_COLLECTION_NEED_DESC = "待办任务";
    public static final String TYPE_NODE_COLLECTION_NEED = "2";
    public static final String TYPE_CATTLE_REGISTERED_DESC = "牛只登记";
    public static final String TYPE_CATTLE_REGISTERED = "3";


    //非空检查
    public static boolean checkDataForCattle(OfflineCattle cacheCattle) {
        // Validation for a cattle record, with side effects. First it replaces weight, height and
        // obliqueLength with "" when CommonUtil.isEmpty reports them empty, so these three are
        // optional in this check. It then returns true only when id, serialNumber, varieties and
        // birthday are all non-empty and checkDataForNodeFile also passes. The record is changed
        // even when the result is false.
        if (CommonUtil.isEmpty(cacheCattle.getWeight())) {
            cacheCattle.setWeight("");
        }
        if (CommonUtil.isEmpty(cacheCattle.getHeight())) {
            cacheCattle.setHeight("");
        }
        if (CommonUtil.isEmpty(cacheCattle.getObliqueLength())) {
            cacheCattle.setObliqueLength("");
        }

        // The && chain stops at the first empty field. For example, if varieties is empty,
        // checkDataForNodeFile never runs, and leftImg, rightImg and aroundMp4 keep their old
        // values instead of being set to "".
        return CommonUtil.isNotEmpty(cacheCattle.getId()) && CommonUtil.isNotEmpty(cacheCattle.getSerialNumber()) && CommonUtil.isNotEmpty(cacheCattle.getVarieties()) && CommonUtil.isNotEmpty(cacheCattle.getBirthday())
                && checkDataForNodeFile(cacheCattle);
    }


    //非空检查
    public static boolean checkDataForNode(OfflineCattle cacheCattle) {

        // Stricter on measurements than checkDataForCattle: it requires id, cattleId, weight,
        // height and obliqueLength, and changes nothing itself. checkDataForNodeFile, and the
        // empty-to-"" replacement it performs, runs only when all five of those pass.
        return CommonUtil.isNotEmpty(cacheCattle.getId()) && CommonUtil.isNotEmpty(cacheCattle.getCattleId()) && CommonUtil.isNotEmpty(cacheCattle.getWeight()) && CommonUtil.isNotEmpty(cacheCattle.getHeight()) && CommonUtil.isNotEmpty(cacheCattle.getObliqueLength())
                && checkDataForNodeFile(cacheCattle);
    }

    //非空检查
    public static boolean checkDataForNodeFile(OfflineCattle cacheCattle) {
        // The three replacements always run before the check, so a caller gets a record whose
        // optional media fields are "" rather than empty, whatever the result. The result depends
        // only on labelImg and positiveImg.
        if (CommonUtil.isEmpty(cacheCattle.getLeftImg())) {
            cacheCattle.setLeftImg("");
        }
        if (CommonUtil.isEmpty(cacheCattle.getRightImg())) {
            cacheCattle.setRightImg("");
        }
        if (CommonUtil.isEmpty(cacheCattle.getAroundMp4())) {
            cacheCattle.setAroundMp4("");
        }

        // Returns false if either required image is empty, even when the three optional ones are
        // present.
        return CommonUtil.isNotEmpty(cacheCattle.getLabelImg()) && CommonUtil.isNotEmpty(cacheCattle.getPositiveImg());
    }


    /**
     * Reads rows starting from the cursor's current position through moveToNext, and builds one
     * record per row. It returns an empty list, not null, when no rows remain. The cursor is
     * neither reset nor closed here, so the caller owns it. Columns are read strictly by index 0
     * to 29 in field declaration order, so the query's column order must match exactly or values
     * land in the wrong fields.
     */
    public static List<OfflineCattle> build(Cursor c) {
        List<OfflineCattle> caches = new ArrayList<>();
        while (c.moveToNext()) {
            OfflineCattle cacheCattle = new OfflineCattle();
            // Column 0 is read as an int and stored as its decimal text, for example 42 becomes
            // "42", but only when CommonUtil.isValid accepts it.
            if (CommonUtil.isValid(c.getInt(0))) {
                cacheCattle.setId(String.valueOf(c.getInt(0)));
            }
            // Each string column is read twice, once for the check and once for the value. Empty
            // columns are skipped, which leaves the field null.
            if (CommonUtil.isNotEmpty(c.getString(1))) {
                cacheCattle.setTaskId(c.getString(1));
            }
            if (CommonUtil.isNotEmpty(c.getString(2))) {
                cacheCattle.setCattleId(c.getString(2));
            }
            if (CommonUtil.isNotEmpty(c.getString(3))) {
                cacheCattle.setSection(c.getString(3));
            }
            if (CommonUtil.isNotEmpty(c.getString(4))) {
                cacheCattle.setWeight(c.getString(4));
            }
            if (CommonUtil.isNotEmpty(c.getString(5))) {
                cacheCattle.setHeight(c.getString(5));
            }
            if (CommonUtil.isNotEmpty(c.getString(6))) {
                cacheCattle.setObliqueLength(c.getString(6));
            }
            if (CommonUtil.isNotEmpty(c.getString(7))) {
                cacheCattle.setCrossSectionHeight(c.getString(7));
            }
            if (CommonUtil.isNotEmpty(c.getString(8))) {
                cacheCattle.setAbdominalCircumference(c.getString(8));
            }
            if (CommonUtil.isNotEmpty(c.getString(9))) {
                cacheCattle.setLabelImg(c.getString(9));
            }
            if (CommonUtil.isNotEmpty(c.getString(10))) {
                cacheCattle.setPositiveImg(c.getString(10));
            }
            if (CommonUtil.isNotEmpty(c.getString(11))) {
                cacheCattle.setLeftImg(c.getString(11));
            }
            if (CommonUtil.isNotEmpty(c.getString(12))) {
                cacheCattle.setRightImg(c.getString(12));
            }
            if (CommonUtil.isNotEmpty(c.getString(13))) {
                cacheCattle.setAroundMp4(c.getString(13));
            }
            if (CommonUtil.isNotEmpty(c.getString(14))) {
                cacheCattle.setBust(c.getString(14));
            }
            if (CommonUtil.isNotEmpty(c.getString(15))) {
                cacheCattle.setTubeCircumference(c.getString(15));
            }
            if (CommonUtil.isNotEmpty(c.getString(16))) {
                cacheCattle.setScrotumPerimeter(c.getString(16));
            }
            if (CommonUtil.isNotEmpty(c.getString(17))) {
                cacheCattle.setScore(c.getString(17));
            }
            if (CommonUtil.isNotEmpty(c.getString(18))) {
                cacheCattle.setScoreUser(c.getString(18));
            }
            if (CommonUtil.isNotEmpty(c.getString(19))) {
                cacheCattle.setScoreTime(c.getString(19));
            }
            if (CommonUtil.isNotEmpty(c.getString(20))) {
                cacheCattle.setSerialNumber(c.getString(20));
            }
            if (CommonUtil.isNotEmpty(c.getString(21))) {
                cacheCattle.setManageNum(c.getString(21));
            }
            if (CommonUtil.isNotEmpty(c.getString(22))) {
                cacheCattle.setCalfSex(c.getString(22));
            }
            if (CommonUtil.isNotEmpty(c.getString(23))) {
                cacheCattle.setParity(c.getString(23));
            }
            if (CommonUtil.isNotEmpty(c.getString(24))) {
                cacheCattle.setVarieties(c.getString(24));
            }
            if (CommonUtil.isNotEmpty(c.getString(25))) {
                cacheCattle.setCoatColor(c.getString(25));
            }
            if (CommonUtil.isNotEmpty(c.getString(26))) {
                cacheCattle.setBirthday(c.getString(26));
            }
            // Column 27 holds the type code. For example, "2" sets type "2" and typeDesc to the
            // need-task label, while "9" sets type "9" and leaves typeDesc null.
            if (CommonUtil.isNotEmpty(c.getString(27))) {
                cacheCattle.setType(c.getString(27));
                // The empty string marks "no matching case", so an unknown code never overwrites
                // typeDesc.
                String type = "";
                switch (c.getString(27)) {
                    case TYPE_NODE_COLLECTION_MAIN:
                        type = TYPE_NODE_COLLECTION_MAIN_DESC;
                        break;
                    case TYPE_NODE_COLLECTION_NEED:
                        type = TYPE_NODE_COLLECTION_NEED_DESC;
                        break;
                    case TYPE_CATTLE_REGISTERED:
                        type = TYPE_CATTLE_REGISTERED_DESC;
                        break;
                }
                if (!"".equals(type)) {
                    cacheCattle.setTypeDesc(type);
                }
            }
            // Column 28 is the stored cache time and is kept as is, unlike the JSON reader, which
            // stamps the current time.
            if (CommonUtil.isNotEmpty(c.getString(28))) {
                cacheCattle.setCacheTime(c.getString(28));
            }
            // Column 29 is the last index read, so the query must return at least 30 columns.
            if (CommonUtil.isNotEmpty(c.getString(29))) {
                cacheCattle.setBaseId(c.getString(29));
            }
            // Every row is added, even one whose columns were all empty, giving a record with only
            // null fields.
            caches.add(cacheCattle);
        }
        return caches;

    }

    /**
     * Parses one JSON object text into a new record and never returns null. Only the JSONObject
     * constructor can throw here, since the opt methods return defaults instead of failing.
     * Malformed text is therefore logged, and an empty record is returned with no cacheTime set.
     * The key "offlineId" fills id, while cacheTime and typeDesc from the JSON are never read.
     */
    public static OfflineCattle build(String json) {
        OfflineCattle cacheCattle = new OfflineCattle();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString returns "" for a missing key and converts non-string values to text. For
            // example, a numeric weight of 350 becomes "350", and a missing key leaves the field
            // null.
            if (CommonUtil.isNotEmpty(jsonObject.optString("offlineId"))) {
                cacheCattle.setId(jsonObject.optString("offlineId"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("taskId"))) {
                cacheCattle.setTaskId(jsonObject.optString("taskId"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("cattleId"))) {
                cacheCattle.setCattleId(jsonObject.optString("cattleId"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("section"))) {
                cacheCattle.setSection(jsonObject.optString("section"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("weight"))) {
                cacheCattle.setWeight(jsonObject.optString("weight"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("height"))) {
                cacheCattle.setHeight(jsonObject.optString("height"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("obliqueLength"))) {
                cacheCattle.setObliqueLength(jsonObject.optString("obliqueLength"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("crossSectionHeight"))) {
                cacheCattle.setCrossSectionHeight(jsonObject.optString("crossSectionHeight"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("abdominalCircumference"))) {
                cacheCattle.setAbdominalCircumference(jsonObject.optString("abdominalCircumference"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("labelImg"))) {
                cacheCattle.setLabelImg(jsonObject.optString("labelImg"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("positiveImg"))) {
                cacheCattle.setPositiveImg(jsonObject.optString("positiveImg"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("leftImg"))) {
                cacheCattle.setLeftImg(jsonObject.optString("leftImg"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("rightImg"))) {
                cacheCattle.setRightImg(jsonObject.optString("rightImg"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("aroundMp4"))) {
                cacheCattle.setAroundMp4(jsonObject.optString("aroundMp4"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("bust"))) {
                cacheCattle.setBust(jsonObject.optString("bust"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("tubeCircumference"))) {
                cacheCattle.setTubeCircumference(jsonObject.optString("tubeCircumference"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("scrotumPerimeter"))) {
                cacheCattle.setScrotumPerimeter(jsonObject.optString("scrotumPerimeter"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("score"))) {
                cacheCattle.setScore(jsonObject.optString("score"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("scoreUser"))) {
                cacheCattle.setScoreUser(jsonObject.optString("scoreUser"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("scoreTime"))) {
                cacheCattle.setScoreTime(jsonObject.optString("scoreTime"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("serialNumber"))) {
                cacheCattle.setSerialNumber(jsonObject.optString("serialNumber"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("manageNum"))) {
                cacheCattle.setManageNum(jsonObject.optString("manageNum"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("calfSex"))) {
                cacheCattle.setCalfSex(jsonObject.optString("calfSex"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("parity"))) {
                cacheCattle.setParity(jsonObject.optString("parity"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("varieties"))) {
                cacheCattle.setVarieties(jsonObject.optString("varieties"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("coatColor"))) {
                cacheCattle.setCoatColor(jsonObject.optString("coatColor"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("birthday"))) {
                cacheCattle.setBirthday(jsonObject.optString("birthday"));
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("type"))) {
                cacheCattle.setType(jsonObject.optString("type"));
            }
            // The current moment is stamped on every successful parse, to minute precision,
            // replacing any earlier value.
            Date date = new Date();
            cacheCattle.setCacheTime(DateUtil.getDateFormat("yyyy-MM-dd HH:mm").format(date));
            // This test uses opt and CommonUtil.isValid rather than the isNotEmpty test used for
            // setType. The switch still relies on optString, so a numeric type 1 becomes "1" and
            // matches the first case.
            if (CommonUtil.isValid(jsonObject.opt("type"))) {
                String type = "";
                switch (jsonObject.optString("type")) {
                    case TYPE_NODE_COLLECTION_MAIN:
                        type = TYPE_NODE_COLLECTION_MAIN_DESC;
                        break;
                    case TYPE_NODE_COLLECTION_NEED:
                        type = TYPE_NODE_COLLECTION_NEED_DESC;
                        break;
                    case TYPE_CATTLE_REGISTERED:
                        type = TYPE_CATTLE_REGISTERED_DESC;
                        break;
                }
                // As in the Cursor reader, an unmatched code leaves typeDesc null.
                if (!"".equals(type)) {
                    cacheCattle.setTypeDesc(type);
                }
            }
            if (CommonUtil.isNotEmpty(jsonObject.optString("baseId"))) {
                cacheCattle.setBaseId(jsonObject.optString("baseId"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return cacheCattle;
    }

    /**
     * Serialises every field, always all 31 keys, writing "" for any field CommonUtil reports as
     * empty. Unlike the JSON reader, it includes cacheTime and typeDesc. The try exists because
     * JSONObject.put declares the checked JSONException. Whatever was put before a failure is
     * still returned as text.
     */
    public static String build(OfflineCattle cacheCattle) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The key here is "id", while the JSON reader looks for "offlineId". Feeding this
            // output back into build(String) therefore leaves id unset.
            jsonObject.put("id", CommonUtil.isNotEmpty(cacheCattle.getId()) ? cacheCattle.getId() : "");
            jsonObject.put("taskId", CommonUtil.isNotEmpty(cacheCattle.getTaskId()) ? cacheCattle.getTaskId() : "");
            jsonObject.put("cattleId", CommonUtil.isNotEmpty(cacheCattle.getCattleId()) ? cacheCattle.getCattleId() : "");
            jsonObject.put("section", CommonUtil.isNotEmpty(cacheCattle.getSection()) ? cacheCattle.getSection() : "");
            jsonObject.put("weight", CommonUtil.isNotEmpty(cacheCattle.getWeight()) ? cacheCattle.getWeight() : "");
            jsonObject.put("height", CommonUtil.isNotEmpty(cacheCattle.getHeight()) ? cacheCattle.getHeight() : "");
            jsonObject.put("obliqueLength", CommonUtil.isNotEmpty(cacheCattle.getObliqueLength()) ? cacheCattle.getObliqueLength() : "");
            jsonObject.put("crossSectionHeight", CommonUtil.isNotEmpty(cacheCattle.getCrossSectionHeight()) ? cacheCattle.getCrossSectionHeight() : "");
            jsonObject.put("abdominalCircumference", CommonUtil.isNotEmpty(cacheCattle.getAbdominalCircumference()) ? cacheCattle.getAbdominalCircumference() : "");
            jsonObject.put("labelImg", CommonUtil.isNotEmpty(cacheCattle.getLabelImg()) ? cacheCattle.getLabelImg() : "");
            jsonObject.put("positiveImg", CommonUtil.isNotEmpty(cacheCattle.getPositiveImg()) ? cacheCattle.getPositiveImg() : "");
            jsonObject.put("leftImg", CommonUtil.isNotEmpty(cacheCattle.getLeftImg()) ? cacheCattle.getLeftImg() : "");
            jsonObject.put("rightImg", CommonUtil.isNotEmpty(cacheCattle.getRightImg()) ? cacheCattle.getRightImg() : "");
            jsonObject.put("aroundMp4", CommonUtil.isNotEmpty(cacheCattle.getAroundMp4()) ? cacheCattle.getAroundMp4() : "");
            jsonObject.put("bust", CommonUtil.isNotEmpty(cacheCattle.getBust()) ? cacheCattle.getBust() : "");
            jsonObject.put("tubeCircumference", CommonUtil.isNotEmpty(cacheCattle.getTubeCircumference()) ? cacheCattle.getTubeCircumference() : "");
            jsonObject.put("scrotumPerimeter", CommonUtil.isNotEmpty(cacheCattle.getScrotumPerimeter()) ? cacheCattle.getScrotumPerimeter() : "");
            jsonObject.put("score", CommonUtil.isNotEmpty(cacheCattle.getScore()) ? cacheCattle.getScore() : "");
            jsonObject.put("scoreUser", CommonUtil.isNotEmpty(cacheCattle.getScoreUser()) ? cacheCattle.getScoreUser() : "");
            jsonObject.put("scoreTime", CommonUtil.isNotEmpty(cacheCattle.getScoreTime()) ? cacheCattle.getScoreTime() : "");
            jsonObject.put("serialNumber", CommonUtil.isNotEmpty(cacheCattle.getSerialNumber()) ? cacheCattle.getSerialNumber() : "");
            jsonObject.put("manageNum", CommonUtil.isNotEmpty(cacheCattle.getManageNum()) ? cacheCattle.getManageNum() : "");
            jsonObject.put("calfSex", CommonUtil.isNotEmpty(cacheCattle.getCalfSex()) ? cacheCattle.getCalfSex() : "");
            jsonObject.put("parity", CommonUtil.isNotEmpty(cacheCattle.getParity()) ? cacheCattle.getParity() : "");
            jsonObject.put("varieties", CommonUtil.isNotEmpty(cacheCattle.getVarieties()) ? cacheCattle.getVarieties() : "");
            jsonObject.put("coatColor", CommonUtil.isNotEmpty(cacheCattle.getCoatColor()) ? cacheCattle.getCoatColor() : "");
            jsonObject.put("birthday", CommonUtil.isNotEmpty(cacheCattle.getBirthday()) ? cacheCattle.getBirthday() : "");
            jsonObject.put("type", CommonUtil.isNotEmpty(cacheCattle.getType()) ? cacheCattle.getType() : "");
            jsonObject.put("cacheTime", CommonUtil.isNotEmpty(cacheCattle.getCacheTime()) ? cacheCattle.getCacheTime() : "");
            jsonObject.put("typeDesc", CommonUtil.isNotEmpty(cacheCattle.getTypeDesc()) ? cacheCattle.getTypeDesc() : "");
            jsonObject.put("baseId", CommonUtil.isNotEmpty(cacheCattle.getBaseId()) ? cacheCattle.getBaseId() : "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns compact JSON text with keys in no guaranteed order.
        return jsonObject.toString();
    }


    public String getAbdominalCircumference() {
        return abdominalCircumference;
    }

    public void setAbdominalCircumference(String abdominalCircumference) {
        this.abdominalCircumference = abdominalCircumference;
    }

    /**
     * Holds the around-view media value. It is optional in checkDataForNodeFile, which may
     * overwrite it with "".
     */
    public String getAroundMp4() {
        return aroundMp4;
    }

    public void setAroundMp4(String aroundMp4) {
        this.aroundMp4 = aroundMp4;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBust() {
        return bust;
    }

    public void setBust(String bust) {
        this.bust = bust;
    }

    /**
     * Returns whatever the last reader or setter stored; no format is enforced here.
     */
    public String getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(String cacheTime) {
        this.cacheTime = cacheTime;
    }

    public String getCalfSex() {
        return calfSex;
    }

    public void setCalfSex(String calfSex) {
        this.calfSex = calfSex;
    }

    public String getCoatColor() {
        return coatColor;
    }

    public void setCoatColor(String coatColor) {
        this.coatColor = coatColor;
    }

    public String getCrossSectionHeight() {
        return crossSectionHeight;
    }

    public void setCrossSectionHeight(String crossSectionHeight) {
        this.crossSectionHeight = crossSectionHeight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Returns the id as text; the Cursor reader produces it from an integer column.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns one of the two media values checkDataForNodeFile requires to be non-empty.
     */
    public String getLabelImg() {
        return labelImg;
    }

    public void setLabelImg(String labelImg) {
        this.labelImg = labelImg;
    }

    public String getLeftImg() {
        return leftImg;
    }

    public void setLeftImg(String leftImg) {
        this.leftImg = leftImg;
    }

    public String getManageNum() {
        return manageNum;
    }

    public void setManageNum(String manageNum) {
        this.manageNum = manageNum;
    }

    public String getObliqueLength() {
        return obliqueLength;
    }

    public void setObliqueLength(String obliqueLength) {
        this.obliqueLength = obliqueLength;
    }

    public String getParity() {
        return parity;
    }

    public void setParity(String parity) {
        this.parity = parity;
    }


    /**
     * Returns the second required media value checked by checkDataForNodeFile.
     */
    public String getPositiveImg() {
        return positiveImg;
    }

    public void setPositiveImg(String positiveImg) {
        this.positiveImg = positiveImg;
    }

    public String getRightImg() {
        return rightImg;
    }

    public void setRightImg(String rightImg) {
        this.rightImg = rightImg;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoreTime() {
        return scoreTime;
    }

    public void setScoreTime(String scoreTime) {
        this.scoreTime = scoreTime;
    }

    public String getScoreUser() {
        return scoreUser;
    }

    public void setScoreUser(String scoreUser) {
        this.scoreUser = scoreUser;
    }

    public String getScrotumPerimeter() {
        return scrotumPerimeter;
    }

    public void setScrotumPerimeter(String scrotumPerimeter) {
        this.scrotumPerimeter = scrotumPerimeter;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTubeCircumference() {
        return tubeCircumference;
    }

    public void setTubeCircumference(String tubeCircumference) {
        this.tubeCircumference = tubeCircumference;
    }

    public String getVarieties() {
        return varieties;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCattleId() {
        return cattleId;
    }

    public void setCattleId(String cattleId) {
        this.cattleId = cattleId;
    }


    /**
     * Returns the raw type code, which is not checked against the three TYPE constants.
     */
    public String getType() {
        return type;
    }

    /**
     * Setting the code does not recompute typeDesc; only the build readers derive it.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    /**
     * Any label can be stored here. It is written out unchanged under key "typeDesc" by
     * build(OfflineCattle).
     */
    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    /**
     * Read from column 29 or JSON key "baseId", and written under the same key.
     */
    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    /**
     * Lists every field in declaration order for logging. Null fields print as the text null
     * inside quotes, for example id='null', which distinguishes them from "" values shown as
     * id=''.
     */
    @Override
    public String toString() {
        return "OfflineCattle{" +
                "id='" + id + '\'' +
                ", taskId='" + taskId + '\'' +
                ", cattleId='" + cattleId + '\'' +
                ", section='" + section + '\'' +
                ", weight='" + weight + '\'' +
                ", height='" + height + '\'' +
                ", obliqueLength='" + obliqueLength + '\'' +
                ", crossSectionHeight='" + crossSectionHeight + '\'' +
                ", abdominalCircumference='" + abdominalCircumference + '\'' +
                ", labelImg='" + labelImg + '\'' +
                ", positiveImg='" + positiveImg + '\'' +
                ", leftImg='" + leftImg + '\'' +
                ", rightImg='" + rightImg + '\'' +
                ", aroundMp4='" + aroundMp4 + '\'' +
                ", bust='" + bust + '\'' +
                ", tubeCircumference='" + tubeCircumference + '\'' +
                ", scrotumPerimeter='" + scrotumPerimeter + '\'' +
                ", score='" + score + '\'' +
                ", scoreUser='" + scoreUser + '\'' +
                ", scoreTime='" + scoreTime + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", manageNum='" + manageNum + '\'' +
                ", calfSex='" + calfSex + '\'' +
                ", parity='" + parity + '\'' +
                ", varieties='" + varieties + '\'' +
                ", coatColor='" + coatColor + '\'' +
                ", birthday='" + birthday + '\'' +
                ", type='" + type + '\'' +
                ", cacheTime='" + cacheTime + '\'' +
                ", typeDesc='" + typeDesc + '\'' +
                ", baseId='" + baseId + '\'' +
                '}';
    }
}
