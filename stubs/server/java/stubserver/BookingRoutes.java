// Stand-in for the app's backend: booking routes. Time slots come from the employee's working
// hours less what is booked; bookings are stored with their services, packages, promo code and
// payments, priced from the seed, and listed, shown, edited, cancelled, rated and reported.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.ok;
import static stubserver.Store.array;
import static stubserver.Store.dbl;
import static stubserver.Store.ints;
import static stubserver.Store.num;
import static stubserver.Store.objs;
import static stubserver.Store.pick;
import static stubserver.Store.round;
import static stubserver.Store.str;

final class BookingRoutes {

    static final int CANCELLED = -1, PENDING = 0, CONFIRMED = 1, DONE = 3, AWAITING_PAYMENT = 6, CASH = 1, CARD = 16;
    private static final List<Integer> OPEN = Arrays.asList(PENDING, CONFIRMED, 20, AWAITING_PAYMENT);
    private static final String NOT_FOUND = "This booking was not found";
    private final BackendServer s;
    private final Store db;

    BookingRoutes(BackendServer s) {
        this.s = s;
        this.db = s.db;
        s.on("WorkingHours/GetAccountOffDays", this::offDays);
        s.on("Employee/GetBasicEmployee", this::employees);
        s.on("v2/BookingService/GetEmployeeTimeSlots", this::slots);
        s.on("v2/OffersSetting/CheckPromocodeValidation", this::checkPromo);
        s.on("v2/Booking/GlameraCreateWithPayment", c -> save(c, null));
        s.on("v2/Booking/Update", c -> {
            JsonObject b = own(c, c.i("Id"));
            return b == null ? fail(NOT_FOUND) : save(c, b);
        });
        s.on("Payment/GetPaymentStatus", this::paymentStatus);
        s.on("v2/Booking/GetBookingList", this::list);
        s.on("v2/Booking/GlameraBookingDetail", this::details);
        s.on("Booking/UpdateBookingStatus", this::cancel);
        s.on("v2/BookingService/Delete", this::deleteService);
        s.on("v2/Ranks/Create", this::rate);
        s.on("Booking/GlameraBookingProblems", this::report);
        s.on("SystemCodes/GetGlameraCancellationReasons", c -> ok("", "Result", db.table("CancellationReasons")));
        s.on("SystemCodes/GetGlameraReportingReasons", c -> ok("", "Result", db.table("ReportReasons")));
        s.on("GlameraHome/PopUpData", this::unrated);
        s.on("Transactions/GetInvoices", this::invoices);
        s.on("Transactions/GetOne", this::invoice);
        for (JsonObject b : db.table("Bookings")) price(b);
    }

    // Step one: off days, employees and free time slots.

    private JsonObject offDays(BackendServer.Call c) {
        JsonObject p = db.find("Providers", "Id", c.i("AccountSetupId", "Id"));
        return p == null ? fail("This provider was not found") : ok("", "Result", p.get("OffDays"));
    }

    private JsonObject employees(BackendServer.Call c) {
        int id = c.i("AccountSetupId", "Id");
        return ok("", "Employees", db.where("Employees", e -> num(e, "AccountSetupId") == id).stream()
                .map(e -> pick(e, "Id", "Name", "ImagePath")).collect(Collectors.toList()));
    }

    private JsonObject slots(BackendServer.Call c) {
        JsonObject p = db.find("Providers", "Id", c.i("AccountSetupId"));
        LocalDate day = date(c.s("DateFrom", "Date"));
        if (p == null || day == null) return fail(p == null ? "This provider was not found" : "Please pick a day");
        TreeSet<LocalTime> times = new TreeSet<>();
        for (JsonObject e : staff(p, c.i("EmployeeId"))) {
            JsonObject h = s.catalog.hours(p, e, day.getDayOfWeek().getValue() % 7);
            for (int m = h == null ? 24 * 60 : minute(str(h, "StartTime")); m + 60 <= minute(str(h, "EndTime")); m += 60)
                if (free(p, e, day, LocalTime.ofSecondOfDay(m * 60L), 60, 0)) times.add(LocalTime.ofSecondOfDay(m * 60L));
        }
        List<JsonObject> slots = new ArrayList<>();
        for (LocalTime t : times) {
            JsonObject slot = new JsonObject();
            slot.addProperty("Time", t.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
            slot.addProperty("Hour", t.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)));
            slots.add(slot);
        }
        return ok("", "SingleHourSlots", slots);
    }

    private List<JsonObject> staff(JsonObject provider, int employeeId) {
        return db.where("Employees", e -> num(e, "AccountSetupId") == num(provider, "Id")
                && (employeeId <= 0 || num(e, "Id") == employeeId));
    }

    /**
     * Whether the employee works the whole of [start, start + minutes) on that day, it has not
     * begun yet, and no booking other than {@code ignore} (not cancelled) holds the employee then.
     */
    boolean free(JsonObject provider, JsonObject employee, LocalDate day, LocalTime start, int minutes, int ignore) {
        JsonObject h = s.catalog.hours(provider, employee, day.getDayOfWeek().getValue() % 7);
        int from = start.toSecondOfDay() / 60, to = from + minutes;
        if (h == null || from < minute(str(h, "StartTime")) || to > minute(str(h, "EndTime"))
                || !LocalDateTime.of(day, start).isAfter(LocalDateTime.now())) return false;
        for (JsonObject b : db.table("Bookings")) {
            if (num(b, "Id") == ignore || num(b, "BookingStatus") == CANCELLED || num(b, "EmployeeId") != num(employee, "Id")
                    || !str(b, "Date").startsWith(day.toString())) continue;
            int bookedFrom = minute(str(b, "Time"));
            if (from < bookedFrom + Math.max(num(b, "TotalTime"), 1) && bookedFrom < to) return false;
        }
        return true;
    }

    // Step two: promo code and saving the booking.

    private JsonObject checkPromo(BackendServer.Call c) {
        JsonObject client = c.client();
        if (client == null) return fail("Please sign in first");
        JsonObject promo = promo(c.s("Promocode", "PromoCode"));
        double amount = c.d("Amount");
        String error = promoError(promo, num(client, "ClientId"), c.i("AccountsetupId", "AccountSetupId"), amount, 0);
        if (error != null) return fail(error);
        double discount = discount(promo, amount);
        JsonObject result = pick(promo, "Id", "Value", "PercentageDiscountValue");
        result.addProperty("DiscountValue", discount);
        result.addProperty("RequestedAmount", round(amount - discount));
        result.addProperty("PromoCode", str(promo, "Promocode"));
        return ok("Promo code applied", "Result", result,
                "CurrentBalance", String.valueOf(s.accounts.balance(num(client, "ClientId"))));
    }

    /** Creates a booking (old == null) or edits it; every value is checked before anything is kept. */
    private JsonObject save(BackendServer.Call c, JsonObject old) {
        JsonObject client = c.client();
        if (client == null) return fail("Please sign in first");
        if (old != null && !OPEN.contains(num(old, "BookingStatus"))) return fail("This booking can no longer be changed");
        JsonObject p = db.find("Providers", "Id", c.i("AccountSetupId"));
        if (p == null) return fail("This provider was not found");
        LocalDate day = date(c.has("Date") ? c.s("Date") : c.s("CustomeDate"));
        LocalTime time = time(c.s("Time"));
        if (day == null || time == null) return fail("Please pick a day and a time");
        boolean home = c.i("DoneInHome") == 2;
        JsonObject b = new JsonObject();
        b.addProperty("Id", old == null ? 0 : num(old, "Id"));
        b.addProperty("ClientId", num(client, "ClientId"));
        b.addProperty("AccountSetupId", num(p, "Id"));
        b.addProperty("Date", day + "T00:00:00");
        b.addProperty("Time", time.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        b.addProperty("DoneInHome", home ? 2 : 0);
        b.addProperty("Comment", c.s("Comment"));
        b.addProperty("VirusFree", c.flag("VirusFree"));
        if (home) {
            JsonObject address = db.find("ClientAddresses", "Id", c.i("ClientAddressId"));
            if (address == null || num(address, "ClientId") != num(client, "ClientId")) return fail("Please choose your address");
            b.addProperty("ClientAddressId", num(address, "Id"));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : c.objs("BookingServices")) {
            int sid = first(item, "ServiceId", "Service_Id");
            JsonObject x = db.find("Services", "Id", sid);
            if (x == null || num(x, "AccountSetupId") != num(p, "Id") || dbl(x, home ? "HomePrice" : "CurrentPrice") <= 0)
                return fail("A chosen service is not offered " + (home ? "at home" : "at the salon") + " here");
            JsonObject kept = new JsonObject();
            kept.addProperty("ServiceId", sid);
            kept.addProperty("OffersSettingId", first(item, "OffersSettingId", "OfferSettingId"));
            int bsId = first(item, "BookingServiceId", "Id");
            kept.addProperty("BookingServiceId", bsId != 0 ? bsId : db.newId());
            items.add(kept);
        }
        b.add("BookingServices", array(items));
        for (int pk : c.ints("PackageIds")) {
            JsonObject k = db.find("Packages", "ID", pk);
            if (k == null || num(k, "AccountSetupId") != num(p, "Id")) return fail("A chosen package is not offered here");
        }
        b.add("PackageIds", BackendServer.json(c.ints("PackageIds")));
        if (items.isEmpty() && c.ints("PackageIds").isEmpty()) return fail("Please choose at least one service");
        String code = c.s("PromoCode");
        b.addProperty("PromoCode", code);
        b.addProperty("PaidValue", old == null ? 0 : dbl(old, "PaidValue"));
        price(b);
        if (!code.isEmpty()) {
            String error = promoError(promo(code), num(client, "ClientId"), num(p, "Id"), dbl(b, "SubTotal"), num(b, "Id"));
            if (error != null) return fail(error);
        }
        if (dbl(b, "SubTotal") < dbl(p, "MinAcceptedOrderValue"))
            return fail("The minimum order here is " + str(p, "MinAcceptedOrderValue") + " " + str(b, "CurrencyName"));
        JsonObject employee = staff(p, c.i("EmployeeId")).stream()
                .filter(e -> free(p, e, day, time, Math.max(num(b, "TotalTime"), 1), num(b, "Id"))).findFirst().orElse(null);
        if (employee == null) return fail("This time is not available any more, please pick another one");
        b.addProperty("EmployeeId", num(employee, "Id"));

        List<JsonObject> payments = c.objs("TransactionsPayments");
        int method = payments.isEmpty() ? 0 : first(payments.get(0), "PaymentMethod", "PaymentMethodId", "Method", "Type");
        if (old == null && method != CASH && method != CARD) return fail("Please choose a payment method");
        if (method == CARD && num(p, "AcceptPaymentOnline") == 0) return fail("This provider does not accept online payment");
        double paid = dbl(b, "PaidValue");
        if (method == CARD && !c.s("RefNumber").isEmpty()) {
            for (JsonObject pay : payments) paid += dbl(pay, "Amount");
            b.addProperty("RefNumber", c.s("RefNumber"));
        }
        b.addProperty("PaymentMethod", method != 0 ? method : num(old, "PaymentMethod"));
        b.add("TransactionsPayments", array(payments));
        double wallet = Math.min(s.accounts.balance(num(client, "ClientId")), dbl(b, "TotalNetPrice") - paid);
        b.addProperty("PaidValue", round(paid + Math.max(wallet, 0)));
        price(b);
        int status = old != null && method == 0 ? num(old, "BookingStatus")
                : num(b, "IsPaid") == 1 || (method == CASH && num(p, "AutoConfirm") == 1) ? CONFIRMED
                : method == CARD ? AWAITING_PAYMENT : PENDING;
        b.addProperty("BookingStatus", status);
        price(b);

        if (old == null) {
            b.addProperty("Id", db.newId());
            b.addProperty("AddedDate", Store.now("yyyy-MM-dd'T'HH:mm:ss"));
            db.table("Bookings").add(b);
        } else {
            for (String k : b.keySet()) old.add(k, b.get(k));
        }
        JsonObject saved = old == null ? b : old;
        if (wallet > 0) s.accounts.walletMove(num(client, "ClientId"), wallet, false, "Paid for booking " + num(saved, "Id"), saved);
        s.accounts.notify(saved, old == null ? "Booking received" : "Booking changed",
                str(saved, "SiteName") + ", " + day + " " + str(saved, "Time") + ": " + str(saved, "BookingStatusDesc"));
        JsonObject result = new JsonObject();
        result.addProperty("Id", num(saved, "Id"));
        return ok(old == null ? "Your booking was placed" : "Your booking was changed", "Result", result,
                "CurrentBalance", String.valueOf(s.accounts.balance(num(client, "ClientId"))));
    }

    private JsonObject paymentStatus(BackendServer.Call c) {
        String ref = c.s("RefNumber", "CheckoutId", "ResourcePath");
        for (JsonObject b : db.table("Bookings"))
            if ((num(b, "Id") == c.i("Id", "BookingId") || (!ref.isEmpty() && ref.equals(str(b, "RefNumber")))))
                return num(b, "IsPaid") == 1 ? ok("Paid") : fail("The payment is not complete");
        return fail(NOT_FOUND);
    }

    // The client's bookings.

    private JsonObject list(BackendServer.Call c) {
        int client = c.clientId();
        if (client == 0) return fail("Please sign in first");
        int page = c.i("lastItemId", "LastItemId") + 1;  // the app sends its page index (from 0) there
        int size = c.flag("PagingEnabled") ? c.i("PageSize") : 0;
        List<JsonObject> mine = db.where("Bookings", b -> num(b, "ClientId") == client);
        mine.forEach(this::refresh);
        mine.sort(Comparator.comparingInt(b -> -num(b, "Id")));
        return ok("", "UpcomingList", tab(mine, b -> num(b, "BookingStatus") == CONFIRMED || num(b, "BookingStatus") == 20, page, size),
                "PendingList", tab(mine, b -> num(b, "BookingStatus") == PENDING || num(b, "BookingStatus") == AWAITING_PAYMENT, page, size),
                "HistoryList", tab(mine, b -> !OPEN.contains(num(b, "BookingStatus")), page, size));
    }

    private static List<JsonObject> tab(List<JsonObject> bookings, Predicate<JsonObject> test, int page, int size) {
        return CatalogRoutes.page(bookings.stream().filter(test).collect(Collectors.toList()), page, size, size > 0);
    }

    private JsonObject details(BackendServer.Call c) {
        JsonObject b = own(c, c.i("Id", "BookingId"));
        return b == null ? fail(NOT_FOUND) : ok("", "BookingDetails", b);
    }

    private JsonObject cancel(BackendServer.Call c) {
        JsonObject b = own(c, c.i("Id", "BookingId"));
        if (b == null) return fail(NOT_FOUND);
        if (c.i("BookingStatus") != CANCELLED) return fail("A booking can only be cancelled from the app");
        if (!OPEN.contains(num(b, "BookingStatus"))) return fail("This booking can no longer be cancelled");
        if (db.find("CancellationReasons", "DbId", c.i("CancellationReasonId")) == null) return fail("Please choose a reason");
        b.addProperty("BookingStatus", CANCELLED);
        b.addProperty("CancelledBy", 1);
        b.addProperty("CancellationReasonId", c.i("CancellationReasonId"));
        b.addProperty("CancellationComment", c.s("CancellationComment"));
        price(b);
        if (dbl(b, "PaidValue") > 0) s.accounts.walletMove(num(b, "ClientId"), dbl(b, "PaidValue"), true, "Refund for booking " + num(b, "Id"), b);
        s.accounts.notify(b, "Booking cancelled", str(b, "SiteName") + " booking was cancelled");
        return ok("Your booking was cancelled");
    }

    private JsonObject deleteService(BackendServer.Call c) {
        int id = c.i("Id", "BookingServiceId");
        for (JsonObject b : db.table("Bookings")) {
            List<JsonObject> items = objs(b, "BookingServices");
            List<Integer> packages = ints(b, "PackageIds");
            // A booked package has no row id of its own: the app sends its package ID, which names
            // it in the caller's open bookings.
            boolean isPackage = packages.contains(id) && num(b, "ClientId") == c.clientId() && OPEN.contains(num(b, "BookingStatus"));
            if (!isPackage && items.stream().noneMatch(x -> num(x, "BookingServiceId") == id)) continue;
            if (own(c, num(b, "Id")) == null) return fail(NOT_FOUND);
            if (!OPEN.contains(num(b, "BookingStatus"))) return fail("This booking can no longer be changed");
            if (items.size() + packages.size() == 1) return fail("A booking needs at least one service");
            items.removeIf(x -> !isPackage && num(x, "BookingServiceId") == id);
            packages.remove(isPackage ? Integer.valueOf(id) : null);
            b.add("BookingServices", array(items));
            b.add("PackageIds", BackendServer.json(packages));
            price(b);
            double over = dbl(b, "PaidValue") - dbl(b, "TotalNetPrice");
            if (over > 0) {
                s.accounts.walletMove(num(b, "ClientId"), over, true, "Refund for booking " + num(b, "Id"), b);
                b.addProperty("PaidValue", dbl(b, "TotalNetPrice"));
                price(b);
            }
            return ok("Service removed from your booking");
        }
        return fail("This service was not found in your bookings");
    }

    private JsonObject rate(BackendServer.Call c) {
        JsonObject b = own(c, c.i("BookingId"));
        if (b == null) return fail(NOT_FOUND);
        refresh(b);
        if (num(b, "BookingStatus") != DONE) return fail("You can rate a booking once it is done");
        if (num(b, "IsRatedByClient") == 1) return fail("You already rated this booking");
        double value = c.d("RankVaue", "RankValue");
        if (value < 1 || value > 5) return fail("Please choose from 1 to 5 stars");
        b.addProperty("IsRatedByClient", 1);
        b.addProperty("RankScore", value);
        JsonObject client = db.find("Clients", "ClientId", num(b, "ClientId"));
        JsonObject review = new JsonObject();
        review.addProperty("AccountSetupId", num(b, "AccountSetupId"));
        review.addProperty("BookingId", num(b, "Id"));
        review.addProperty("ClientId", num(b, "ClientId"));
        review.addProperty("ClientName", str(client, "Name"));
        review.addProperty("ClientImageUrl", str(client, "ImagePath"));
        review.addProperty("RankVaue", value);
        review.addProperty("Comment", c.s("Comment"));
        review.addProperty("AddedDate", Store.now("yyyy-MM-dd'T'HH:mm:ss"));
        db.table("Reviews").add(review);
        return ok("Thank you for your rating");
    }

    private JsonObject report(BackendServer.Call c) {
        JsonObject b = own(c, c.i("Id", "BookingId"));
        if (b == null) return fail(NOT_FOUND);
        if (db.find("ReportReasons", "DbId", c.i("ReportProblemId")) == null) return fail("Please choose a reason");
        b.addProperty("ReportProblemId", c.i("ReportProblemId"));
        b.addProperty("ReportComment", c.s("ReportComment"));
        b.addProperty("ReportedDate", Store.now("yyyy-MM-dd'T'HH:mm:ss"));
        return ok("Thank you, your report was sent");
    }

    private JsonObject unrated(BackendServer.Call c) {
        int client = c.clientId();
        List<JsonObject> done = db.where("Bookings", b -> num(b, "ClientId") == client);
        done.forEach(this::refresh);
        done.removeIf(b -> num(b, "BookingStatus") != DONE || num(b, "IsRatedByClient") == 1);
        done.sort(Comparator.comparing((JsonObject b) -> str(b, "Date") + str(b, "Time")).reversed());
        JsonObject result = new JsonObject();
        result.add("NotRatedBooking", done.isEmpty() ? null : done.get(0));
        return ok("", "Result", result);
    }

    // Invoices: one per booking that was paid or done.

    private JsonObject invoices(BackendServer.Call c) {
        if (c.i("Id") != 0) return invoice(c);
        int client = c.clientId();
        if (client == 0) return fail("Please sign in first");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : db.where("Bookings", b -> num(b, "ClientId") == client)) {
            refresh(b);
            if (dbl(b, "PaidValue") <= 0 && num(b, "BookingStatus") != DONE) continue;
            JsonObject t = new JsonObject();
            t.addProperty("Id", num(b, "Id"));
            t.addProperty("BookingId", num(b, "Id"));
            t.addProperty("Amount", str(b, "TotalPrice"));
            t.addProperty("TotalPrice", dbl(b, "TotalNetPrice"));
            t.addProperty("CurrencyName", str(b, "CurrencyName"));
            t.addProperty("ProviderName", str(b, "SiteName"));
            t.addProperty("InOutFlag", 2);
            t.addProperty("TransType", 1);
            t.addProperty("TransTypeDesc", "Booking");
            t.addProperty("TransDate", str(b, "AddedDate"));
            t.addProperty("AddedDate", str(b, "AddedDate") + ".00");
            list.add(t);
        }
        list.sort(Comparator.comparingInt(t -> -num(t, "Id")));
        return ok("", "Transactions", list);
    }

    private JsonObject invoice(BackendServer.Call c) {
        JsonObject b = own(c, c.i("Id"));
        if (b == null) return fail("This invoice was not found");
        JsonObject booking = pick(b, "Id", "SiteName", "CurrencyName");
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject x : objs(b, "Services")) {
            JsonObject line = pick(x, "Id", "Name", "OffersSettingId");
            boolean home = num(b, "DoneInHome") == 2;
            line.addProperty("PriceBefore", dbl(x, home ? "HomePrice" : "CurrentPrice"));
            line.addProperty("PriceAfterDiscount", dbl(x, home ? "HomePriceAfterDiscount" : "PriceAfterDiscount"));
            lines.add(line);
        }
        booking.add("Services", array(lines));
        JsonObject r = new JsonObject();
        r.addProperty("Id", num(b, "Id"));
        r.addProperty("BookingId", num(b, "Id"));
        r.addProperty("AccountSetupId", num(b, "AccountSetupId"));
        r.addProperty("ProviderName", str(b, "SiteName"));
        r.addProperty("AddedDate", str(b, "AddedDate") + ".00");
        r.addProperty("IsPaid", num(b, "IsPaid"));
        r.addProperty("PaidStatusDesc", num(b, "IsPaid") == 1 ? "Paid" : "Not paid");
        r.addProperty("TotalBeforeTaxesAndDiscounts", dbl(b, "TotalBeforeDiscount"));
        r.addProperty("TotalDiscounts", dbl(b, "TotalDiscountValue"));
        r.addProperty("TaxValue", dbl(b, "TotalTaxValue"));
        r.addProperty("TotalPrice", dbl(b, "TotalNetPrice"));
        r.add("Booking", booking);
        return ok("", "Result", r);
    }

    // Pricing and shared helpers.

    /**
     * Fills the booking's computed fields from its kept choices: services and packages at the
     * salon or home price after offers, promo discount, tax, delivery, paid and remaining amounts,
     * provider facts and the status text.
     */
    void price(JsonObject b) {
        JsonObject p = db.find("Providers", "Id", num(b, "AccountSetupId"));
        boolean home = num(b, "DoneInHome") == 2;
        JsonObject employee = db.find("Employees", "Id", num(b, "EmployeeId"));
        double subtotal = 0, before = 0;
        int minutes = 0;
        List<JsonObject> services = new ArrayList<>();
        for (JsonObject item : objs(b, "BookingServices")) {
            JsonObject x = db.find("Services", "Id", num(item, "ServiceId"));
            if (!item.has("BookingServiceId")) item.addProperty("BookingServiceId", db.newId());
            JsonObject v = s.catalog.service(x, null);
            v.addProperty("BookingServiceId", num(item, "BookingServiceId"));
            v.addProperty("DoneInHome", num(b, "DoneInHome"));
            v.addProperty("EmployeeName", str(employee, "Name"));
            subtotal += dbl(v, home ? "HomePriceAfterDiscount" : "PriceAfterDiscount");
            before += dbl(v, home ? "HomePrice" : "CurrentPrice");
            minutes += num(x, "BookingMinutes");
            services.add(v);
        }
        List<JsonObject> packages = new ArrayList<>();
        for (int id : ints(b, "PackageIds")) {
            JsonObject k = s.catalog.packageView(db.find("Packages", "ID", id));
            subtotal += dbl(k, home ? "ExactHomePriceAfterOffer" : "ExactSalonPriceAfterOffer");
            before += dbl(k, home ? "ExactHomePrice" : "ExactSalonPrice");
            minutes += num(k, "BookingMinutes");
            packages.add(k);
        }
        JsonObject promo = str(b, "PromoCode").isEmpty() ? null : promo(str(b, "PromoCode"));
        double discount = promo == null ? 0 : discount(promo, subtotal);
        double net = subtotal - discount;
        // Prices include the tax, as the app shows them (CreateBooking splits the VAT share out).
        double tax = round(net - net / (1 + dbl(p, "SalesTaxRate") / 100));
        double delivery = home ? dbl(p, "DeliveryFees") : 0;
        double total = round(net + delivery);
        double paid = dbl(b, "PaidValue");
        b.add("Services", array(services));
        b.add("Packages", array(packages));
        b.addProperty("TotalTime", minutes);
        b.addProperty("SubTotal", round(subtotal));
        b.addProperty("TotalBeforeDiscount", round(before));
        b.addProperty("TotalDiscountValue", round(before - subtotal + discount));
        b.addProperty("TotalTaxValue", tax);
        b.addProperty("ProviderDeliveryFees", delivery);
        b.addProperty("TotalChargesValue", delivery);
        b.addProperty("TotalPrice", String.valueOf(total));
        b.addProperty("TotalNetPrice", total);
        b.addProperty("TotalPayedValue", paid);
        b.addProperty("TotalRemainigValue", round(Math.max(0, total - paid)));
        b.addProperty("IsPaid", paid >= total ? 1 : 0);
        b.addProperty("HasPromo", promo == null ? 0 : 1);
        if (promo != null) {
            JsonObject data = pick(promo, "Promocode", "Value", "PercentageDiscountValue");
            b.add("PromoCodeData", data);
        } else {
            b.remove("PromoCodeData");
        }
        b.addProperty("SiteName", str(p, "Name"));
        b.addProperty("ImagePath", str(p, "Image"));
        b.addProperty("CurrencyName", str(p.getAsJsonObject("DefaultCurrency"), "Name"));
        for (String k : new String[]{"CompanyId", "SalesTaxRate", "NoOfDigitsToRound", "MinAcceptedOrderValue",
                "AcceptPaymentOnline", "Latitude", "Longitude"}) b.add(k, p.get(k));
        JsonObject address = home ? db.find("ClientAddresses", "Id", num(b, "ClientAddressId")) : null;
        b.add("ClientAddress", address);
        b.addProperty("Address", address != null ? str(address, "Location") : str(p, "Address"));
        b.addProperty("EmployeeName", str(employee, "Name"));
        b.addProperty("PrivacyAndPolicy", str(db.where("About", a -> str(a, "Key").equals("TermsOfUse")).get(0), "Value"));
        if (num(b, "BookingStatus") == AWAITING_PAYMENT && paid >= total) b.addProperty("BookingStatus", CONFIRMED);
        b.addProperty("BookingStatusDesc", statusText(num(b, "BookingStatus")));
    }

    /** A confirmed booking whose start has passed is done. */
    void refresh(JsonObject b) {
        int status = num(b, "BookingStatus");
        LocalDate day = date(str(b, "Date"));
        LocalTime time = time(str(b, "Time"));
        if ((status == CONFIRMED || status == 20) && day != null && time != null && LocalDateTime.of(day, time).isBefore(LocalDateTime.now())) {
            b.addProperty("BookingStatus", DONE);
            b.addProperty("BookingStatusDesc", statusText(DONE));
        }
    }

    private static String statusText(int status) {
        switch (status) {
            case PENDING: return "Waiting for confirmation";
            case CONFIRMED: case 20: return "Confirmed";
            case DONE: return "Completed";
            case CANCELLED: return "Cancelled";
            case 5: return "No show";
            case AWAITING_PAYMENT: return "Awaiting payment";
            default: return "";
        }
    }

    private JsonObject promo(String code) {
        for (JsonObject p : db.table("PromoCodes")) if (str(p, "Promocode").equalsIgnoreCase(code)) return p;
        return null;
    }

    private String promoError(JsonObject promo, int clientId, int providerId, double amount, int ignoreBooking) {
        if (promo == null) return "This promo code is not valid";
        if (str(promo, "ExpiresOn").compareTo(LocalDate.now().toString()) < 0) return "This promo code has expired";
        if (num(promo, "AccountSetupId") != 0 && num(promo, "AccountSetupId") != providerId)
            return "This promo code is not valid for this provider";
        if (amount < dbl(promo, "MinAmount")) return "This promo code needs a total of at least " + str(promo, "MinAmount");
        long used = db.where("Bookings", b -> num(b, "ClientId") == clientId && num(b, "Id") != ignoreBooking
                && num(b, "BookingStatus") != CANCELLED && str(b, "PromoCode").equalsIgnoreCase(str(promo, "Promocode"))).size();
        return used >= num(promo, "UsesPerClient") ? "You already used this promo code" : null;
    }

    private static double discount(JsonObject promo, double amount) {
        double d = promo.has("PercentageDiscountValue") ? amount * dbl(promo, "PercentageDiscountValue") / 100 : dbl(promo, "Value");
        if (dbl(promo, "MaxDiscount") > 0) d = Math.min(d, dbl(promo, "MaxDiscount"));
        return round(Math.min(d, amount));
    }

    /** The booking if it exists and belongs to the caller (when the caller is known). */
    private JsonObject own(BackendServer.Call c, int bookingId) {
        JsonObject b = db.find("Bookings", "Id", bookingId);
        int caller = c.clientId();
        if (b == null || (caller != 0 && num(b, "ClientId") != caller)) return null;
        refresh(b);
        return b;
    }

    private static int first(JsonObject o, String... keys) {
        for (String k : keys)
            for (String key : o.keySet()) {
                JsonElement e = o.get(key);
                if (key.equalsIgnoreCase(k) && e.isJsonPrimitive()) return (int) e.getAsDouble();
            }
        return 0;
    }

    private static int minute(String hhmm) {
        LocalTime t = time(hhmm);
        return t == null ? 0 : t.toSecondOfDay() / 60;
    }

    /** "yyyy-MM-dd" at the start of the text, any digits (e.g. Arabic-Indic) read as ASCII. */
    static LocalDate date(String text) {
        String t = ascii(text);
        return t.matches("\\d{4}-\\d{2}-\\d{2}.*") ? LocalDate.parse(t.substring(0, 10)) : null;
    }

    static LocalTime time(String text) {
        String t = ascii(text);
        return t.matches("\\d{1,2}:\\d{2}(:\\d{2})?") ? LocalTime.parse(t.length() == 4 || t.length() == 7 ? "0" + t : t) : null;
    }

    private static String ascii(String text) {
        StringBuilder out = new StringBuilder();
        for (char ch : text.trim().toCharArray()) out.append(Character.isDigit(ch) ? (char) ('0' + Character.digit(ch, 10)) : ch);
        return out.toString();
    }
}
