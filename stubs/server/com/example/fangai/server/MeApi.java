package com.example.fangai.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's Me tab's endpoints: personal-data audits, feedback and the app version.
 */
class MeApi {
    static void register(StandInServer s) {
        // The installation packages, stored once as uploaded files: package name -> stored name.
        Map<String, String> packages = new HashMap<>();
        s.userRoute("getLastUbAuditRecord", (r, user) -> {
            JsonObject last = null;
            for (JsonObject audit : RecordsApi.rows(s, "audits")) {
                if (StandInServer.str(user, "id").equals(StandInServer.str(audit, "userId"))
                        && (last == null || StandInServer.str(audit, "createTime").compareTo(StandInServer.str(last, "createTime")) >= 0)) {
                    last = audit;
                }
            }
            if (last == null) {
                return StandInServer.ok(null);
            }
            JsonObject result = new JsonObject();
            for (String field : new String[]{"id", "auditStatus", "isRead"}) {
                result.add(field, last.get(field));
            }
            return StandInServer.ok(result);
        });
        s.userRoute("getFeedbackDataList", (r, user) -> {
            List<JsonObject> mine = RecordsApi.rows(s, "feedback");
            mine.removeIf(f -> !StandInServer.str(user, "id").equals(StandInServer.str(f, "userId"))
                    || !StandInServer.str(f, "title").contains(r.param("title")));
            mine.sort(Comparator.comparingLong((JsonObject f) -> Long.parseLong(StandInServer.str(f, "createTime"))).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject f : mine) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "title", "createTime"}) {
                    row.add(field, f.get(field));
                }
                list.add(row);
            }
            return StandInServer.ok(list);
        });
        s.route("appVersion", r -> {
            JsonObject newest = null;
            for (JsonObject v : RecordsApi.rows(s, "appVersions")) {
                if (r.param("deviceOS").equals(StandInServer.str(v, "deviceOS"))
                        && (newest == null || versionCode(v) > versionCode(newest))) {
                    newest = v;
                }
            }
            if (newest == null) {
                return StandInServer.refuse("暂无版本信息");
            }
            JsonObject result = new JsonObject();
            for (String field : new String[]{"versionCode", "versionName", "versionDesc"}) {
                result.add(field, newest.get(field));
            }
            String name = StandInServer.str(newest, "downloadUrl");
            if (!name.isEmpty() && !name.startsWith("http")) {
                String stored = packages.computeIfAbsent(name, n -> s.store(new StandInServer.Part("file", n,
                        ("stand-in installation package " + n).getBytes(StandardCharsets.UTF_8))));
                name = s.fileUrl(stored);
            }
            result.addProperty("downloadUrl", name);
            return StandInServer.ok(result);
        });
    }

    private static int versionCode(JsonObject version) {
        try {
            return Integer.parseInt(StandInServer.str(version, "versionCode"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
