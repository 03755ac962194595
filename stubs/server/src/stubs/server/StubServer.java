// Stand-in for the servers the app calls, for runs and tests on this machine (127.0.0.1): the
// central cities list, each city's api.php (menu, order terms, coupons, orders, SMS login, bonus
// registration, online payment, back-office) and frames/*.php pages, and DaData's address
// suggestions. Its data are the plain JSON files in stubs/server/data; what it is told is kept in
// memory until it stops.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final Pattern CITY = Pattern.compile("/city/([^/]+)/(api/api|frames/([\\w-]+))\\.php");
    private static final String JSON = "application/json; charset=utf-8", HTML = "text/html; charset=utf-8";
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final String base;
    private final JsonArray cities, coupons, users;
    private final JsonObject menu, streets, backOffice;
    /** The last SMS code sent to each phone (also printed to stdout, where a tester reads it). */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String[]> pending = new HashMap<>(); // token -> phone, code, device id
    private final Map<String, JsonObject> sessions = new HashMap<>(); // token -> user
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> rows = new HashMap<>(); // back-office classes
    private final List<String> feedback = new ArrayList<>();
    private final Random random = new Random();
    private int lastOrder = 1000, lastObject, lastPromo;

    private StubServer(int port, Path data) throws IOException {
        cities = load(data, "cities.json").getAsJsonArray();
        coupons = load(data, "coupons.json").getAsJsonArray();
        users = load(data, "users.json").getAsJsonArray();
        menu = load(data, "menu.json").getAsJsonObject();
        streets = load(data, "streets.json").getAsJsonObject();
        backOffice = load(data, "backoffice.json").getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        http.start();
    }

    /** Serves the data in stubs/server/data (or the folder named by -Dstubs.data) on 127.0.0.1. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Paths.get(System.getProperty("stubs.data", "stubs/server/data")));
    }

    public void stop() {
        http.stop(0);
    }

    /** Port: the first argument, else the one in the app's cities_url setting. */
    public static void main(String[] args) throws IOException {
        Path xml = Paths.get("src/main/res/values/api.xml");
        String res = Files.exists(xml) ? Files.readString(xml) : "";
        Matcher m = Pattern.compile("cities_url\">http://127\\.0\\.0\\.1:(\\d+)/").matcher(res);
        int port = args.length > 0 ? Integer.parseInt(args[0]) : m.find() ? Integer.parseInt(m.group(1)) : 18765;
        start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/");
    }

    private static JsonElement load(Path data, String name) throws IOException {
        try (Reader r = Files.newBufferedReader(data.resolve(name), UTF_8)) {
            return JsonParser.parseReader(r); // lenient: each file starts with a comment
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) p.putAll(form(body));
            JsonObject json = type.contains("json") && !body.isEmpty() ? JsonParser.parseString(body).getAsJsonObject() : null;
            Matcher m = CITY.matcher(path);
            JsonObject city = m.matches() ? find(cities, "id", m.group(1)) : null;
            if (path.equals("/cities.php")) {
                JsonArray list = new JsonArray();
                for (JsonElement c : cities) {
                    JsonObject o = c.getAsJsonObject();
                    list.add(obj("id", o.get("id"), "full_name", o.get("full_name"), "short_name", o.get("short_name"),
                            "order", o.get("order"), "endpoint", base + "city/" + str(o, "id") + "/"));
                }
                reply(ex, 200, JSON, list.toString());
            } else if (path.equals("/suggestions/api/4_1/rs/suggest/address")) {
                // Any text after "Token " passes as a key here, while DaData checks the key
                // itself.
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth == null || !auth.startsWith("Token ")) reply(ex, 401, JSON, obj("message", "Нет ключа API").toString());
                else reply(ex, 200, JSON, suggest(json).toString());
            } else if (path.matches("/img/\\w+\\.png")) {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                Graphics g = img.getGraphics();
                g.setColor(new Color(0x404040 | path.hashCode() & 0xbfbfbf));
                g.fillRect(0, 0, 64, 64);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(img, "png", png);
                reply(ex, 200, "image/png", png.toByteArray());
            } else if (city != null && m.group(3) != null) {
                String page = page(city, m.group(3), p);
                reply(ex, page == null ? 404 : 200, HTML, page == null ? "<p>Нет такой страницы</p>" : page);
            } else if (city != null) {
                Object r = api(city, String.valueOf(p.get("action")), p, json);
                if (r instanceof String) reply(ex, 200, HTML, (String) r);
                else reply(ex, r == null ? 404 : 200, JSON, String.valueOf(r));
            } else {
                reply(ex, 404, HTML, "<p>Не найдено</p>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, HTML, "<p>" + esc(String.valueOf(e)) + "</p>");
        }
    }

    /** One city's api.php: JSON answers, or HTML (a String) for the payment pages. */
    private Object api(JsonObject c, String action, Map<String, String> p, JsonObject json) {
        JsonObject user = sessions.get(p.get("token"));
        switch (action) {
            case "menu":
                return JsonParser.parseString(menu.toString().replace("\"/img/", "\"" + base + "img/"));
            case "payment_types":
                return obj("payment_types", c.get("payment_types"));
            case "share_text":
                return obj("share_text", c.get("share_text"));
            case "notifies":
                return c.get("notifies");
            case "locations":
                return c.get("locations");
            case "pickup_points":
                return c.get("pickup_points");
            case "time": {
                JsonObject t = c.getAsJsonObject("time").deepCopy();
                long min = System.currentTimeMillis() + t.remove("min_minutes").getAsLong() * 60000;
                t.addProperty("min_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(min)));
                return t;
            }
            case "menu_delivery": {
                JsonObject d = c.getAsJsonObject("delivery").deepCopy();
                d.addProperty("discount", discount(c, user));
                if (user != null) d.add("user", user);
                return d;
            }
            case "check_coupon": {
                double cost = Double.parseDouble(p.get("cost"));
                JsonObject coupon = find(coupons, "code", p.get("coupon").trim().toUpperCase(Locale.ROOT));
                if (coupon == null) return obj("discount", 0, "text", "Купон «" + p.get("coupon") + "» не найден");
                if (cost < num(coupon, "min_cost")) return obj("discount", 0, "text", "Купон действует на заказ от " + money(num(coupon, "min_cost")) + " ₽");
                double d = num(coupon, "discount");
                return obj("discount", d, "text", "Скидка " + money(d * 100) + "%: −" + money(cost * d) + " ₽");
            }
            case "send_order":
                return sendOrder(c, json, sessions.get(str(json, "token")));
            case "orders_statuses": {
                JsonArray items = new JsonArray();
                for (String id : String.valueOf(p.get("ids")).split(",")) {
                    JsonObject o = orders.get(id);
                    if (o != null) items.add(obj("id", id, "status", status(o)));
                }
                return obj("Items", items);
            }
            case "onlinePay": {
                JsonObject o = orders.get(p.get("orderNumber"));
                if (o == null) return "<p>Заказ " + esc(p.get("orderNumber")) + " не найден</p>";
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Оплата</title></head><body><h1>Оплата заказа "
                        + esc(str(o, "id")) + "</h1><p>К оплате: " + money(Long.parseLong(p.get("amount")) / 100.0)
                        + " ₽</p><p><a href=\"api.php?action=order_paid&orderId=" + esc(str(o, "id")) + "\">Оплатить</a></p></body></html>";
            }
            case "order_paid": {
                JsonObject o = orders.get(p.get("orderId"));
                if (o == null) return "<p>Заказ " + esc(p.get("orderId")) + " не найден</p>";
                o.addProperty("paid", true);
                return "<p>Заказ " + esc(str(o, "id")) + " оплачен</p>";
            }
            case "user_info":
                return user == null ? error("Пользователь не найден") : obj("user", user);
            case "send_sms_code": {
                String phone = String.valueOf(p.get("phone"));
                if (!phone.matches("[78]\\d{10}")) return error("Неверный номер телефона");
                String token = UUID.randomUUID().toString(), code = String.format("%04d", random.nextInt(10000));
                pending.put(token, new String[]{phone, code, p.get("device_id")});
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return obj("token", token);
            }
            case "check_sms_code": {
                String[] sms = pending.get(p.get("token"));
                if (sms == null) return error("Запросите код ещё раз");
                if (!sms[1].equals(p.get("code"))) return error("Неверный код");
                pending.remove(p.get("token"));
                JsonObject u = find(users, "phone", sms[0]);
                if (u == null) users.add(u = obj("id", String.valueOf(users.size() + 1), "phone", sms[0], "orders_count", "0",
                        "bonuses", obj("balance", "0")));
                u.addProperty("device_id", sms[2]);
                sessions.put(p.get("token"), u);
                return obj("token", p.get("token"), "user", u);
            }
            case "register": {
                String name = String.valueOf(p.get("name")).trim(), promo = String.valueOf(p.get("promocode")).trim().toUpperCase(Locale.ROOT);
                if (user == null) return error("Пользователь не найден");
                if (name.isEmpty()) return error("Укажите имя");
                JsonObject parent = promo.isEmpty() ? null : findUser(promo);
                if (!promo.isEmpty() && (parent == null || parent == user)) return error("Промокод " + promo + " не найден");
                String code = String.format("P%05d", ++lastPromo);
                user.addProperty("name", name);
                user.add("promocode", obj("code", code, "parent_code", parent == null ? null : promo,
                        "share_message", "Мой промокод " + code + ": " + str(c, "hello_bonuses") + " бонусов за регистрацию"));
                JsonObject r = obj("user", user);
                if (parent != null) {
                    addBonuses(user, num(c, "hello_bonuses"));
                    r.add("hello_bonuses", c.get("hello_bonuses"));
                }
                return r;
            }
            default:
                return backOffice(action, p, json);
        }
    }

    private double discount(JsonObject c, JsonObject user) {
        return user != null && user.has("discount") ? num(user, "discount") : num(c.getAsJsonObject("delivery"), "discount");
    }

    private JsonObject findUser(String promo) {
        for (JsonElement u : users) {
            JsonObject pc = u.getAsJsonObject().getAsJsonObject("promocode");
            if (pc != null && promo.equals(str(pc, "code"))) return u.getAsJsonObject();
        }
        return null;
    }

    private static void addBonuses(JsonObject user, double amount) {
        JsonObject b = user.getAsJsonObject("bonuses");
        b.addProperty("balance", money(Math.max(0, num(b, "balance") + amount)));
    }

    /** Stores and numbers the order; the total is the server's own: discount, bonuses, delivery, coupon. */
    private JsonObject sendOrder(JsonObject c, JsonObject o, JsonObject user) {
        if (o == null || !o.has("items") || o.getAsJsonArray("items").size() == 0) return obj("status", "error", "error", error("Корзина пуста").get("error"));
        if (str(o, "name").isEmpty() || str(o, "phone").isEmpty()) return obj("status", "error", "error", error("Укажите имя и телефон").get("error"));
        double full = num(o, "orderCost"), bonuses = user == null ? 0 : Math.min(num(o, "bonusesMinus"), num(user.getAsJsonObject("bonuses"), "balance"));
        double total = Math.max(0, full - full * discount(c, user) - bonuses) + num(o, "deliveryCost");
        JsonObject coupon = find(coupons, "code", str(o, "couponName").toUpperCase(Locale.ROOT));
        if (coupon != null && total >= num(coupon, "min_cost")) total -= total * num(coupon, "discount");
        String id = String.valueOf(++lastOrder);
        boolean pickup = num(o, "type") == 1;
        String address = pickup ? "Самовывоз: " + str(o, "point")
                : str(o, "location") + ", " + str(o, "street") + " " + str(o, "home") + (str(o, "apart").isEmpty() ? "" : ", кв. " + str(o, "apart"));
        JsonObject order = obj("id", id, "totalCost", money(total), "payment", str(o, "payment"), "address", address,
                "client_name", str(o, "name"), "client_phone", str(o, "phone"), "client_comment", str(o, "comment"),
                "order_content", o.has("product") ? String.join("", GSON.fromJson(o.get("product"), String[].class)) : "",
                "create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        if (user != null) {
            order.add("user_id", user.get("id"));
            addBonuses(user, -bonuses);
        }
        orders.put(id, order.deepCopy());
        orders.get(id).addProperty("created", System.currentTimeMillis());
        orders.get(id).addProperty("payment_type", str(o, "paymentType"));
        order.addProperty("status", status(orders.get(id)));
        return obj("status", "success", "order", order, "timer", 3600,
                "win", obj("title", "Заказ №" + id + " принят", "text", "Сумма " + money(total) + " ₽. " + (pickup ? "Ждём вас: " + str(o, "point") : "Доставим к " + str(o, "datetime"))),
                "win_paid", obj("title", "Заказ №" + id + " оплачен", "text", "Ожидайте звонка оператора"));
    }

    /** Status by the time since the order came in; an unpaid online order waits for payment. */
    private static String status(JsonObject o) {
        if ("ONLINE".equals(str(o, "payment_type")) && !o.has("paid")) return "Ожидает оплаты";
        long minutes = (System.currentTimeMillis() - o.get("created").getAsLong()) / 60000;
        return minutes < 5 ? "В ожидании" : minutes < 30 ? "В производстве" : minutes < 60 ? "В пути" : "Выполнен";
    }

    /** frames/<name>.php: the page's texts from the city data plus what it lists. */
    private String page(JsonObject c, String name, Map<String, String> p) {
        JsonObject pg = c.getAsJsonObject("pages").getAsJsonObject(name);
        if (pg == null) return null;
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(str(pg, "title"))).append("</title></head><body><h1>").append(esc(str(pg, "title"))).append("</h1>");
        for (JsonElement t : pg.getAsJsonArray("text")) b.append("<p>").append(esc(t.getAsString())).append("</p>");
        List<String> list = new ArrayList<>();
        JsonObject user = sessions.get(p.get("token"));
        switch (name) {
            case "stock":
                for (JsonElement e : coupons) {
                    JsonObject o = e.getAsJsonObject();
                    list.add(str(o, "code") + ": скидка " + money(num(o, "discount") * 100) + "% на заказ от " + money(num(o, "min_cost")) + " ₽");
                }
                break;
            case "about":
                for (JsonElement e : c.getAsJsonArray("pickup_points")) list.add(str(e.getAsJsonObject(), "name"));
                break;
            case "delivery":
                for (JsonElement e : c.getAsJsonArray("locations"))
                    list.add(str(e.getAsJsonObject(), "name") + ": " + str(e.getAsJsonObject().getAsJsonObject("terms"), "deliveryInfo"));
                for (JsonElement e : c.getAsJsonArray("payment_types")) list.add("Оплата: " + str(e.getAsJsonObject(), "name"));
                break;
            case "win-bonuses":
                if (user != null) list.add("Ваш баланс: " + str(user.getAsJsonObject("bonuses"), "balance") + " бонусов");
                break;
            case "feedback":
                if (p.get("message") != null) {
                    feedback.add(p.get("name") + ": " + p.get("message"));
                    list.add("Спасибо" + (p.get("name") == null || p.get("name").isEmpty() ? "" : ", " + p.get("name")) + "! Отзыв получен.");
                } else {
                    b.append("<form method=\"post\"><textarea name=\"message\"></textarea><input type=\"hidden\" name=\"name\" value=\"")
                            .append(esc(p.get("name"))).append("\"><button>Отправить</button></form>");
                }
                break;
        }
        b.append("<ul>");
        for (String s : list) b.append("<li>").append(esc(s)).append("</li>");
        return b.append("</ul></body></html>").toString();
    }

    /** DaData: the streets whose "city street" text holds every word of the query. */
    private JsonObject suggest(JsonObject q) {
        // Streets match only when every query word is a substring of "city street", and each
        // suggestion's data holds just city and street fields. DaData's own service also suggests
        // down to houses and fills many more address fields, such as region and postal code.
        String[] words = str(q, "query").toLowerCase(Locale.ROOT).trim().split("\\s+");
        int count = q.has("count") ? q.get("count").getAsInt() : 10;
        JsonArray found = new JsonArray();
        for (Map.Entry<String, JsonElement> city : streets.entrySet()) {
            for (JsonElement s : city.getValue().getAsJsonArray()) {
                String street = s.getAsString(), text = (city.getKey() + " " + street).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String w : words) all &= text.contains(w);
                if (!all || found.size() >= count) continue;
                String value = "г " + city.getKey() + ", " + street;
                found.add(obj("value", value, "unrestricted_value", value, "data", obj("city", city.getKey(),
                        "street", street.substring(street.indexOf(' ') + 1), "street_type", street.substring(0, street.indexOf(' ')),
                        "street_with_type", street)));
            }
        }
        return obj("suggestions", found);
    }

    // ---- back-office: a Parse-like store of Table, Song and Notifications rows ----

    private Object backOffice(String action, Map<String, String> p, JsonObject json) {
        switch (action) {
            case "find": {
                if (!classes(p.get("className"))) return error("Нет класса " + p.get("className"));
                return obj("items", query(p.get("className"), JsonParser.parseString(p.get("where")).getAsJsonObject(), p.get("order")));
            }
            case "save": {
                JsonArray saved = new JsonArray();
                for (JsonElement e : JsonParser.parseString(p.get("items")).getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    if (!classes(str(item, "className"))) return error("Нет класса " + str(item, "className"));
                    saved.add(save(item.remove("className").getAsString(), item));
                }
                return obj("items", saved);
            }
            case "delete": {
                List<JsonObject> list = table(p.get("className"));
                return list.removeIf(r -> str(r, "objectId").equals(p.get("objectId"))) ? obj("success", true) : error("Запись не найдена");
            }
            case "garcon_tables_list":
                return obj("items", query("Table", new JsonObject(), "table_num"));
            case "check_password": {
                JsonObject passwords = backOffice.getAsJsonObject("passwords");
                return passwords.has(p.get("name")) && str(passwords, p.get("name")).equals(p.get("password"))
                        ? obj("success", true) : obj("error", obj("errorMsg", "Пароль неверный"));
            }
            case "songs_list": {
                if (p.get("table_num") == null && !str(backOffice.getAsJsonObject("passwords"), "dj").equals(p.get("password")))
                    return error("Пароль неверный");
                JsonObject where = new JsonObject();
                if (p.get("table_num") != null) where.addProperty("table_num", p.get("table_num"));
                if (p.get("executed") != null) where.addProperty("executed", p.get("executed"));
                return obj("items", query("Song", where, "sort_order"));
            }
            case "save_songs": {
                for (JsonElement e : json.getAsJsonArray("items")) {
                    JsonObject song = e.getAsJsonObject();
                    song.addProperty("table_num", Integer.parseInt(p.get("table_num")));
                    song.addProperty("DeviceId", p.get("device_id"));
                    save("Song", song);
                }
                return obj("items", query("Song", obj("table_num", p.get("table_num")), "sort_order"));
            }
            case "disconnect_device":
            case "dj_disconnect_device": {
                table("Table").removeIf(r -> str(r, "DeviceId").equals(p.get("device_id"))
                        && (p.get("table_num") == null || compare(r.get("table_num"), GSON.toJsonTree(p.get("table_num"))) == 0));
                return obj("items", query("Table", new JsonObject(), "table_num"));
            }
            case "change_table": {
                JsonObject row = query("Table", obj("DeviceId", p.get("device_id")), "").stream().findFirst().orElse(obj("DeviceId", p.get("device_id")));
                row.addProperty("table_num", Integer.parseInt(p.get("table_num")));
                save("Table", row);
                return obj("table_num", p.get("table_num"));
            }
            default:
                return null;
        }
    }

    private boolean classes(String className) {
        return backOffice.getAsJsonArray("classes").contains(GSON.toJsonTree(className));
    }

    private List<JsonObject> table(String className) {
        return rows.computeIfAbsent(className, k -> new ArrayList<>());
    }

    /** Inserts a row without objectId, else merges it into the stored one; dates are GMT. */
    private JsonObject save(String className, JsonObject item) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        String now = f.format(new Date());
        JsonObject row = find(table(className), str(item, "objectId"));
        if (row == null) {
            table(className).add(row = obj("objectId", "o" + ++lastObject, "createdAt", now));
        }
        for (Map.Entry<String, JsonElement> e : item.entrySet()) if (!e.getKey().equals("objectId")) row.add(e.getKey(), e.getValue());
        row.addProperty("updatedAt", now);
        return row.deepCopy();
    }

    private static JsonObject find(List<JsonObject> list, String objectId) {
        for (JsonObject r : list) if (str(r, "objectId").equals(objectId)) return r;
        return null;
    }

    /** where: key -> value, or key -> {"$ne"|"$gt"|"$lt"|"$gte"|"$lte": value}; order: "a,-b". */
    private List<JsonObject> query(String className, JsonObject where, String order) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : table(className)) {
            boolean ok = true;
            for (Map.Entry<String, JsonElement> w : where.entrySet()) {
                if (!w.getValue().isJsonObject()) {
                    ok &= compare(r.get(w.getKey()), w.getValue()) == 0;
                    continue;
                }
                for (Map.Entry<String, JsonElement> op : w.getValue().getAsJsonObject().entrySet()) {
                    int cmp = compare(r.get(w.getKey()), op.getValue());
                    ok &= switch (op.getKey()) {
                        case "$ne" -> cmp != 0;
                        case "$gt" -> cmp > 0;
                        case "$lt" -> cmp < 0;
                        case "$gte" -> cmp >= 0;
                        case "$lte" -> cmp <= 0;
                        default -> false;
                    };
                }
            }
            if (ok) found.add(r);
        }
        Comparator<JsonObject> by = (a, b) -> 0;
        for (String key : String.valueOf(order).split(",")) {
            if (key.isEmpty()) continue;
            String k = key.startsWith("-") ? key.substring(1) : key;
            Comparator<JsonObject> c = (a, b) -> compare(a.get(k), b.get(k));
            by = by.thenComparing(key.startsWith("-") ? c.reversed() : c);
        }
        found.sort(by);
        return found;
    }

    /** Numbers, numeric text and booleans (as 1/0) compare as numbers, the rest as text. */
    private static int compare(JsonElement a, JsonElement b) {
        Object x = value(a), y = value(b);
        if (x instanceof BigDecimal && y instanceof BigDecimal) return ((BigDecimal) x).compareTo((BigDecimal) y);
        return String.valueOf(x).compareTo(String.valueOf(y));
    }

    private static Object value(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) return "";
        if (e.getAsString().matches("true|false")) return e.getAsString().equals("true") ? BigDecimal.ONE : BigDecimal.ZERO;
        try {
            return new BigDecimal(e.getAsString());
        } catch (NumberFormatException n) {
            return e.getAsString();
        }
    }

    // ---- small helpers ----

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject error(String message) {
        return obj("error", obj("error_code", "1", "error_msg", message));
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (String.valueOf(value).equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o == null || o.get(key) == null || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static double num(JsonObject o, String key) {
        return str(o, key).isEmpty() ? 0 : Double.parseDouble(str(o, key));
    }

    private static String money(double v) {
        return new BigDecimal(v).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static void reply(HttpExchange ex, int code, String type, String body) throws IOException {
        reply(ex, code, type, body.getBytes(UTF_8));
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
