/*
 * register binds the cattle registry endpoints to handlers on the given StandInServer, each run
 * with the calling user's row. Enterprises carry an areas array of area ids, and
 * RecordsApi.inScope on that array gates the enterprise, base and cattle endpoints. Bases point to
 * an enterprise by enterpriseId and cattle to a base by baseId, which bases and cattle follow with
 * a linear scan of RecordsApi.rows. The enterprise and base lists are paged by RecordsApi.page on
 * pageNo, while cattleList returns every match. Area lookups walk parent codes down from the root
 * "0": getAdministrativeDivisionListByName matches each level's name among the children of the
 * area found one level up. updateBasePointInfo accepts the five area ids only when each one's
 * parentCode is the previous one's code, and stores them on the base with coordinates that parse
 * as numbers.
 */
package com.example.fangai.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's cattle registry's endpoints: enterprises, bases, cattle, administrative divisions and base points.
 * Lists hold what lies in the user's jurisdiction; counts and completeness are computed from the data.
 */
class CattleApi {
    private static final String[] AREA_FIELDS = {"provinceCode", "cityCode", "countyCode", "townsCode", "villageCode"};
    private static final String[] AREA_NAMES = {"provinceName", "cityName", "countyName", "townsName", "villageName"};
    private static final String[] AREA_KEYS = {"province", "city", "county", "towns", "village"};

    static void register(StandInServer s) {
        s.userRoute("cattleEnterpriseList", (r, user) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject enterprise : RecordsApi.rows(s, "enterprises")) {
                JsonArray areas = enterprise.getAsJsonArray("areas");
                if (!RecordsApi.inScope(user, areas) || !RecordsApi.matchesAreas(r, areas)
                        || !(StandInServer.str(enterprise, "name").contains(r.param("keyword")) || StandInServer.str(enterprise, "tel").contains(r.param("keyword")))) {
                    continue;
                }
                StringBuilder area = new StringBuilder();
                for (JsonElement id : areas) {
                    area.append(StandInServer.str(s.find("areas", "id", id.getAsString()), "name"));
                }
                JsonObject row = new JsonObject();
                row.addProperty("enterpriseId", StandInServer.str(enterprise, "id"));
                row.addProperty("enterpriseName", StandInServer.str(enterprise, "name"));
                row.addProperty("area", area.toString());
                row.addProperty("baseNum", String.valueOf(bases(s, StandInServer.str(enterprise, "id")).size()));
                row.addProperty("tel", StandInServer.str(enterprise, "tel"));
                list.add(row);
            }
            return StandInServer.ok(RecordsApi.page(list, r.param("pageNo")));
        });
        s.userRoute("cattleBaseList", (r, user) -> {
            List<JsonObject> list = new ArrayList<>();
            JsonObject enterprise = s.find("enterprises", "id", r.param("enterpriseId"));
            if (enterprise != null && RecordsApi.inScope(user, enterprise.getAsJsonArray("areas"))) {
                for (JsonObject base : bases(s, r.param("enterpriseId"))) {
                    if (!StandInServer.str(base, "name").contains(r.param("keyword")) && !StandInServer.str(base, "tel").contains(r.param("keyword"))) {
                        continue;
                    }
                    int live = 0;
                    for (JsonObject cattle : cattle(s, StandInServer.str(base, "id"))) {
                        live += "死亡".equals(StandInServer.str(cattle, "status")) ? 0 : 1;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("baseId", StandInServer.str(base, "id"));
                    row.addProperty("baseName", StandInServer.str(base, "name"));
                    row.addProperty("tel", StandInServer.str(base, "tel"));
                    row.addProperty("cattleNum", String.valueOf(live));
                    row.addProperty("longitude", StandInServer.str(base, "longitude"));
                    row.addProperty("latitude", StandInServer.str(base, "latitude"));
                    JsonArray areas = base.getAsJsonArray("areas");
                    for (int i = 0; i < AREA_KEYS.length; i++) {
                        row.add(AREA_KEYS[i], areas != null && i < areas.size() ? area(s.find("areas", "id", areas.get(i).getAsString())) : JsonNull.INSTANCE);
                    }
                    list.add(row);
                }
            }
            return StandInServer.ok(RecordsApi.page(list, r.param("pageNo")));
        });
        // The whole list of the base: the app pages it itself.
        s.userRoute("cattleList", (r, user) -> {
            JsonArray list = new JsonArray();
            JsonObject base = s.find("bases", "id", r.param("baseId"));
            JsonObject enterprise = base == null ? null : s.find("enterprises", "id", StandInServer.str(base, "enterpriseId"));
            if (enterprise != null && RecordsApi.inScope(user, enterprise.getAsJsonArray("areas"))) {
                for (JsonObject cattle : cattle(s, r.param("baseId"))) {
                    if (!StandInServer.str(cattle, "serialNumber").contains(r.param("keyword"))) {
                        continue;
                    }
                    String birthday = StandInServer.str(cattle, "birthday");
                    JsonObject row = new JsonObject();
                    row.addProperty("id", StandInServer.str(cattle, "id"));
                    row.addProperty("serialNumber", StandInServer.str(cattle, "serialNumber"));
                    row.addProperty("tel", StandInServer.str(enterprise, "tel"));
                    row.addProperty("enterpriseName", StandInServer.str(enterprise, "name"));
                    row.addProperty("birthday", birthday.isEmpty() ? ""
                            : String.valueOf(LocalDate.parse(birthday).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
                    row.addProperty("calfSex", StandInServer.str(cattle, "calfSex"));
                    row.addProperty("icon", RecordsApi.icon(s, cattle));
                    row.addProperty("completeState", StandInServer.str(cattle, "calfSex").isEmpty() || birthday.isEmpty()
                            || StandInServer.str(cattle, "varieties").isEmpty() ? "待完善" : "");
                    list.add(row);
                }
            }
            return StandInServer.ok(list);
        });
        s.userRoute("getAdministrativeDivisionList", (r, user) -> {
            JsonArray list = new JsonArray();
            for (JsonElement area : RecordsApi.areas(s, r.param("parentCode"))) {
                JsonObject row = s.find("areas", "id", StandInServer.str(area.getAsJsonObject(), "id"));
                if (r.param("level").isEmpty() || r.param("level").equals(StandInServer.str(row, "level"))) {
                    list.add(area);
                }
            }
            return StandInServer.ok(list);
        });
        // Level by level under the level above: the exact name, else a name that holds it or that it holds.
        s.userRoute("getAdministrativeDivisionListByName", (r, user) -> {
            JsonObject result = new JsonObject();
            String parent = "0";
            for (int i = 0; i < AREA_NAMES.length; i++) {
                JsonObject found = null;
                String name = r.param(AREA_NAMES[i]);
                if (parent != null && !name.isEmpty()) {
                    JsonArray children = RecordsApi.areas(s, parent);
                    for (JsonElement area : children) {
                        if (found == null && name.equals(StandInServer.str(area.getAsJsonObject(), "name"))) {
                            found = area.getAsJsonObject();
                        }
                    }
                    for (JsonElement area : children) {
                        String areaName = StandInServer.str(area.getAsJsonObject(), "name");
                        if (found == null && (areaName.contains(name) || name.contains(areaName))) {
                            found = area.getAsJsonObject();
                        }
                    }
                }
                result.add(AREA_KEYS[i], found == null ? JsonNull.INSTANCE : found);
                parent = found == null ? null : StandInServer.str(found, "code");
            }
            return StandInServer.ok(result);
        });
        s.userRoute("updateBasePointInfo", (r, user) -> {
            JsonObject base = s.find("bases", "id", r.param("id"));
            JsonObject enterprise = base == null ? null : s.find("enterprises", "id", StandInServer.str(base, "enterpriseId"));
            if (enterprise == null || !RecordsApi.inScope(user, enterprise.getAsJsonArray("areas"))) {
                return StandInServer.refuse("没有这个基地");
            }
            JsonArray areas = new JsonArray();
            String parent = "0";
            for (String field : AREA_FIELDS) {
                JsonObject area = s.find("areas", "id", r.param(field));
                if (area == null || !parent.equals(StandInServer.str(area, "parentCode"))) {
                    return StandInServer.refuse("行政区划不正确");
                }
                areas.add(StandInServer.str(area, "id"));
                parent = StandInServer.str(area, "code");
            }
            try {
                Double.parseDouble(r.param("longitude"));
                Double.parseDouble(r.param("latitude"));
            } catch (NumberFormatException e) {
                return StandInServer.refuse("点位不正确");
            }
            base.add("areas", areas);
            base.addProperty("longitude", r.param("longitude"));
            base.addProperty("latitude", r.param("latitude"));
            return StandInServer.ok(new JsonObject());
        });
    }

    static List<JsonObject> bases(StandInServer s, String enterpriseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject base : RecordsApi.rows(s, "bases")) {
            if (enterpriseId.equals(StandInServer.str(base, "enterpriseId"))) {
                list.add(base);
            }
        }
        return list;
    }

    static List<JsonObject> cattle(StandInServer s, String baseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cattle : RecordsApi.rows(s, "cattle")) {
            if (baseId.equals(StandInServer.str(cattle, "baseId"))) {
                list.add(cattle);
            }
        }
        return list;
    }

    /** An area row as the app's AreaData {id, code, name}. */
    private static JsonElement area(JsonObject row) {
        if (row == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject area = new JsonObject();
        area.add("id", row.get("id"));
        area.add("code", row.get("code"));
        area.add("name", row.get("name"));
        return area;
    }
}
