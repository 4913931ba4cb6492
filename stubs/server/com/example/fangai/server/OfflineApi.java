package com.example.fangai.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's endpoints that take the forms cached offline: stage measurements and cattle registrations.
 */
class OfflineApi {
    /** The measurement and photo fields a stage record keeps as sent. */
    private static final String[] NODE_FIELDS = {"weight", "height", "obliqueLength", "crossSectionHeight", "abdominalCircumference",
            "labelImg", "positiveImg", "leftImg", "rightImg", "aroundMp4", "bust", "tubeCircumference", "scrotumPerimeter",
            "score", "scoreUser", "scoreTime"};
    /** The fields of a cattle registration the server keeps (the body's id, type, cacheTime and typeDesc are the app's own). */
    private static final String[] CATTLE_FIELDS = {"baseId", "serialNumber", "manageNum", "calfSex", "parity", "varieties", "coatColor",
            "birthday", "labelImg", "positiveImg", "leftImg", "rightImg", "aroundMp4", "weight", "height", "obliqueLength",
            "crossSectionHeight", "abdominalCircumference", "bust", "tubeCircumference", "scrotumPerimeter", "score", "scoreUser", "scoreTime"};

    static void register(StandInServer s) {
        s.userRoute("nodeCollectionTaskAddDo", (r, user) -> nodeAdd(s, r, user));
        s.userRoute("offlineSubmitCattleSave", (r, user) -> cattleSave(s, r, user));
    }

    private static String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    /** Records one section of a calf: it must be the section due now and not yet recorded. */
    private static JsonObject nodeAdd(StandInServer s, StandInServer.Request r, JsonObject user) {
        JsonObject cattle = s.find("cattle", "id", r.param("cattleId"));
        if (cattle == null || !RecordsApi.inScope(user, RecordsApi.enterprise(s, cattle).getAsJsonArray("areas"))) {
            return StandInServer.refuse("没有这头牛");
        }
        String section = r.param("section");
        String last = RecordsApi.lastSection(s, cattle);
        if (section.isEmpty() || !section.equals(RecordsApi.currentSection(cattle))) {
            return StandInServer.refuse("未到该阶段的测定时间");
        }
        if (!last.isEmpty() && section.compareTo(last) <= 0) {
            return StandInServer.refuse("该阶段已测定");
        }
        JsonObject task = r.param("taskId").isEmpty() ? openTask(s, cattle) : s.find("tasks", "id", r.param("taskId"));
        if (task == null || !"node".equals(StandInServer.str(task, "kind")) || !StandInServer.str(cattle, "id").equals(StandInServer.str(task, "cattleId"))
                || task.get("closed").getAsBoolean()) {
            return StandInServer.refuse("没有该测定任务");
        }
        String status = "死亡".equals(r.param("firstSectionSurvivalStatus")) ? "死亡" : "存活";
        JsonObject record = new JsonObject();
        record.addProperty("id", newId("r"));
        record.addProperty("kind", "node");
        record.addProperty("cattleId", StandInServer.str(cattle, "id"));
        record.addProperty("taskId", StandInServer.str(task, "id"));
        record.addProperty("section", section);
        record.addProperty("status", status);
        for (String field : NODE_FIELDS) {
            record.addProperty(field, r.param(field));
        }
        record.addProperty("recordTime", LocalDate.now().toString());
        record.add("createdBy", user.get("id"));
        s.table("records").add(record);
        if ("死亡".equals(status)) {
            cattle.addProperty("status", "死亡");
        }
        task.addProperty("closed", true);
        return StandInServer.ok(null);
    }

    /** The calf's open stage task, or a new one when there is none (主动登记). */
    private static JsonObject openTask(StandInServer s, JsonObject cattle) {
        for (JsonObject task : RecordsApi.rows(s, "tasks")) {
            if ("node".equals(StandInServer.str(task, "kind")) && StandInServer.str(cattle, "id").equals(StandInServer.str(task, "cattleId"))
                    && !task.get("closed").getAsBoolean()) {
                return task;
            }
        }
        LocalDate birthday = LocalDate.parse(StandInServer.str(cattle, "birthday"));
        JsonObject task = new JsonObject();
        task.addProperty("id", newId("t"));
        task.addProperty("kind", "node");
        task.addProperty("cattleId", StandInServer.str(cattle, "id"));
        task.addProperty("anchor", birthday.toString());
        task.addProperty("windowStart", birthday.toString());
        task.addProperty("windowEnd", birthday.plusDays(RecordsApi.SECTION_AGES[RecordsApi.SECTION_AGES.length - 1] + RecordsApi.SECTION_SLACK).toString());
        task.addProperty("closed", false);
        s.table("tasks").add(task);
        return task;
    }

    /** Creates a cattle in a base the user can see, or updates the one named by cattleId. */
    private static JsonObject cattleSave(StandInServer s, StandInServer.Request r, JsonObject user) {
        JsonObject body;
        try {
            body = JsonParser.parseString(r.param("body")).getAsJsonObject();
        } catch (RuntimeException e) {
            return StandInServer.refuse("数据格式错误");
        }
        JsonObject base = s.find("bases", "id", StandInServer.str(body, "baseId"));
        if (base == null || !RecordsApi.inScope(user, base.getAsJsonArray("areas"))) {
            return StandInServer.refuse("请选择您管辖范围内的养殖基地");
        }
        String serialNumber = StandInServer.str(body, "serialNumber");
        JsonObject cattle = null;
        if (!StandInServer.str(body, "cattleId").isEmpty()) {
            cattle = s.find("cattle", "id", StandInServer.str(body, "cattleId"));
            if (cattle == null || !RecordsApi.inScope(user, RecordsApi.base(s, cattle).getAsJsonArray("areas"))) {
                return StandInServer.refuse("没有这头牛");
            }
        } else if (serialNumber.isEmpty()) {
            return StandInServer.refuse("请填写耳标号");
        }
        JsonObject same = serialNumber.isEmpty() ? null : s.find("cattle", "serialNumber", serialNumber);
        if (same != null && same != cattle) {
            return StandInServer.refuse("耳标号" + serialNumber + "已存在");
        }
        if (cattle == null) {
            cattle = new JsonObject();
            cattle.addProperty("id", newId("c"));
            cattle.addProperty("status", "存活");
            cattle.add("createdBy", user.get("id"));
            s.table("cattle").add(cattle);
        }
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (Arrays.asList(CATTLE_FIELDS).contains(field.getKey()) && !field.getValue().isJsonNull()) {
                cattle.addProperty(field.getKey(), field.getValue().getAsString());
            }
        }
        // The app sends the birthday as "yyyy-MM-dd 00:00:00"; the data keeps the day.
        String birthday = StandInServer.str(cattle, "birthday");
        cattle.addProperty("birthday", birthday.length() > 10 ? birthday.substring(0, 10) : birthday);
        return StandInServer.ok(null);
    }
}
