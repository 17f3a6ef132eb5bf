// Stand-in for the app's backend: the catalogue routes (countries, cities, areas, business types,
// providers, services, packages, offers, reviews, ads, features, about texts, tags, blog), with the
// views of providers and services that the booking routes reuse.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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
import static stubserver.Store.str;

final class CatalogRoutes {

    static final String[] DAYS = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    private final Store db;
    private final BackendServer s;

    CatalogRoutes(BackendServer s) {
        this.db = s.db;
        this.s = s;
        s.on("SystemCodes/GetDetailCodes", this::detailCodes);
        s.on("SystemCodes/GetCities", this::cities);
        s.on("V2/SystemCodes/GetBasicBusinessTypes", c -> ok("", "Result", db.table("BusinessTypes")));
        s.on("v2/Providers/GetProvidersAddresses", this::branches);
        s.on("AccountSetup/GetAppFeatures", c -> ok("", "Result", db.table("Features")));
        s.on("v2/GlameraHome/GetResource", this::about);
        s.on("Ads/get", this::ad);
        s.on("Ads/GetSliders", c -> ok("", "Result", db.where("Ads", a -> num(a, "Slider") == 1)));
        s.on("Ads/UpgradeNoOfClicks", this::adClicked);
        s.on("v2/SystemCodes/GetClassifications", c -> ok("", "Result", db.table("OfferCategories")));
        s.on("OffersSetting/GetOfferCategories", this::offerCategories);
        s.on("OffersSetting/GetAllOffers", this::offers);
        s.on("v2/AccountSetup/GetBasicProviders", this::providers);
        s.on("AccountSetup/GetProviderDetails", this::providerDetails);
        s.on("AccountSetup/GetProviderWorkingData", this::workingData);
        s.on("v2/Category/GlameraCategoriesAndOffers", this::categoriesAndOffers);
        s.on("OffersSetting/GetPackageById", this::packages);
        s.on("v2/Ranks/GetAccountRankDetail", this::reviews);
        s.on("Service/GetBasicServices", this::services);
        s.on("Service/GetDetailedService", this::serviceDetails);
        s.on("SystemCodes/GetSortByDropDown", c -> ok("", "Result",
                db.where("SortOptions", o -> c.i("Type") == 0 || num(o, "Type") == c.i("Type"))));
        s.on("AppTags/GetTags", c -> ok("", "TrendingTags", page(tags(), 1, c.i("PageSize"), c.flag("PagingEnabled"))));
        s.on("AppTags/GetTrendings", c -> ok("", "TrendingTags", page(trending(), 1, c.i("PageSize"), c.flag("PagingEnabled"))));
        s.on("getTrending", c -> ok("", "Result", trending()));
        s.on("Tag/GetTopTags", this::topTags);
        s.on("Tag/GetStories", this::stories);
        s.on("BlogType/GetLookups", c -> ok("", "Result", db.table("BlogTags")));
        s.on("BlogPost/RecentBlogs", this::blogs);
        s.on("BlogPost/GetBasicBlog", this::blog);
    }

    // Places.

    private JsonObject detailCodes(BackendServer.Call c) {
        if (c.i("MasterCodeId") == 4 || c.has("Code")) {
            String code = c.s("CountryCode", "Code");
            return ok("", "DetailCodes", db.where("Countries", k -> code.isEmpty()
                    || BackendServer.phoneKey(code).equals(BackendServer.phoneKey(str(k, "FieldTwoValue")))
                    || code.equalsIgnoreCase(str(k, "FieldOneValue")) || code.equalsIgnoreCase(str(k, "Name"))));
        }
        List<JsonObject> areas = new ArrayList<>();
        int city = headerInt(c, "CityId");
        for (JsonObject a : db.table("Areas")) {
            if (city != 0 && num(a, "ParentId") != city && !c.has("Lat")) continue;
            JsonObject v = a.deepCopy();
            v.addProperty("MasterCodeId", 10);
            v.addProperty("IsActive", 1);
            areas.add(v);
        }
        if (c.has("Lat") && c.has("Lng"))
            areas.sort(Comparator.comparingDouble(a -> Math.hypot(dbl(a, "Lat") - c.d("Lat"), dbl(a, "Lng") - c.d("Lng"))));
        return ok("", "DetailCodes", areas);
    }

    private JsonObject cities(BackendServer.Call c) {
        String country = c.s("Country", "CountryName", "CountryNameEn", "Name");
        JsonObject k = null;
        for (JsonObject x : db.table("Countries"))
            if (str(x, "Name").equalsIgnoreCase(country) || str(x, "FieldOneValue").equalsIgnoreCase(country)) k = x;
        if (k == null) return fail("Unknown country " + country);
        int id = num(k, "Id");
        return ok("", "Result", db.where("Cities", x -> num(x, "CountryId") == id));
    }

    private JsonObject about(BackendServer.Call c) {
        String key = c.s("Key", "KeyValue", "Name");
        for (JsonObject a : db.table("About")) if (str(a, "Key").equalsIgnoreCase(key)) return ok("", "Result", a);
        return fail("No page named " + key);
    }

    // Ads.

    private JsonObject ad(BackendServer.Call c) {
        int type = c.i("BusinessTypeId");
        List<JsonObject> ads = db.where("Ads", a -> num(a, "AdZone") == c.i("AdZone", "Zone")
                && (type == 0 || !a.has("BusinessTypeId") || num(a, "BusinessTypeId") == type));
        if (ads.isEmpty()) return fail("No ads");
        ads.sort(Comparator.comparingInt(a -> num(a, "NoOfClicks")));
        return ok("", "Result", ads.get(0));
    }

    private JsonObject adClicked(BackendServer.Call c) {
        JsonObject ad = db.find("Ads", "AdID", c.i("AdId", "AdID", "Id"));
        if (ad == null) return fail("This ad was not found");
        ad.addProperty("NoOfClicks", num(ad, "NoOfClicks") + 1);
        return ok("");
    }

    // Providers.

    private JsonObject branches(BackendServer.Call c) {
        int type = c.i("BusinessTypeId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : cityProviders(c, p -> type == 0 || ints(p, "BusinessTypeIds").contains(type))) {
            JsonObject b = pick(p, "Name", "Image", "Latitude", "Longitude");
            b.addProperty("Id", String.valueOf(num(p, "Id")));
            b.addProperty("SiteName", str(p, "Name"));
            b.addProperty("DetailedAddress", str(p, "Address"));
            b.addProperty("RankScore", rankScore(num(p, "Id")));
            list.add(b);
        }
        return ok("", "Result", page(list, c.i("PageNumber"), c.i("PageSize"), c.flag("PagingEnabled")));
    }

    private JsonObject providers(BackendServer.Call c) {
        JsonObject client = c.client();
        boolean favourites = favouritesAsked(c);
        if (favourites && client == null) return fail("Please sign in first");
        int type = c.i("BusinessTypeId");
        String text = c.s("SearchText", "Name", "Keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : favourites ? db.table("Providers") : cityProviders(c, p -> true)) {
            JsonObject v = provider(p, client);
            if (favourites ? !v.get("Favorite").getAsBoolean()
                    : (type != 0 && !ints(p, "BusinessTypeIds").contains(type)) || !str(p, "Name").toLowerCase(Locale.ROOT).contains(text))
                continue;
            list.add(v);
        }
        list.sort(Comparator.comparingDouble((JsonObject v) -> dbl(v, "RankScore")).reversed());
        return ok("", "AccountSetupBasic", page(list, c.i("PageNumber"), c.i("PageSize"), c.flag("PagingEnabled") && !favourites));
    }

    private JsonObject providerDetails(BackendServer.Call c) {
        JsonObject p = db.find("Providers", "Id", c.i("Id", "AccountSetupId"));
        if (p == null) return fail("This provider was not found");
        p.addProperty("NumberOfViews", num(p, "NumberOfViews") + 1);
        return ok("", "AccountSetupBasic", array(List.of(provider(p, c.client()))));
    }

    private JsonObject workingData(BackendServer.Call c) {
        JsonObject p = db.find("Providers", "Id", c.i("AccountSetupId", "Id", "ProviderId"));
        if (p == null) return fail("This provider was not found");
        List<JsonObject> times = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            JsonObject h = hours(p, null, day);
            JsonObject t = new JsonObject();
            t.addProperty("day", DAYS[day]);
            t.addProperty("StartTime", h == null ? "" : str(h, "StartTime"));
            t.addProperty("EndTime", h == null ? "" : str(h, "EndTime"));
            times.add(t);
        }
        JsonObject result = new JsonObject();
        result.add("Branches", p.get("Branches").deepCopy());
        result.add("WorkingTime", array(times));
        return ok("", "Result", result);
    }

    /** The app's Provider: the seed record plus rank, favourite, offer, opening and staff. */
    JsonObject provider(JsonObject p, JsonObject client) {
        int id = num(p, "Id");
        JsonObject v = pick(p, "Id", "Name", "Image", "Address", "Latitude", "Longitude", "CityId", "CompanyId",
                "SalesTaxRate", "PriceIncludeTax", "DeliveryFees", "MinAcceptedOrderValue", "AcceptPaymentOnline",
                "AllowDeposit", "NoOfDigitsToRound", "PricesHint", "GoogleMapsLink", "AccountImages", "AddedDate");
        JsonObject currency = p.getAsJsonObject("DefaultCurrency").deepCopy();
        currency.addProperty("AccountSetupId", id);
        v.add("DefaultCurrency", currency);
        v.addProperty("NumberOfViews", str(p, "NumberOfViews"));
        v.addProperty("RankScore", rankScore(id));
        v.addProperty("RanksCount", String.valueOf(reviewsOf(id).size()));
        v.addProperty("Favorite", client != null && !db.where("FavoriteProviders", f -> num(f, "ClientId")
                == num(client, "ClientId") && num(f, "AccountSetupId") == id).isEmpty());
        int best = db.where("Offers", o -> num(o, "AccountSetupId") == id).stream()
                .mapToInt(o -> num(o, "OfferPercentage")).max().orElse(0);
        v.addProperty("HasOffer", best > 0);
        v.addProperty("offer_na", best > 0 ? best + "%" : "");
        Calendar now = Calendar.getInstance();
        JsonObject today = hours(p, null, now.get(Calendar.DAY_OF_WEEK) - 1);
        String time = String.format(Locale.ROOT, "%02d:%02d:00", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        v.addProperty("IsOpen", today != null && time.compareTo(str(today, "StartTime")) >= 0 && time.compareTo(str(today, "EndTime")) < 0);
        if (today != null) {
            JsonObject w = pick(today, "StartTime", "EndTime");
            w.addProperty("day", DAYS[now.get(Calendar.DAY_OF_WEEK) - 1]);
            v.add("WorkingTime", w);
        }
        List<Integer> featureIds = ints(p, "FeatureIds");
        v.add("Features", array(db.where("Features", f -> featureIds.contains(num(f, "Id")))));
        v.add("EmployeeList", array(db.where("Employees", e -> num(e, "AccountSetupId") == id).stream()
                .map(e -> pick(e, "Id", "Name", "ImagePath")).collect(Collectors.toList())));
        return v;
    }

    /**
     * Opening hours of a provider (employee null) or of one of its employees on a weekday
     * (0 = Sunday), or null when closed: provider off days close everyone; an employee's own off
     * days and hours apply on top.
     */
    JsonObject hours(JsonObject provider, JsonObject employee, int weekday) {
        if (ints(provider, "OffDays").contains(weekday) || ints(employee, "OffDays").contains(weekday)) return null;
        List<JsonObject> list = employee != null && employee.has("WorkingHours") ? objs(employee, "WorkingHours") : objs(provider, "WorkingHours");
        for (JsonObject h : list) if (num(h, "Day") == weekday) return h;
        return null;
    }

    // Services, offers and packages.

    private JsonObject categoriesAndOffers(BackendServer.Call c) {
        int id = c.i("AccountSetupId", "ProviderId", "Id");
        if (db.find("Providers", "Id", id) == null) return fail("This provider was not found");
        JsonObject client = c.client();
        int category = c.i("OfferCategoryId");
        List<JsonObject> offers = new ArrayList<>();
        for (JsonObject o : db.where("Offers", o -> num(o, "AccountSetupId") == id && num(o, "IsPackage") == 0
                && (category == 0 || num(o, "OfferCategoryId") == category))) {
            JsonObject v = pick(o, "Id", "Name");
            v.add("Services", array(servicesOf(ints(o, "ServiceIds"), client)));
            offers.add(v);
        }
        List<JsonObject> categories = new ArrayList<>();
        for (JsonObject k : db.where("Categories", k -> num(k, "AccountSetupId") == id)) {
            JsonObject v = pick(k, "Id", "Name");
            v.add("Services", array(db.where("Services", x -> num(x, "CategoryId") == num(k, "Id")).stream()
                    .map(x -> service(x, client)).collect(Collectors.toList())));
            categories.add(v);
        }
        JsonObject result = new JsonObject();
        result.add("Offers", array(page(offers, c.i("PageNumber"), c.i("PageSize"), c.flag("PagingEnabled"))));
        result.add("ServiceCategories", array(categories));
        return ok("", "Result", result);
    }

    private JsonObject packages(BackendServer.Call c) {
        int id = c.i("AccountSetupId", "ProviderId", "Id");
        List<JsonObject> list = db.where("Packages", k -> num(k, "AccountSetupId") == id).stream()
                .map(this::packageView).collect(Collectors.toList());
        return ok("", "Packages", page(list, c.i("PageNumber"), c.i("PageSize"), c.i("PageSize") > 0));
    }

    JsonObject packageView(JsonObject k) {
        JsonObject v = k.deepCopy();
        List<JsonObject> services = new ArrayList<>();
        int minutes = 0;
        for (int sid : ints(k, "ServiceIds")) {
            JsonObject x = db.find("Services", "Id", sid);
            JsonObject line = pick(x, "Id", "Name");
            line.addProperty("BookingMinutes", num(x, "BookingMinutes"));
            services.add(line);
            minutes += num(x, "BookingMinutes");
        }
        v.add("Services", array(services));
        v.addProperty("BookingMinutes", String.valueOf(minutes));
        return v;
    }

    private JsonObject offerCategories(BackendServer.Call c) {
        JsonObject result = new JsonObject();
        result.add("Categories", array(db.table("OfferCategories")));
        return ok("", "Result", result);
    }

    private JsonObject offers(BackendServer.Call c) {
        int category = c.i("OfferCategoryId");
        int type = c.i("OfferType");
        List<Integer> near = cityProviders(c, p -> true).stream().map(p -> num(p, "Id")).collect(Collectors.toList());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : db.where("Offers", o -> near.contains(num(o, "AccountSetupId"))
                && (category == 0 || num(o, "OfferCategoryId") == category) && (type == 0 || num(o, "OfferType") == type))) {
            JsonObject v = o.deepCopy();
            v.addProperty("SalonName", str(db.find("Providers", "Id", num(o, "AccountSetupId")), "Name"));
            list.add(v);
        }
        JsonObject result = new JsonObject();
        result.add("BasicOfferList", array(page(list, c.i("PageNumber"), c.i("PageSize"), c.flag("PagingEnabled"))));
        return ok("", "Result", result);
    }

    private JsonObject services(BackendServer.Call c) {
        JsonObject client = c.client();
        if (favouritesAsked(c)) {
            if (client == null) return fail("Please sign in first");
            List<Integer> ids = db.where("FavoriteServices", f -> num(f, "ClientId") == num(client, "ClientId"))
                    .stream().map(f -> num(f, "ServiceId")).collect(Collectors.toList());
            return ok("", "Services", servicesOf(ids, client));
        }
        List<Integer> near = cityProviders(c, p -> true).stream().map(p -> num(p, "Id")).collect(Collectors.toList());
        List<JsonObject> list = db.where("Services", x -> near.contains(num(x, "AccountSetupId"))).stream()
                .map(x -> service(x, client)).collect(Collectors.toList());
        int sort = c.i("SortBy");
        Comparator<JsonObject> order = sort == 1 || sort == 2 ? Comparator.comparingDouble(x -> dbl(x, "PriceAfterDiscount"))
                : Comparator.comparingInt(x -> -sold(num(x, "Id")));
        list.sort(sort == 2 ? order.reversed() : order);
        return ok("", "Services", page(list, c.i("PageNumber"), c.i("PageSize"), c.flag("PagingEnabled")));
    }

    private JsonObject serviceDetails(BackendServer.Call c) {
        JsonObject x = db.find("Services", "Id", c.i("Id", "ServiceId"));
        return x == null ? fail("This service was not found") : ok("", "Result", service(x, c.client()));
    }

    List<JsonObject> servicesOf(List<Integer> ids, JsonObject client) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject x = db.find("Services", "Id", id);
            if (x != null) out.add(service(x, client));
        }
        return out;
    }

    /** The app's Service: seed prices less the best offer on it, provider facts, favourite flag. */
    JsonObject service(JsonObject x, JsonObject client) {
        int id = num(x, "Id");
        JsonObject v = x.deepCopy();
        JsonObject offer = db.where("Offers", o -> ints(o, "ServiceIds").contains(id)).stream()
                .max(Comparator.comparingInt(o -> num(o, "OfferPercentage"))).orElse(null);
        double keep = 1 - num(offer, "OfferPercentage") / 100.0;
        v.addProperty("PriceAfterDiscount", Store.round(dbl(x, "CurrentPrice") * keep));
        v.addProperty("HomePriceAfterDiscount", Store.round(dbl(x, "HomePrice") * keep));
        v.addProperty("OffersSettingId", num(offer, "Id"));
        v.addProperty("HasOffer", offer != null);
        JsonObject p = db.find("Providers", "Id", num(x, "AccountSetupId"));
        v.addProperty("SiteName", str(p, "Name"));
        v.addProperty("Address", str(p, "Address"));
        v.addProperty("CurrencyName", str(p.getAsJsonObject("DefaultCurrency"), "Name"));
        v.addProperty("RankScore", Double.parseDouble(rankScore(num(p, "Id"))));
        v.addProperty("RanksCount", reviewsOf(num(p, "Id")).size());
        v.addProperty("Image", str(x, "ImagePath"));
        JsonObject image = new JsonObject();
        image.addProperty("ImagePath", str(x, "ImagePath"));
        image.addProperty("MainFlag", true);
        v.add("ServiceImages", array(List.of(image)));
        v.addProperty("Favorite", client != null && !db.where("FavoriteServices", f -> num(f, "ClientId")
                == num(client, "ClientId") && num(f, "ServiceId") == id).isEmpty());
        return v;
    }

    /** Seeded sales plus the bookings that hold the service and were not cancelled. */
    private int sold(int serviceId) {
        int n = 0;
        for (JsonObject b : db.table("Bookings"))
            for (JsonObject bs : objs(b, "BookingServices"))
                if (num(b, "BookingStatus") != -1 && num(bs, "ServiceId") == serviceId) n++;
        return num(db.find("Services", "Id", serviceId), "SoldCount") + n;
    }

    // Reviews.

    private JsonObject reviews(BackendServer.Call c) {
        int id = c.i("AccountSetupId", "ProviderId", "Id");
        if (db.find("Providers", "Id", id) == null) return fail("This provider was not found");
        List<JsonObject> list = reviewsOf(id);
        list.sort(Comparator.comparing((JsonObject r) -> str(r, "AddedDate")).reversed());
        JsonObject summary = new JsonObject();
        summary.addProperty("OverallRank", Double.parseDouble(rankScore(id)));
        summary.addProperty("NoUsers", list.size());
        for (int star = 1; star <= 5; star++) {
            int n = star;
            summary.addProperty("RankCount" + star, list.stream().filter(r -> Math.round(dbl(r, "RankVaue")) == n).count());
        }
        int client = c.clientId();
        db.table("Bookings").forEach(s.bookings::refresh);
        boolean allow = !db.where("Bookings", b -> num(b, "ClientId") == client && num(b, "AccountSetupId") == id
                && num(b, "BookingStatus") == 3 && num(b, "IsRatedByClient") == 0).isEmpty();
        return ok("", "ClientComments", list, "RankingSummary", summary, "AllowRank", allow);
    }

    List<JsonObject> reviewsOf(int providerId) {
        return db.where("Reviews", r -> num(r, "AccountSetupId") == providerId);
    }

    String rankScore(int providerId) {
        double avg = reviewsOf(providerId).stream().mapToDouble(r -> dbl(r, "RankVaue")).average().orElse(0);
        return String.valueOf(Math.round(avg * 10) / 10.0);
    }

    // Tags, stories and blog (routes the app declares but does not reach yet).

    private List<JsonObject> tags() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : db.table("BusinessTypes")) out.add(tag(num(t, "Id"), str(t, "Na"), str(t, "ImagePath"), 1));
        for (JsonObject x : db.table("Services")) out.add(tag(num(x, "Id"), str(x, "Name"), str(x, "ImagePath"), 2));
        return out;
    }

    private List<JsonObject> trending() {
        return db.table("Services").stream().sorted(Comparator.comparingInt(x -> -sold(num(x, "Id"))))
                .map(x -> tag(num(x, "Id"), str(x, "Name"), str(x, "ImagePath"), 2)).collect(Collectors.toList());
    }

    private static JsonObject tag(int id, String name, String image, int type) {
        JsonObject t = new JsonObject();
        t.addProperty("Id", id);
        t.addProperty("Name", name);
        t.addProperty("NameEn", name);
        t.addProperty("NameAr", name);
        t.addProperty("ImagePath", image);
        t.addProperty("Type", type);
        return t;
    }

    private JsonObject topTags(BackendServer.Call c) {
        JsonObject result = new JsonObject();
        result.add("List", array(db.table("Categories").stream().map(k -> pick(k, "Id", "Name")).collect(Collectors.toList())));
        return ok("", "Result", result);
    }

    private JsonObject stories(BackendServer.Call c) {
        JsonObject result = new JsonObject();
        result.add("ProviderStories", array(cityProviders(c, p -> true).stream()
                .map(p -> pick(p, "Id", "Name", "Image", "AccountImages")).collect(Collectors.toList())));
        return ok("", "Result", result);
    }

    private JsonObject blogs(BackendServer.Call c) {
        int last = c.i("LastBlogId", "lastItemId", "Id");
        List<JsonObject> list = db.where("Blogs", b -> last == 0 || num(b, "Id") < last);
        list.sort(Comparator.comparingInt(b -> -num(b, "Id")));
        return ok("", "Result", list);
    }

    private JsonObject blog(BackendServer.Call c) {
        JsonObject b = db.find("Blogs", "Id", c.i("Id", "BlogId"));
        if (b == null) return fail("This post was not found");
        b.addProperty("NumberOfViews", String.valueOf(num(b, "NumberOfViews") + 1));
        JsonObject v = b.deepCopy();
        v.add("Providers", array(db.where("Providers", p -> num(p, "Id") == num(b, "AccountSetupId")).stream()
                .map(p -> provider(p, c.client())).collect(Collectors.toList())));
        v.add("Trending", array(trending()));
        return ok("", "Result", v);
    }

    // Shared helpers.

    /** Providers in the caller's city (CityId header; all when 0) that pass the test. */
    private List<JsonObject> cityProviders(BackendServer.Call c, Predicate<JsonObject> test) {
        int city = headerInt(c, "CityId");
        return db.where("Providers", p -> (city == 0 || num(p, "CityId") == city) && test.test(p));
    }

    /** Favourite lists are asked with a true Favorite-like flag, or a ClientId without other filters. */
    private static boolean favouritesAsked(BackendServer.Call c) {
        for (Map.Entry<String, com.google.gson.JsonElement> e : c.body.entrySet())
            if (e.getKey().toLowerCase(Locale.ROOT).contains("fav") && c.flag(e.getKey())) return true;
        return c.clientId() != 0 && c.has("ClientId") && !c.has("SortBy", "BusinessTypeId", "SearchText", "Name", "Keyword");
    }

    private static int headerInt(BackendServer.Call c, String name) {
        return c.header(name).matches("\\d+") ? Integer.parseInt(c.header(name)) : 0;
    }

    /** Page n (from 1) of the list when paging is on and a size is given, else the whole list. */
    static <T> List<T> page(List<T> list, int pageNumber, int pageSize, boolean paging) {
        if (!paging || pageSize <= 0) return list;
        int from = Math.max(0, pageNumber - 1) * pageSize;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }
}
