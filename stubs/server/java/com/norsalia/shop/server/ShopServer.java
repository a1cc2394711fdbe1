/*
 * Stand-in for the shop's back end (the read/write/upload interfaces and the picture host the app's URLs
 * name). Listens on a free loopback port and speaks HTTP as a proxy does: absolute-form requests, and
 * CONNECT followed by TLS for the https URLs. Requests are routed on module.cmd of the JSON body; state is
 * held in memory, seeded from seed.json on the class path. Used by the tests and the start command.
 */
package com.norsalia.shop.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class ShopServer implements Closeable {
    private final ServerSocket server;
    private final JSONObject state;
    private SSLContext tls;

    private ShopServer() throws Exception {
        try (InputStream in = ShopServer.class.getResourceAsStream("/seed.json")) {
            state = JSON.parseObject(new String(in.readAllBytes(), UTF_8));
        }
        expandSeed();
        String ks = System.getProperty("tls.keystore");
        if (ks != null) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) {
                store.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, "changeit".toCharArray());
            tls = SSLContext.getInstance("TLS"); // default providers: pinning SunJSSE breaks TLS under Robolectric
            tls.init(kmf.getKeyManagers(), null, null);
        }
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "shop-server");
        t.setDaemon(true);
        t.start();
    }

    public static ShopServer start() throws Exception {
        return new ShopServer();
    }

    public int port() {
        return server.getLocalPort();
    }

    public ShopServer useAsProxy() {
        for (String p : new String[]{"http", "https"}) {
            System.setProperty(p + ".proxyHost", "127.0.0.1");
            System.setProperty(p + ".proxyPort", String.valueOf(port()));
        }
        return this;
    }

    /** The live state: shops, bills, activities, orders, pictures (path → JPEG bytes), seq. */
    public JSONObject state() {
        return state;
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    // ---- seed: bill lines, feedback and pictures are generated from compact rules
    private void expandSeed() throws IOException {
        for (Map.Entry<String, Object> e : state.getJSONObject("bills").entrySet()) {
            JSONObject bill = (JSONObject) e.getValue();
            JSONArray lines = new JSONArray();
            for (int i = 1; i <= bill.getIntValue("lineCount"); i++) {
                int total = (20 + i) * 100, comm = total / 10, discount = 200, freight = i % 3 == 0 ? 500 : 0;
                lines.add(new JSONObject().fluentPut("orderId", e.getKey() + "-" + i)
                        .fluentPut("orderCode", String.format("2026120%04d", i))
                        .fluentPut("totalAmount", yuan(total)).fluentPut("commAmount", yuan(comm))
                        .fluentPut("shopDiscount", yuan(discount)).fluentPut("dispatchType", freight > 0 ? "2" : "1")
                        .fluentPut("shopFreight", yuan(freight)).fluentPut("settleAmount", yuan(total - comm - discount + freight)));
            }
            bill.put("lines", lines);
        }
        for (Object o : state.getJSONObject("shops").values()) {
            JSONObject shop = (JSONObject) o;
            JSONArray texts = shop.getJSONArray("feedbackTexts"), list = new JSONArray();
            for (int i = 1; i <= shop.getIntValue("feedbackCount"); i++) {
                list.add(new JSONObject().fluentPut("afterId", "F" + i).fluentPut("orderCode", String.format("2026121%04d", i))
                        .fluentPut("content", texts.getString(i % texts.size()))
                        .fluentPut("replyContent", i % 2 == 0 ? "感谢您的反馈，我们会继续努力" : "")
                        .fluentPut("createTime", String.format("2026-12-%02d 12:00", 29 - i)).fluentPut("seen", false));
            }
            shop.put("feedback", list);
        }
        JSONObject pics = state.getJSONObject("pictures");
        for (String path : new ArrayList<>(pics.keySet())) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Integer.parseInt(pics.getString(path), 16);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            pics.put(path, out.toByteArray());
        }
    }

    private static String yuan(int cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    // ---- HTTP, proxy style
    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "shop-server-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!server.isClosed()) e.printStackTrace();
            }
        }
    }

    private void serve(Socket raw) {
        try (Socket r = raw) { // closing the plain socket also ends a TLS tunnel; answers carry their length
            Socket s = raw;
            s.setSoTimeout(15000);
            List<String> head = readHead(s.getInputStream());
            if (head.isEmpty()) return;
            if (head.get(0).startsWith("CONNECT ")) {
                s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(ISO_8859_1));
                s.getOutputStream().flush();
                // Unlike a real proxy, the tunnel leads nowhere else. This server ends the TLS
                // itself with the keystore's certificate, whatever host the CONNECT named, and
                // answers the one request sent inside it.
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(raw, "127.0.0.1", raw.getPort(), true);
                ssl.setUseClientMode(false);
                s = ssl;
                head = readHead(s.getInputStream());
            }
            String[] line = head.get(0).split(" ");
            byte[] body = readBody(s.getInputStream(), head);
            // Only one request is served on each connection, tunnelled or not, and every answer
            // says Connection: close. An HTTP/1.1 server or proxy would keep the connection open
            // for further requests.
            answer(s.getOutputStream(), line[0], URI.create(line[1]).getPath(), header(head, "content-type"), body);
        } catch (Exception e) {
            if (!server.isClosed()) e.printStackTrace();
        }
    }

    private synchronized void answer(OutputStream out, String method, String path, String type, byte[] body) throws IOException {
        JSONObject pics = state.getJSONObject("pictures");
        if ("GET".equals(method)) {
            // Any GET is looked up in pictures by its path alone. The host in the URL plays no
            // part, so every host name serves the same pictures.
            byte[] pic = (byte[]) pics.get(path.substring(1));
            if (pic == null) send(out, "404 Not Found", "text/plain", "no such picture".getBytes(UTF_8));
            else send(out, "200 OK", "image/jpeg", pic);
        } else if (path.endsWith("/upload")) {
            byte[] file = type == null ? null : filePart(type, body);
            if (file == null) {
                send(out, "400 Bad Request", "text/plain", "no file part".getBytes(UTF_8));
                return;
            }
            String stored = "upload/" + seq() + ".jpg";
            pics.put(stored, file);
            send(out, "200 OK", "text/plain; charset=utf-8", stored.getBytes(UTF_8));
        } else {
            JSONObject answer = new JSONObject();
            try {
                JSONObject req = JSON.parseObject(new String(body, UTF_8));
                JSONObject params = req.getJSONObject("params");
                Object result = call(req.getString("module") + "." + req.getString("cmd"), params == null ? new JSONObject() : params);
                answer.fluentPut("resultcode", "0").fluentPut("resultdesc", "成功").put("result", result);
            } catch (RuntimeException e) {
                answer.fluentPut("resultcode", "1").put("resultdesc", e instanceof Fail ? e.getMessage() : "请求有误：" + e);
            }
            send(out, "200 OK", "application/json; charset=utf-8", answer.toJSONString().getBytes(UTF_8));
        }
    }

    // ---- the API: module.cmd → result (null: no result), Fail → resultcode "1"
    private Object call(String mc, JSONObject p) {
        switch (mc) {
            case "goods.queryGoodsTypeByUp": {
                JSONArray types = shop(p).getJSONObject("goodsTypes").getJSONArray(need(p, "shopType"));
                List<Object> list = types == null ? new ArrayList<>() : new ArrayList<>(types);
                list.sort(Comparator.comparingInt(o -> ((JSONObject) o).getIntValue("sort")));
                return new JSONObject().fluentPut("list", list);
            }
            case "goods.updateShopGoodsType": {
                JSONObject shop = shop(p);
                String shopType = need(p, "shopType");
                JSONArray in = p.getJSONArray("list"), out = new JSONArray();
                if (in == null) throw new Fail("缺少参数：list");
                for (int i = 0; i < in.size(); i++) {
                    JSONObject t = in.getJSONObject(i);
                    String id = t.getString("typeId");
                    out.add(new JSONObject().fluentPut("typeId", id == null || id.isEmpty() ? "T" + seq() : id)
                            .fluentPut("name", need(t, "name")).fluentPut("sort", t.getIntValue("sort"))
                            .fluentPut("isDefault", t.getIntValue("isDefault")));
                }
                shop.getJSONObject("goodsTypes").put(shopType, out);
                return null;
            }
            case "readSettle.queryPcSettleDetail": {
                JSONObject bill = find("bills", need(p, "billId"), "账单");
                return new JSONObject().fluentPut("info", pick(bill, "billTime", "sAmount", "isShow"))
                        .fluentPut("list", page(bill.getJSONArray("lines"), num(p, "page"), 20));
            }
            case "readShop.queryOrderAfter":
                return new JSONObject().fluentPut("list", page(shop(p).getJSONArray("feedback"), num(p, "page"), 10));
            case "orderafter.updateOrderAfter":
                for (Object f : shop(p).getJSONArray("feedback")) ((JSONObject) f).put("seen", true);
                return null;
            case "writeShop.addShopInfo": {
                JSONObject shop = shop(p);
                need(p, "isCommit");
                JSONObject regist = (JSONObject) p.clone();
                regist.remove("shopId");
                shop.put("regist", regist);
                return null;
            }
            case "writeShop.appUpdateShopInfo": {
                JSONObject shop = shop(p);
                shop.put("environmentPic", need(p, "environmentPic"));
                return null;
            }
            case "ractivity.queryAppActivityDetail":
                return pick(find("activities", need(p, "shopActId"), "活动"), "startTime", "endTime", "limit", "list");
            case "wactivity.updateAppActivityGoods": {
                JSONObject act = find("activities", need(p, "shopActId"), "活动");
                String start = need(p, "startTime"), end = need(p, "endTime"), limit = need(p, "limitNum");
                JSONArray in = p.getJSONArray("list");
                if (in == null) throw new Fail("缺少参数：list");
                Map<String, JSONObject> goods = new HashMap<>();
                for (Object t : act.getJSONArray("list"))
                    for (Object g : ((JSONObject) t).getJSONArray("goodsList"))
                        goods.put(((JSONObject) g).getString("goodsId"), (JSONObject) g);
                for (int i = 0; i < in.size(); i++)
                    if (!goods.containsKey(in.getJSONObject(i).getString("goodsId")))
                        throw new Fail("商品不在活动中：" + in.getJSONObject(i).getString("goodsId"));
                for (int i = 0; i < in.size(); i++)
                    goods.get(in.getJSONObject(i).getString("goodsId")).put("discountAmount", need(in.getJSONObject(i), "discountAmount"));
                act.fluentPut("startTime", start).fluentPut("endTime", end).put("limit", limit);
                return null;
            }
            case "wactivity.updateAppActivityStatus":
                find("activities", need(p, "shopActId"), "活动").put("status", "cancelled");
                return null;
            case "order.queryOrderPrint": {
                JSONObject order = find("orders", need(p, "orderId"), "订单");
                JSONObject shop = find("shops", order.getString("shopId"), "店铺");
                JSONObject r = pick(order, "orderCode", "createTime", "totalAmount", "address", "remark", "goodsList");
                r.putAll(shop.getJSONObject("printer"));
                return r.fluentPut("shopName", shop.getString("shopName"));
            }
            default:
                throw new Fail("未知接口：" + mc);
        }
    }

    private static final class Fail extends RuntimeException {
        Fail(String reason) {
            super(reason);
        }
    }

    private static String need(JSONObject p, String key) {
        String v = p.getString(key);
        if (v == null) throw new Fail("缺少参数：" + key);
        return v;
    }

    private static int num(JSONObject p, String key) {
        try {
            return Integer.parseInt(need(p, key));
        } catch (NumberFormatException e) {
            throw new Fail("参数有误：" + key);
        }
    }

    private JSONObject find(String table, String id, String what) {
        JSONObject o = state.getJSONObject(table).getJSONObject(id);
        if (o == null) throw new Fail(what + "不存在：" + id);
        return o;
    }

    private JSONObject shop(JSONObject p) {
        return find("shops", need(p, "shopId"), "店铺");
    }

    private int seq() {
        int n = state.getIntValue("seq") + 1;
        state.put("seq", n);
        return n;
    }

    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject();
        for (String k : keys) o.put(k, src.get(k));
        return o;
    }

    private static List<Object> page(JSONArray all, int page, int size) {
        int from = Math.max(0, Math.min(all.size(), (page - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- HTTP/1.1 parsing, byte by byte so nothing is over-read before the TLS upgrade
    private static byte[] filePart(String type, byte[] body) {
        String s = "\r\n" + new String(body, ISO_8859_1);
        String delim = "\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (int i = s.indexOf(delim), j; i >= 0 && (j = s.indexOf(delim, i + delim.length())) > 0; i = j) {
            String part = s.substring(i + delim.length(), j);
            int h = part.indexOf("\r\n\r\n");
            if (h > 0 && part.substring(0, h).contains("name=\"file\"")) return part.substring(h + 4).getBytes(ISO_8859_1);
        }
        return null;
    }

    private static void send(OutputStream out, String status, String type, byte[] body) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static String header(List<String> head, String name) {
        for (String h : head) if (h.toLowerCase().startsWith(name + ":")) return h.substring(name.length() + 1).trim();
        return null;
    }

    private static List<String> readHead(InputStream in) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line; !(line = readLine(in)).isEmpty(); ) lines.add(line);
        return lines;
    }

    private static byte[] readBody(InputStream in, List<String> head) throws IOException {
        String len = header(head, "content-length");
        // Bodies are read only by Content-Length. A chunked request body, which HTTP/1.1 servers
        // must be able to decode, reads here as empty.
        return in.readNBytes(len == null ? 0 : Integer.parseInt(len));
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) if (c != '\r') buf.write(c);
        return buf.toString(ISO_8859_1);
    }
}
