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
 * Also what the feedback page saves, and two back-office actions (_debug/): deciding an audit and
 * publishing an app version.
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
        s.userRoute("feedback/save", (r, user) -> {
            if (r.param("title").isEmpty()) {
                return StandInServer.refuse("请输入标题");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", "f" + System.nanoTime());
            f.addProperty("userId", StandInServer.str(user, "id"));
            f.addProperty("title", r.param("title"));
            f.addProperty("content", r.param("content"));
            f.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            s.table("feedback").add(f);
            return StandInServer.ok(null);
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
        // Back office: an audit is decided (1 passed, 2 refused) and becomes unread.
        s.route("_debug/audit/decide", r -> {
            JsonObject audit = s.find("audits", "id", r.param("id"));
            if (audit == null) {
                return StandInServer.refuse("没有这条审核");
            }
            audit.addProperty("auditStatus", r.param("auditStatus"));
            audit.addProperty("isRead", "0");
            return StandInServer.ok(null);
        });
        // Back office: the versions of a device OS become the one given, or none without a versionCode.
        s.route("_debug/appVersion", r -> {
            JsonArray kept = new JsonArray();
            for (JsonObject v : RecordsApi.rows(s, "appVersions")) {
                if (!r.param("deviceOS").equals(StandInServer.str(v, "deviceOS"))) {
                    kept.add(v);
                }
            }
            if (!r.param("versionCode").isEmpty()) {
                JsonObject v = new JsonObject();
                for (String field : new String[]{"deviceOS", "versionCode", "versionName", "versionDesc", "downloadUrl"}) {
                    v.addProperty(field, r.param(field));
                }
                kept.add(v);
            }
            s.data.add("appVersions", kept);
            return StandInServer.ok(null);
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
