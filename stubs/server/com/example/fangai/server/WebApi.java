package com.example.fangai.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's endpoints that the web pages' bridge dialogs use: frozen semen, breeds, service stations and record organisations.
 */
class WebApi {
    static void register(StandInServer s) {
        // Frozen-semen lots whose bull number contains the input and, when a day is given, made on that day.
        s.userRoute("getFindedFrozenSperm", (r, user) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject lot : RecordsApi.rows(s, "frozenSperm")) {
                String day = StandInServer.str(lot, "collectionDate");
                if (StandInServer.str(lot, "cattleRegistNum").contains(r.param("cattleRegistNum"))
                        && (r.param("collectionDate").isEmpty() || r.param("collectionDate").equals(day))) {
                    JsonObject row = new JsonObject();
                    row.add("id", lot.get("id"));
                    row.add("cattleRegistNum", lot.get("cattleRegistNum"));
                    row.addProperty("collectionDate", String.valueOf(LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
                    row.add("serialNumber", lot.get("serialNumber"));
                    list.add(row);
                }
            }
            return StandInServer.ok(list);
        });
        // The breed of a bull by its registration number.
        s.userRoute("getCattleVarieties", (r, user) -> {
            JsonObject bull = s.find("bulls", "cattleRegistNum", r.param("cattleRegistNum"));
            if (bull == null) {
                return StandInServer.refuse("未找到该种公牛");
            }
            JsonObject result = new JsonObject();
            result.add("varieties", bull.get("varieties"));
            result.add("codeName", bull.get("codeName"));
            return StandInServer.ok(result);
        });
        // Service stations whose name contains the input, ten a page.
        s.userRoute("getServiceStationList", (r, user) -> StandInServer.ok(RecordsApi.page(named(s, "serviceStations", "name", r.param("name")), r.param("pageNo"))));
        // Record organisations whose name contains the input, ten a page; no token needed.
        s.route("getPlaceOrgList", r -> StandInServer.ok(RecordsApi.page(named(s, "recordOrgs", "enterpriseName", r.param("name")), r.param("pageNo"))));
    }

    /** The rows of the table whose name field contains the text, as {id, name field}. */
    private static List<JsonObject> named(StandInServer s, String table, String field, String text) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : RecordsApi.rows(s, table)) {
            if (StandInServer.str(row, field).contains(text)) {
                JsonObject item = new JsonObject();
                item.add("id", row.get("id"));
                item.add(field, row.get(field));
                list.add(item);
            }
        }
        return list;
    }
}
