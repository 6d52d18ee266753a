/*
 * Part of the stand-in API server (see StubServer): sign-up, sign-in (password or SMS code),
 * password reset and sign-out (appBaseUser/*). Passwords are kept and compared as the app sends
 * them (Des3Util.encode); the seed users (people.json) are stored so too.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;

class Accounts {
    static void register(StubServer s) {
        Store db = s.store;
        s.route("appBaseUser/sendSmsCode", c -> {
            db.sendSms(phone(c));
            return null;
        });
        s.route("appBaseUser/userRegisterSendCode", c -> {
            if (user(db, c.str("phone")) != null) {
                throw new StubServer.ApiError(500, "该手机号已注册");
            }
            db.sendSms(phone(c));
            return null;
        });
        s.route("appBaseUser/userRegister", c -> {
            String phone = phone(c);
            if (user(db, phone) != null) {
                throw new StubServer.ApiError(500, "该手机号已注册");
            }
            if (c.str("password").isEmpty()) {
                throw new StubServer.ApiError(500, "请输入密码");
            }
            String invitees = c.str("inviteesCode");
            if (!invitees.isEmpty() && db.find("users", u -> invitees.equals(u.get("inviteesCode").getAsString())) == null) {
                throw new StubServer.ApiError(500, "邀请码不存在");
            }
            checkSms(db, phone, c.str("validateCode"));
            JsonObject u = new JsonObject();
            u.addProperty("phone", phone);
            u.addProperty("password", c.str("password"));
            u.addProperty("userName", "用户" + phone.substring(phone.length() - 4));
            u.addProperty("img", "");
            u.addProperty("parentInviteesCode", invitees);
            u.addProperty("addTime", System.currentTimeMillis());
            db.insert("users", u);
            int id = u.get("id").getAsInt();
            u.addProperty("userId", id);
            u.addProperty("imUsername", "im" + id);
            u.addProperty("inviteesCode", Integer.toString(id * 7 + 100000, 36).toUpperCase());
            return null;
        });
        s.route("appBaseUser/login", c -> {
            JsonObject u = user(db, c.str("phone"));
            if (u == null || !u.get("password").getAsString().equals(c.str("password"))) {
                throw new StubServer.ApiError(500, "手机号或密码错误");
            }
            return signIn(c, u);
        });
        s.route("appBaseUser/codeLogin", c -> {
            JsonObject u = user(db, c.str("phone"));
            if (u == null) {
                throw new StubServer.ApiError(500, "该手机号未注册");
            }
            checkSms(db, c.str("phone"), c.str("code"));
            return signIn(c, u);
        });
        s.route("appBaseUser/forgetPassword", c -> {
            JsonObject u = user(db, c.str("phone"));
            if (u == null) {
                throw new StubServer.ApiError(500, "该手机号未注册");
            }
            checkSms(db, c.str("phone"), c.str("validateCode"));
            u.addProperty("password", c.str("password"));
            return null;
        });
        s.route("appBaseUser/userQuit", c -> {
            c.signOut();
            return null;
        });
    }

    static JsonObject user(Store db, String phone) {
        return db.find("users", u -> phone.equals(u.get("phone").getAsString()));
    }

    private static String phone(StubServer.Call c) throws StubServer.ApiError {
        String phone = c.str("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.ApiError(500, "请输入正确的手机号");
        }
        return phone;
    }

    private static void checkSms(Store db, String phone, String code) throws StubServer.ApiError {
        if (!db.checkSms(phone, code)) {
            throw new StubServer.ApiError(500, "验证码错误");
        }
        db.smsCodes.remove(phone);
    }

    private static JsonObject signIn(StubServer.Call c, JsonObject u) {
        c.signIn(u);
        JsonObject out = u.deepCopy();
        out.remove("password");
        out.addProperty("token", UUID.randomUUID().toString());
        return out;
    }
}
