// Stand-in for the app's backend: sign-in by phone with a verification code, account, profile,
// password, device token, addresses, favourites, wallet, notifications and contact routes.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static stubserver.BackendServer.answer;
import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.ok;
import static stubserver.BackendServer.phoneKey;
import static stubserver.Store.dbl;
import static stubserver.Store.num;
import static stubserver.Store.pick;
import static stubserver.Store.str;

final class AccountRoutes {

    private static final String SIGN_IN_FIRST = "Please sign in first";
    private final BackendServer s;
    private final Store db;
    private final Random random = new Random();

    AccountRoutes(BackendServer s) {
        this.s = s;
        this.db = s.db;
        s.on("v2/account/addorget", this::addOrGet);
        s.on("v2/Account/RegisterGlameraUser", this::register);
        s.on("v2/account/VerifyPhoneNumber", this::verify);
        s.on("v2/Account/ResendVerifyCode", this::resend);
        s.on("v2/Account/Create", this::create);
        s.on("Account/Auth", this::signIn);
        s.on("v2/Account/GlameraSetAccountInfo", c -> editProfile(c, true));
        s.on("Account/EditClientProfile", c -> editProfile(c, false));
        s.on("v2/client/GlameraClientProfile", this::profile);
        s.on("v2/Account/SetPassword", this::changePassword);
        s.on("Account/GlameraForceChangePassword", this::resetPassword);
        s.on("GalemeraUsersToken/UpdateLoginStatus", this::loginStatus);
        s.on("UserAndBranchHandleForMobile/DeleteMyAccount", this::deleteAccount);
        s.on("client/UpdateProfileSMS", this::notificationSettings);
        s.on("ClientAddress/Get", this::addresses);
        s.on("ClientAddress/Create", this::addAddress);
        s.on("ClientAddress/Delete", this::deleteAddress);
        s.on("ClientFavorites/Create", c -> favourite(c, "FavoriteProviders", "AccountSetupId", true));
        s.on("ClientFavorites/delete", c -> favourite(c, "FavoriteProviders", "AccountSetupId", false));
        s.on("Service/AddToFavorite", c -> favourite(c, "FavoriteServices", "ServiceId", true));
        s.on("Service/DeleteFromFavorite", c -> favourite(c, "FavoriteServices", "ServiceId", false));
        s.on("ClientWallet/Get", this::wallet);
        s.on("v2/ClientNotification/GetClientNotifications", this::notifications);
        s.on("Account/ContactUs", this::contactUs);
    }

    // Sign-in by phone: addorget registers or finds the client and issues a code; verification
    // checks it (109 = verified but not registered yet, go to sign-up); Create completes sign-up.

    private JsonObject addOrGet(BackendServer.Call c) {
        String phone = c.s("MobileNumber", "PhoneNumber", "Username");
        if (phoneKey(phone).length() < 8) return fail("Please enter a valid phone number");
        JsonObject client = byPhone(phone);
        if (client == null) {
            client = new JsonObject();
            int id = db.newId();
            client.addProperty("ClientId", id);
            client.addProperty("UserId", "user-" + id);
            client.addProperty("Name", "");
            client.addProperty("MobileNumber", phone);
            client.addProperty("CountryCode", c.s("CountryCode"));
            db.table("Clients").add(client);
        }
        sendCode(client);
        return ok("A verification code was sent to " + phone);
    }

    private JsonObject register(BackendServer.Call c) {
        JsonObject answer = addOrGet(c);
        if (num(answer, "State") != 100) return answer;
        JsonObject client = byPhone(c.s("MobileNumber"));
        if (str(client, "Name").isEmpty()) client.addProperty("Name", name(c));
        JsonObject user = user(client);
        user.remove("Token");
        return ok(str(answer, "Message"), "Result", user);
    }

    private JsonObject verify(BackendServer.Call c) {
        String phone = c.s("PhoneNumber", "MobileNumber");
        String expected = s.codes.get(phoneKey(phone));
        JsonObject client = byPhone(phone);
        if (expected == null || client == null) return fail("Please request a verification code first");
        if (!expected.equals(c.s("Code"))) return fail("The verification code is wrong");
        s.codes.remove(phoneKey(phone));
        client.addProperty("Verified", true);
        client.addProperty("CanResetPassword", true);
        if (str(client, "Name").isEmpty()) return answer(109, "Phone number verified, please complete your sign-up");
        return ok("Phone number verified", "Result", user(client));
    }

    private JsonObject resend(BackendServer.Call c) {
        String phone = c.s("PhoneNumber", "MobileNumber");
        JsonObject client = byPhone(phone);
        if (client == null) return fail("No account uses this phone number");
        sendCode(client);
        return ok("A new verification code was sent to " + phone);
    }

    private JsonObject create(BackendServer.Call c) {
        JsonObject client = byPhone(c.s("MobileNumber", "PhoneNumber"));
        if (client == null || num(client, "Verified") == 0) return fail("Please verify your phone number first");
        String name = name(c);
        if (name.isEmpty()) return fail("Please enter your name");
        client.addProperty("Name", name);
        if (!c.s("CountryCode").isEmpty()) client.addProperty("CountryCode", c.s("CountryCode"));
        return ok("Your account was created", "Result", user(client));
    }

    private JsonObject signIn(BackendServer.Call c) {
        JsonObject client = byPhone(c.s("Username", "MobileNumber"));
        if (client == null || str(client, "Name").isEmpty()) return fail("No account uses this phone number");
        if (!str(client, "Password").equals(c.s("Password"))) return fail("The password is wrong");
        return ok("Signed in", "Result", user(client));
    }

    private JsonObject editProfile(BackendServer.Call c, boolean answerUser) {
        JsonObject client = c.client();
        if (client == null) client = byUserId(c.s("UserId"));
        if (client == null) return fail(SIGN_IN_FIRST);
        String email = c.s("Email");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter a valid e-mail");
        String name = c.s("UserName", "Name");
        if (c.has("UserName", "Name") && name.isEmpty()) return fail("Please enter your name");
        if (!name.isEmpty()) client.addProperty("Name", name);
        if (c.has("Email")) client.addProperty("Email", email);
        JsonElement image = c.get("Image", "ImagePath");
        if (image != null)
            client.addProperty("ImagePath", image.isJsonPrimitive() && image.getAsString().length() < 300
                    ? image.getAsString() : "uploads/client-" + num(client, "ClientId") + ".jpg");
        return answerUser ? ok("Profile updated", "Result", user(client)) : ok("Profile updated");
    }

    private JsonObject profile(BackendServer.Call c) {
        JsonObject client = c.client();
        if (client == null) return fail(SIGN_IN_FIRST);
        return ok("", "Result", pick(client, "ClientId", "UserId", "Name", "ImagePath", "MobileNumber", "CountryCode", "Email"));
    }

    private JsonObject changePassword(BackendServer.Call c) {
        JsonObject client = c.client();
        if (client == null) return fail(SIGN_IN_FIRST);
        if (client.has("Password") && !str(client, "Password").equals(c.s("OldPassword")))
            return fail("The current password is wrong");
        JsonObject bad = newPassword(c, client);
        return bad != null ? bad : ok("Password changed", "Result", user(client));
    }

    private JsonObject resetPassword(BackendServer.Call c) {
        JsonObject client = byPhone(c.s("MobileNumber", "PhoneNumber"));
        if (client == null || num(client, "CanResetPassword") == 0) return fail("Please verify your phone number first");
        JsonObject bad = newPassword(c, client);
        if (bad != null) return bad;
        client.remove("CanResetPassword");
        return ok("Password reset, you can sign in now");
    }

    private JsonObject newPassword(BackendServer.Call c, JsonObject client) {
        String password = c.s("NewPassword");
        if (password.length() < 6) return fail("The password must have at least 6 characters");
        if (!password.equals(c.s("ConfirmPassword"))) return fail("The passwords do not match");
        client.addProperty("Password", password);
        return null;
    }

    /** Shared by push-token registration (has Token) and sign-out (no Token). */
    private JsonObject loginStatus(BackendServer.Call c) {
        String device = c.s("DeviceId");
        db.table("DeviceTokens").removeIf(t -> str(t, "DeviceId").equals(device));
        if (c.has("Token")) {
            db.table("DeviceTokens").add(c.body.deepCopy());
            return ok("Device registered");
        }
        JsonObject client = byUserId(c.s("UserId"));
        s.tokens.values().removeIf(t -> t == client);
        return ok("Signed out");
    }

    private JsonObject deleteAccount(BackendServer.Call c) {
        JsonObject client = c.client();
        if (client == null) return fail(SIGN_IN_FIRST);
        int id = num(client, "ClientId");
        db.table("Clients").remove(client);
        for (String t : new String[]{"ClientAddresses", "FavoriteProviders", "FavoriteServices", "Notifications"})
            db.table(t).removeIf(r -> num(r, "ClientId") == id);
        s.tokens.values().removeIf(t -> t == client);
        return ok("Your account was deleted");
    }

    private JsonObject notificationSettings(BackendServer.Call c) {
        JsonObject client = c.client();
        if (client == null) return fail(SIGN_IN_FIRST);
        client.add("NotificationSettings", c.body.deepCopy());
        return ok("Settings saved");
    }

    private JsonObject addresses(BackendServer.Call c) {
        int id = c.clientId();
        if (id == 0) return fail(SIGN_IN_FIRST);
        return ok("", "ClientAddresses", db.where("ClientAddresses", a -> num(a, "ClientId") == id));
    }

    private JsonObject addAddress(BackendServer.Call c) {
        int id = c.clientId();
        if (id == 0) return fail(SIGN_IN_FIRST);
        if (c.s("Location").isEmpty()) return fail("Please pick the address location");
        JsonObject a = new JsonObject();
        a.addProperty("Id", db.newId());
        a.addProperty("ClientId", id);
        for (String k : new String[]{"Location", "Street", "BuildingNo", "FloorNo", "ApartmentNo", "Mobile"}) a.addProperty(k, c.s(k));
        a.addProperty("Latitude", c.d("Latitude"));
        a.addProperty("Longitude", c.d("Longitude"));
        db.table("ClientAddresses").add(a);
        return ok("Address added");
    }

    private JsonObject deleteAddress(BackendServer.Call c) {
        JsonObject a = db.find("ClientAddresses", "Id", c.i("Id", "AddressId"));
        int caller = c.clientId();
        if (a == null || (caller != 0 && num(a, "ClientId") != caller)) return fail("This address was not found");
        db.table("ClientAddresses").remove(a);
        return ok("Address deleted");
    }

    private JsonObject favourite(BackendServer.Call c, String table, String key, boolean add) {
        int client = c.clientId();
        if (client == 0) return fail(SIGN_IN_FIRST);
        boolean provider = key.equals("AccountSetupId");
        int item = provider ? c.i("AccountSetupId", "ProviderId", "Id") : c.i("ServiceId", "Id");
        if (db.find(provider ? "Providers" : "Services", "Id", item) == null) return fail("This item was not found");
        boolean removed = db.table(table).removeIf(f -> num(f, "ClientId") == client && num(f, key) == item);
        if (!add) return removed ? ok("Removed from your favourites") : fail("This item is not in your favourites");
        JsonObject f = new JsonObject();
        f.addProperty("ClientId", client);
        f.addProperty(key, item);
        db.table(table).add(f);
        return ok("Added to your favourites");
    }

    private JsonObject wallet(BackendServer.Call c) {
        JsonObject client = c.client();
        if (client == null) return fail(SIGN_IN_FIRST);
        int id = num(client, "ClientId");
        Map<String, List<JsonObject>> months = new LinkedHashMap<>();
        List<JsonObject> rows = db.where("WalletTransactions", t -> num(t, "ClientId") == id);
        rows.sort(Comparator.comparing((JsonObject t) -> str(t, "TransDate")).reversed());
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat out = new SimpleDateFormat("yyyy MMMM", Locale.ENGLISH);  // the app titles a month with its second word
        for (JsonObject t : rows) {
            String month;
            try {
                month = out.format(in.parse(str(t, "TransDate")));
            } catch (ParseException e) {
                month = str(t, "TransDate");
            }
            months.computeIfAbsent(month, k -> new ArrayList<>()).add(t);
        }
        List<JsonObject> history = new ArrayList<>();
        months.forEach((month, list) -> {
            JsonObject h = new JsonObject();
            h.addProperty("Month", month);
            h.add("Transactions", Store.array(list));
            history.add(h);
        });
        return ok("", "CurrentBalance", String.valueOf(balance(id)), "BalanceCurrency", currency(client), "Result", history);
    }

    private JsonObject notifications(BackendServer.Call c) {
        int id = c.clientId();
        if (id == 0) return fail(SIGN_IN_FIRST);
        List<JsonObject> list = db.where("Notifications", n -> num(n, "ClientId") == id);
        list.sort(Comparator.comparing((JsonObject n) -> num(n, "Id")).reversed());
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject n : list) {
            copies.add(n.deepCopy());
            n.addProperty("IsRead", true);
        }
        return ok("", "Result", copies);
    }

    private JsonObject contactUs(BackendServer.Call c) {
        if (c.s("Message").isEmpty()) return fail("Please write your message");
        if (c.s("SenderName").isEmpty()) return fail("Please enter your name");
        db.table("ContactMessages").add(c.body.deepCopy());
        return ok("Thank you " + c.s("SenderName") + ", we received your message");
    }

    // Helpers used by the booking routes as well.

    double balance(int clientId) {
        double sum = 0;
        for (JsonObject t : db.where("WalletTransactions", t -> num(t, "ClientId") == clientId))
            sum += num(t, "InOutFlag") == 1 ? dbl(t, "Amount") : -dbl(t, "Amount");
        return Store.round(sum);
    }

    /** Records a wallet movement: in = credit (InOutFlag 1), else debit (2). */
    void walletMove(int clientId, double amount, boolean in, String description, JsonObject booking) {
        JsonObject t = new JsonObject();
        t.addProperty("Id", db.newId());
        t.addProperty("ClientId", clientId);
        t.addProperty("Amount", String.valueOf(Store.round(amount)));
        t.addProperty("InOutFlag", in ? 1 : 2);
        t.addProperty("TransType", in ? 2 : 3);
        t.addProperty("TransTypeDesc", description);
        t.addProperty("CurrencyName", str(booking, "CurrencyName"));
        t.addProperty("ProviderName", str(booking, "SiteName"));
        t.addProperty("TransDate", Store.now("yyyy-MM-dd'T'HH:mm:ss"));
        t.addProperty("AddedDate", Store.now("yyyy-MM-dd'T'HH:mm:ss") + ".00");
        t.addProperty("BookingId", num(booking, "Id"));
        db.table("WalletTransactions").add(t);
    }

    void notify(JsonObject booking, String title, String message) {
        JsonObject n = new JsonObject();
        n.addProperty("Id", db.newId());
        n.addProperty("ClientId", num(booking, "ClientId"));
        n.addProperty("AccountSetupId", num(booking, "AccountSetupId"));
        n.addProperty("BookingId", num(booking, "Id"));
        n.addProperty("Title", title);
        n.addProperty("Message", message);
        n.addProperty("Image", str(booking, "ImagePath"));
        n.addProperty("AddedDate", Store.now("yyyy-MM-dd'T'HH:mm:ss"));
        n.addProperty("IsRead", false);
        db.table("Notifications").add(n);
    }

    private String currency(JsonObject client) {
        for (JsonObject country : db.table("Countries"))
            if (phoneKey(str(country, "FieldTwoValue")).equals(phoneKey(str(client, "CountryCode")))) return str(country, "Currency");
        return str(db.table("Countries").get(0), "Currency");
    }

    private JsonObject byPhone(String phone) {
        String key = phoneKey(phone);
        if (key.isEmpty()) return null;
        for (JsonObject client : db.table("Clients")) if (phoneKey(str(client, "MobileNumber")).equals(key)) return client;
        return null;
    }

    private JsonObject byUserId(String userId) {
        for (JsonObject client : db.table("Clients")) if (str(client, "UserId").equals(userId)) return client;
        return null;
    }

    private void sendCode(JsonObject client) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        s.codes.put(phoneKey(str(client, "MobileNumber")), code);
        System.out.println("[backend] verification code for " + str(client, "MobileNumber") + ": " + code);
    }

    private static String name(BackendServer.Call c) {
        String name = c.s("UserName");
        return name.isEmpty() || name.equals("null null") ? (c.s("fristName") + " " + c.s("lastName")).trim() : name;
    }

    /** The app's User: ids, name, image and a fresh bearer token. */
    private JsonObject user(JsonObject client) {
        JsonObject user = pick(client, "ClientId", "UserId", "Name", "ImagePath", "MobileNumber", "CountryCode", "Email");
        user.addProperty("Token", s.issueToken(client));
        return user;
    }
}
