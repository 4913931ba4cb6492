package com.example.fangai.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in server's Index and Work tabs' endpoints: ad plays and the study lists.
 */
class IndexApi {
    static void register(StandInServer s) {
        s.userRoute("addAdvertisingPlayerTime", (r, user) -> {
            JsonObject ad = s.find("ads", "id", r.param("id"));
            if (ad == null) {
                return StandInServer.refuse("没有这条广告");
            }
            ad.addProperty("playTime", ad.get("playTime").getAsInt() + 1);
            return StandInServer.ok(null);
        });
        s.route("distanceLearningDataList", r -> {
            JsonObject reply = StandInServer.ok(null);
            reply.add("data", learning(s, r));
            return reply;
        });
    }

    /**
     * The study items of the channel in "from" (云繁改 or 政策宣传), newest first, page pageNo of
     * pageSize items (10 when absent); "tel" holds the token, which is not needed.
     */
    private static JsonArray learning(StandInServer s, StandInServer.Request r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : RecordsApi.rows(s, "learning")) {
            if (r.param("from").equals(StandInServer.str(item, "channel"))) {
                items.add(item);
            }
        }
        items.sort(Comparator.comparing((JsonObject item) -> StandInServer.str(item, "createTime")).reversed()
                .thenComparing(item -> StandInServer.str(item, "id")));
        int page = number(r.param("pageNo"), 1);
        int size = number(r.param("pageSize"), 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < items.size() && i < page * size; i++) {
            JsonObject item = items.get(i);
            JsonObject row = new JsonObject();
            for (String field : new String[]{"title", "type", "createTime", "url"}) {
                row.addProperty(field, StandInServer.str(item, field));
            }
            String img = StandInServer.str(item, "img");
            row.addProperty("img", img.isEmpty() || img.startsWith("http") ? img : s.baseUrl() + img);
            list.add(row);
        }
        return list;
    }

    /** The number in the text, at least 1; the default when it is none. */
    private static int number(String text, int def) {
        try {
            return Math.max(1, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
