// Stand-in for the server's Login endpoints: password, SMS-code and WeChat login, registration,
// password reset, logout and WeChat binding.
package standin;

import java.util.Map;

class Accounts {
    static void register(Backend b) {
        Store s = b.store;
        b.openRoute("Login/SendSMS", c -> {
            String phone = c.get("phone"), type = c.get("smsTypeNo");
            Store.User byNo = phone == null ? null : s.byId(phone);
            if (byNo != null) phone = byNo.phone; // the payment-password screen sends the user number
            if (phone == null || !phone.matches("1\\d{10}")) return Backend.reply(1, "手机号码格式不正确");
            boolean known = byNo != null;
            if ("10".equals(type) && known) return Backend.reply(1, "该手机号已注册");
            if (("11".equals(type) || "613".equals(type)) && !known) return Backend.reply(1, "该手机号未注册");
            s.issueSms(phone, type);
            return Backend.ok();
        });
        b.openRoute("Login/UserLogin", c -> {
            Store.User u = s.byId(String.valueOf(c.get("userID")));
            if (u == null || !Store.md5(u.password).equals(c.get("userPass"))) return Backend.reply(1, "账号或密码错误");
            return login(s, u);
        });
        b.openRoute("Login/LoginByCheckCode", c -> {
            Store.User u = s.byId(String.valueOf(c.get("phone")));
            if (u == null || !s.checkSms(u.phone, "613", c.get("checkCode"))) return Backend.reply(1, "验证码错误");
            return login(s, u);
        });
        b.openRoute("Login/UserReg", c -> {
            String phone = c.get("phone");
            if (!s.checkSms(phone, "10", c.get("checkCode"))) return Backend.reply(1, "验证码错误");
            if (s.byId(phone) != null) return Backend.reply(1, "该手机号已注册");
            s.addUser(phone, c.get("userPass"));
            return Backend.ok();
        });
        b.openRoute("Login/UserResetPass", c -> {
            Store.User u = s.byId(String.valueOf(c.get("phone")));
            if (u == null || !s.checkSms(u.phone, "11", c.get("checkCode"))) return Backend.reply(1, "验证码错误");
            u.password = c.get("userPass");
            return Backend.ok();
        });
        b.openRoute("Login/GetAccess_token", c -> {
            String openId = "wx-" + c.get("CODE");
            for (Store.User u : s.users) if (openId.equals(u.openId)) return login(s, u);
            return Backend.reply(-6503, "该微信未绑定账号，请先用手机号登录后绑定微信");
        });
        b.route("Login/UserBandWechat", c -> {
            c.user.openId = "wx-" + c.get("CODE");
            return Backend.ok();
        });
        b.route("Login/UserUnBandWechat", c -> {
            c.user.openId = null;
            return Backend.ok();
        });
        b.route("Login/UserLogout", c -> {
            c.user.token = null;
            return Backend.ok();
        });
        // Tokens here do not expire, so a refresh renews the same token: requests still in flight
        // with it stay valid. The app reads the refreshed token from "response" (MainActivity).
        b.route("Login/RefreshToken", c -> {
            Map<String, Object> m = Backend.ok();
            m.put("token", c.user.token);
            m.put("response", c.user.token);
            return m;
        });
    }

    private static Map<String, Object> login(Store s, Store.User u) {
        Map<String, Object> m = Backend.ok();
        m.put("token", s.issueToken(u));
        m.put("userNo", u.userNo);
        m.put("userName", u.userName);
        m.put("userEnName", u.userName);
        m.put("intScreenAdjust", 0);
        return m;
    }
}
