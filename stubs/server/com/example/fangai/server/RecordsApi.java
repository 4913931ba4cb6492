package com.example.fangai.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in server's breeding-cycle endpoints: the to-do lists (open tasks) and record lists of
 * breeding, pregnancy checks, midwifery and stage measurements, their counts, the area filter and
 * the stage-measurement sections. Everything is computed from the tasks and records in the data,
 * within the user's jurisdiction.
 */
class RecordsApi {
    static final String[] KINDS = {"conception", "pregnancy", "midwifery", "node"};
    /** Per kind: need list, done list, statistics, its count field, the pending status, the need list's date field. */
    private static final String[][] NAMES = {
            {"conceptionListNeed", "conceptionListDone", "conceptionStatistics", "dpz", "待配种", "estrusRecordTime", "conceptionTime"},
            {"pregnancyExaminationRecordListNeed", "pregnancyExaminationRecordListDone", "pregnancyExaminationRecordStatistics", "drj", "待妊检", "conceptionTime", "recordTime"},
            {"midwiferyListNeed", "midwiferyListDone", "midwiferyStatistics", "djs", "待接生", "conceptionTime", "recordTime"},
            {"nodeCollectionTaskListNeed", "nodeCollectionTaskListDone", "nodeCollectionTaskStatistics", "djdcd", "待测定", "midwiferyDate", "birthday"}};
    /** rwtx and rwtj name the kinds so. */
    private static final String[] SHORT = {"pz", "rj", "js", "jdcd"};
    /** Stage-measurement sections: the calf's age in days at each, give or take 15 days. */
    static final int[] SECTION_AGES = {0, 180, 365, 545, 730};
    static final int SECTION_SLACK = 15;

    static void register(StandInServer s) {
        for (int k = 0; k < KINDS.length; k++) {
            final int kind = k;
            s.userRoute(NAMES[k][0], (r, user) -> StandInServer.ok(page(needList(s, user, kind, r), r.param("pageNo"))));
            s.userRoute(NAMES[k][1], (r, user) -> StandInServer.ok(page(doneList(s, user, kind, r), r.param("pageNo"))));
            s.userRoute(NAMES[k][2], (r, user) -> {
                JsonObject result = new JsonObject();
                result.addProperty(NAMES[kind][3], needList(s, user, kind, null).size());
                return StandInServer.ok(result);
            });
        }
        s.userRoute("rwtx", (r, user) -> {
            JsonObject result = new JsonObject();
            for (int k = 0; k < KINDS.length; k++) {
                result.addProperty(SHORT[k], needList(s, user, k, null).size());
            }
            return StandInServer.ok(result);
        });
        s.userRoute("rwtj", (r, user) -> {
            JsonObject result = new JsonObject();
            for (int k = 0; k < KINDS.length; k++) {
                int count = 0;
                for (JsonObject record : rows(s, "records")) {
                    String day = StandInServer.str(record, "recordTime");
                    if (KINDS[k].equals(StandInServer.str(record, "kind")) && StandInServer.str(user, "id").equals(StandInServer.str(record, "createdBy"))
                            && (r.param("startTime").isEmpty() || day.compareTo(r.param("startTime")) >= 0)
                            && (r.param("endTime").isEmpty() || day.compareTo(r.param("endTime")) <= 0)) {
                        count++;
                    }
                }
                result.addProperty(SHORT[k], count);
            }
            return StandInServer.ok(result);
        });
        s.userRoute("getUserAdm", (r, user) -> {
            JsonObject result = new JsonObject();
            JsonArray names = new JsonArray();
            JsonArray values = new JsonArray();
            for (JsonElement id : user.getAsJsonArray("jurisdiction")) {
                names.add(StandInServer.str(s.find("areas", "id", id.getAsString()), "name"));
                values.add(id.getAsString());
            }
            result.add("name", names);
            result.add("value", values);
            return StandInServer.ok(result);
        });
        s.userRoute("getSsAdForProvince", (r, user) -> StandInServer.ok(areas(s, "0")));
        s.userRoute("getSubAdByParentId", (r, user) -> StandInServer.ok(areas(s, r.param("id"))));
        s.userRoute("midwiferyCheckRecordDuplicate", (r, user) -> {
            String lastConception = "";
            for (JsonObject record : rows(s, "records")) {
                if ("conception".equals(StandInServer.str(record, "kind")) && r.param("cattleId").equals(StandInServer.str(record, "cattleId"))
                        && StandInServer.str(record, "recordTime").compareTo(lastConception) > 0) {
                    lastConception = StandInServer.str(record, "recordTime");
                }
            }
            boolean duplicate = false;
            for (JsonObject record : rows(s, "records")) {
                duplicate |= "midwifery".equals(StandInServer.str(record, "kind")) && r.param("cattleId").equals(StandInServer.str(record, "cattleId"))
                        && StandInServer.str(record, "recordTime").compareTo(lastConception) >= 0;
            }
            JsonObject result = new JsonObject();
            result.addProperty("recordDuplicate", duplicate);
            return StandInServer.ok(result);
        });
        s.userRoute("nodeCollectionTaskSectionByCattleId", (r, user) -> {
            JsonObject cattle = s.find("cattle", "id", r.param("cattleId"));
            if (cattle == null) {
                return StandInServer.refuse("没有这头牛");
            }
            JsonObject result = new JsonObject();
            result.addProperty("currentSection", currentSection(cattle));
            result.addProperty("lastSection", lastSection(s, cattle));
            return StandInServer.ok(result);
        });
    }

    static List<JsonObject> rows(StandInServer s, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : s.table(table)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** Areas whose parent is this code ("0": the provinces), as {id, code, name}. */
    static JsonArray areas(StandInServer s, String parentCode) {
        JsonArray list = new JsonArray();
        for (JsonObject area : rows(s, "areas")) {
            if (parentCode.equals(StandInServer.str(area, "parentCode"))) {
                JsonObject item = new JsonObject();
                item.add("id", area.get("id"));
                item.add("code", area.get("code"));
                item.add("name", area.get("name"));
                list.add(item);
            }
        }
        return list;
    }

    static JsonObject base(StandInServer s, JsonObject cattle) {
        return s.find("bases", "id", StandInServer.str(cattle, "baseId"));
    }

    static JsonObject enterprise(StandInServer s, JsonObject cattle) {
        return s.find("enterprises", "id", StandInServer.str(base(s, cattle), "enterpriseId"));
    }

    /** True when the areas lie within the user's jurisdiction. */
    static boolean inScope(JsonObject user, JsonArray areas) {
        JsonArray jurisdiction = user.getAsJsonArray("jurisdiction");
        if (jurisdiction == null) {
            return false;
        }
        for (int i = 0; i < jurisdiction.size(); i++) {
            if (i >= areas.size() || !jurisdiction.get(i).getAsString().equals(areas.get(i).getAsString())) {
                return false;
            }
        }
        return true;
    }

    private static final String[] AREA_FIELDS = {"provinceCode", "cityCode", "countyCode", "townsCode", "villageCode"};

    /** The list filters: serial number, enterprise name and tel (contained), and the five area ids. */
    static boolean matches(StandInServer.Request r, JsonObject enterprise, JsonObject cattle) {
        if (!StandInServer.str(cattle, "serialNumber").contains(r.param("cattleNumber"))
                || !StandInServer.str(enterprise, "name").contains(r.param("enterpriseName"))
                || !StandInServer.str(enterprise, "tel").contains(r.param("enterpriseTel"))) {
            return false;
        }
        return matchesAreas(r, enterprise.getAsJsonArray("areas"));
    }

    static boolean matchesAreas(StandInServer.Request r, JsonArray areas) {
        for (int i = 0; i < AREA_FIELDS.length; i++) {
            String code = r.param(AREA_FIELDS[i]);
            if (!code.isEmpty() && (i >= areas.size() || !code.equals(areas.get(i).getAsString()))) {
                return false;
            }
        }
        return true;
    }

    /** Ten a page; a pageNo of 1 or less is the first page, one past the end an empty list. */
    static JsonArray page(List<JsonObject> rows, String pageNo) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(pageNo));
        } catch (NumberFormatException e) {
            // the first page
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < rows.size() && i < page * 10; i++) {
            list.add(rows.get(i));
        }
        return list;
    }

    /** The URL of the cattle's photo: front, else label. */
    static String icon(StandInServer s, JsonObject cattle) {
        String photo = StandInServer.str(cattle, "positiveImg").isEmpty() ? StandInServer.str(cattle, "labelImg") : StandInServer.str(cattle, "positiveImg");
        return photo.isEmpty() ? "" : s.fileUrl(photo);
    }

    /** A row of a list: the cattle, its enterprise's name and tel, and its photo. */
    private static JsonObject row(StandInServer s, String id, JsonObject cattle) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("cattleId", StandInServer.str(cattle, "id"));
        row.addProperty("serialNumber", StandInServer.str(cattle, "serialNumber"));
        row.addProperty("enterpriseName", StandInServer.str(enterprise(s, cattle), "name"));
        row.addProperty("tel", StandInServer.str(enterprise(s, cattle), "tel"));
        row.addProperty("icon", icon(s, cattle));
        return row;
    }

    /** Open tasks of the kind whose window has started, in scope, filtered (request null: unfiltered). */
    static List<JsonObject> needList(StandInServer s, JsonObject user, int kind, StandInServer.Request r) {
        String today = LocalDate.now().toString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject task : rows(s, "tasks")) {
            JsonObject cattle = s.find("cattle", "id", StandInServer.str(task, "cattleId"));
            if (!KINDS[kind].equals(StandInServer.str(task, "kind")) || task.get("closed").getAsBoolean() || cattle == null
                    || StandInServer.str(task, "windowStart").compareTo(today) > 0
                    || !inScope(user, enterprise(s, cattle).getAsJsonArray("areas"))
                    || (r != null && !matches(r, enterprise(s, cattle), cattle))) {
                continue;
            }
            JsonObject row = row(s, StandInServer.str(task, "id"), cattle);
            row.addProperty(NAMES[kind][5], StandInServer.str(task, "anchor"));
            row.addProperty("taskStatus", today.compareTo(StandInServer.str(task, "windowEnd")) > 0 ? "已超时" : NAMES[kind][4]);
            list.add(row);
        }
        return list;
    }

    /** Records of the kind, in scope, filtered, newest first. */
    static List<JsonObject> doneList(StandInServer s, JsonObject user, int kind, StandInServer.Request r) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : rows(s, "records")) {
            JsonObject cattle = s.find("cattle", "id", StandInServer.str(record, "cattleId"));
            if (KINDS[kind].equals(StandInServer.str(record, "kind")) && cattle != null
                    && inScope(user, enterprise(s, cattle).getAsJsonArray("areas")) && matches(r, enterprise(s, cattle), cattle)) {
                records.add(record);
            }
        }
        records.sort(Comparator.comparing((JsonObject record) -> StandInServer.str(record, "recordTime")).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : records) {
            JsonObject cattle = s.find("cattle", "id", StandInServer.str(record, "cattleId"));
            JsonObject row = row(s, StandInServer.str(record, "id"), cattle);
            row.addProperty(NAMES[kind][6], "node".equals(KINDS[kind]) ? StandInServer.str(cattle, "birthday") : StandInServer.str(record, "recordTime"));
            row.addProperty("status", StandInServer.str(cattle, "status"));
            list.add(row);
        }
        return list;
    }

    /** The section whose window holds today, from the calf's birth date; "" when none does. */
    static String currentSection(JsonObject cattle) {
        String birthday = StandInServer.str(cattle, "birthday");
        if (birthday.isEmpty()) {
            return "";
        }
        long age = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(birthday), LocalDate.now());
        for (int i = 0; i < SECTION_AGES.length; i++) {
            if (age >= SECTION_AGES[i] - SECTION_SLACK && age <= SECTION_AGES[i] + SECTION_SLACK) {
                return String.valueOf(i + 1);
            }
        }
        return "";
    }

    /** The highest section recorded for the calf; "" before the first. */
    static String lastSection(StandInServer s, JsonObject cattle) {
        String last = "";
        for (JsonObject record : rows(s, "records")) {
            if ("node".equals(StandInServer.str(record, "kind")) && StandInServer.str(cattle, "id").equals(StandInServer.str(record, "cattleId"))
                    && StandInServer.str(record, "section").compareTo(last) > 0) {
                last = StandInServer.str(record, "section");
            }
        }
        return last;
    }
}
