/*
 * register binds each account endpoint name to a handler on the given StandInServer, and routes
 * added with userRoute also get the calling user's row. Users are looked up in the server's users
 * table by username, then tel, then idcard, and the handlers write to the rows find returns. A
 * login moves loginTime into lastLoginTime, stamps the current time and returns a new token with
 * the user's role rows; modify writes the new password into pwdMd5 as sent. SMS codes go through
 * sendSms and checkSms under the purpose "login" or "reset" and the phone number.
 */
package com.example.fangai.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server's account endpoints: login by password or SMS code, the SMS codes,
 * password reset by phone or ID card, ID-card recognition, advertisements and file uploads.
 */
class AccountApi {
    private static final Pattern ID_NUMBER = Pattern.compile("\\d{17}[\\dXx]");

    static void register(StandInServer s) {
        s.route("login", r -> login(s, r));
        s.route("sendLoginMobileMsg", r -> sms(s, "login", r.param("tel")));
        s.route("sendForgetPasswordMobileMsg", r -> sms(s, "reset", r.param("tel")));
        s.route("modify", r -> modify(s, r));
        s.route("discernIdcard", r -> {
            Matcher m = ID_NUMBER.matcher(r.parts.isEmpty() ? "" : new String(r.parts.get(0).bytes, StandardCharsets.ISO_8859_1));
            return m.find() ? StandInServer.ok(m.group()) : StandInServer.refuse("身份证识别失败");
        });
        s.userRoute("getAdvertisingList", (r, user) -> advertisements(s));
        s.userRoute("userCenter", (r, user) -> {
            JsonObject result = new JsonObject();
            for (String field : new String[]{"name", "photo", "lastLoginTime", "typeIsOrg", "typeIsBreed"}) {
                result.add(field, user.get(field));
            }
            return StandInServer.ok(result);
        });
        s.route("appUpload", r -> {
            if (r.parts.isEmpty()) {
                return StandInServer.refuse("没有文件");
            }
            JsonObject reply = StandInServer.ok(null);
            reply.addProperty("fileName", s.store(r.parts.get(0)));
            return reply;
        });
        s.route("appFilesUpload", r -> {
            JsonArray files = new JsonArray();
            for (StandInServer.Part part : r.parts) {
                JsonObject file = new JsonObject();
                file.addProperty("fileCode", part.filename);
                file.addProperty("fileName", s.store(part));
                files.add(file);
            }
            return files.size() == 0 ? StandInServer.refuse("没有文件") : StandInServer.ok(files);
        });
    }

    private static JsonObject user(StandInServer s, String account) {
        for (String field : new String[]{"username", "tel", "idcard"}) {
            JsonObject user = s.find("users", field, account);
            if (user != null) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject login(StandInServer s, StandInServer.Request r) {
        JsonObject user = user(s, r.param("account"));
        if ("2".equals(r.param("type"))) {
            if (user == null || !s.checkSms("login", r.param("account"), r.param("vcode"))) {
                return StandInServer.refuse("验证码错误");
            }
        } else if (user == null || !StandInServer.str(user, "pwdMd5").equalsIgnoreCase(r.param("password"))) {
            return StandInServer.refuse("账号或密码错误");
        }
        if (user.has("platformOnly") && user.get("platformOnly").getAsBoolean()) {
            return StandInServer.reply(4, "请完善用户信息", null);
        }
        user.addProperty("lastLoginTime", StandInServer.str(user, "loginTime"));
        user.addProperty("loginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject result = new JsonObject();
        result.addProperty("token", s.newToken(user));
        JsonArray roles = new JsonArray();
        for (JsonElement sign : user.getAsJsonArray("roles")) {
            roles.add(s.find("roles", "roleSign", sign.getAsString()));
        }
        result.add("roles", roles);
        return StandInServer.ok(result);
    }

    private static JsonObject sms(StandInServer s, String purpose, String tel) {
        if (s.find("users", "tel", tel) == null) {
            return StandInServer.refuse("该手机号未注册");
        }
        s.sendSms(purpose, tel);
        return StandInServer.ok(null);
    }

    private static JsonObject modify(StandInServer s, StandInServer.Request r) {
        JsonObject user;
        if ("2".equals(r.param("type"))) {
            user = s.find("users", "idcard", r.param("idcard"));
            if (user == null) {
                return StandInServer.refuse("身份证号未注册");
            }
        } else {
            user = s.find("users", "tel", r.param("tel"));
            if (user == null || !s.checkSms("reset", r.param("tel"), r.param("vcode"))) {
                return StandInServer.refuse("验证码错误");
            }
        }
        if (r.param("newPassword").isEmpty() || !r.param("newPassword").equals(r.param("repeatPassword"))) {
            return StandInServer.refuse("两次输入的密码不一致");
        }
        user.addProperty("pwdMd5", r.param("newPassword"));
        return StandInServer.ok(null);
    }

    /** The approved ads by space (5 index, 6 work, 7 me): index banner, and each tab's popups; pictures as URLs. */
    private static JsonObject advertisements(StandInServer s) {
        JsonObject result = new JsonObject();
        String[][] groups = {{"indexList", "5", "0"}, {"indexDialogList", "5", "1"}, {"workDialogList", "6", "1"}, {"meDialogList", "7", "1"}};
        for (String[] group : groups) {
            JsonArray list = new JsonArray();
            for (JsonElement ad : s.table("ads")) {
                JsonObject a = ad.getAsJsonObject();
                if ("1".equals(StandInServer.str(a, "auditStatus")) && group[1].equals(StandInServer.str(a, "advertisingSpace"))
                        && group[2].equals(StandInServer.str(a, "isPopup"))) {
                    JsonObject item = a.deepCopy();
                    item.addProperty("img", s.fileUrl(StandInServer.str(a, "img")));
                    List<String> files = new ArrayList<>();
                    for (String file : StandInServer.str(a, "files").split(",")) {
                        files.add(s.fileUrl(file));
                    }
                    item.addProperty("files", String.join(",", files));
                    list.add(item);
                }
            }
            result.add(group[0], list);
        }
        return StandInServer.ok(result);
    }
}
