package com.example.fangai.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in server's endpoints that the web pages' bridge dialogs use: frozen semen, breeds, service stations and record organisations;
 * and the plain pages that stand in for the backend's own web pages.
 */
class WebApi {
    /** Per detail page: the table its id names and, for records, their kind. */
    private static final String[][] DETAILS = {
            {"conceptionDetailPage", "records", "conception"}, {"pregnancyExaminationDetailPage", "records", "pregnancy"},
            {"midwiferyDetailPage", "records", "midwifery"}, {"nodeCollectionTaskDetailPage", "records", "node"},
            {"cattleDetailPage", "cattle", null}, {"feedbackDetailPage", "feedback", null}};

    /**
     * The page of this name, as a plain HTML page: its name, the query parameters it was given and,
     * on a detail page, the fields of the record that its id names. No form logic: the pages' own UI can't be had here.
     */
    static String page(StandInServer s, String name, Map<String, String> params) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(name)).append("</title></head><body><h1>").append(escape(name)).append("</h1>");
        fields(html, new TreeMap<>(params));
        for (String[] detail : DETAILS) {
            JsonObject record = detail[0].equals(name) ? s.find(detail[1], "id", params.get("id")) : null;
            if (record != null && (detail[2] == null || detail[2].equals(StandInServer.str(record, "kind")))) {
                Map<String, String> values = new TreeMap<>();
                for (String field : record.keySet()) {
                    values.put(field, StandInServer.str(record, field));
                }
                fields(html.append("<h2>").append(escape(params.get("id"))).append("</h2>"), values);
            }
        }
        return html.append("</body></html>").toString();
    }

    private static void fields(StringBuilder html, Map<String, String> values) {
        html.append("<dl>");
        for (Map.Entry<String, String> value : values.entrySet()) {
            html.append("<dt>").append(escape(value.getKey())).append("</dt><dd>").append(escape(value.getValue())).append("</dd>");
        }
        html.append("</dl>");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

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
