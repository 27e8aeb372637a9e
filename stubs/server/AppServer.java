// Stand-in for the customer's application server that genPOD's ServerConnection talks to
// (<profile protocol + host>/V1/LOCAL-AUTH, LOCAL-GET, LOCAL-STOCK, LOCAL-PUT and SETUP /GENPOD/,
// and the LOCAL-IMAGE logo). It runs on 127.0.0.1 with a free port, keeps its data sets in memory
// (read at start from schema.json and seed/<db_name>.json beside this file) and stores uploaded
// POD images under the folder it is given. Only the calls the genPOD jobs make are served.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class AppServer {

    /** The data set the seed folder holds; a profile's Primary_DB_NAME must name it. */
    public static final String DB_NAME = "GENPOD_DEMO";

    /** One stored proof of delivery, as SAVE_POD received it. */
    public static final class PodRecord {
        public final int id;
        public final String db, txtp, number, account, name, notes, desc, ref, regno, trandate, user, device;
        public final List<PodFile> files;

        PodRecord(int id, String db, Request rq, List<PodFile> files) {
            this.id = id;
            this.db = db;
            txtp = rq.p("txtp");
            number = rq.p("number");
            account = rq.p("account");
            name = rq.p("name");
            notes = rq.p("notes");
            desc = rq.p("desc");
            ref = rq.p("ref");
            regno = rq.p("regno");
            trandate = rq.p("trandate");
            user = rq.p("usercode");
            device = rq.p("deviceid");
            this.files = Collections.unmodifiableList(files);
        }
    }

    /** One uploaded image of a POD: the caption the app sent as file name, and where it was written. */
    public static final class PodFile {
        public final String caption;
        public final File file;
        public final long size;

        PodFile(String caption, File file, long size) {
            this.caption = caption;
            this.file = file;
            this.size = size;
        }
    }

    private final HttpServer http;
    private final File uploadFolder;
    private final File stubFolder;
    private final JSONObject schema;
    private final Map<String, DataSet> dataSets = new LinkedHashMap<>();
    private final List<PodRecord> pods = new ArrayList<>();
    private int nextPodId = 1;

    /** Starts the server with the seed files of stubs/server (the working directory is the project root). */
    public static AppServer start(File uploadFolder) throws IOException {
        return start(uploadFolder, new File(System.getProperty("stubs.server.dir", "stubs/server")));
    }

    /** Starts the server with the seed files of stubFolder (schema.json and seed/*.json). */
    public static AppServer start(File uploadFolder, File stubFolder) throws IOException {
        AppServer server = new AppServer(uploadFolder, stubFolder);
        server.http.start();
        return server;
    }

    private AppServer(File uploadFolder, File stubFolder) throws IOException {
        this.uploadFolder = uploadFolder;
        this.stubFolder = stubFolder;
        if (!uploadFolder.isDirectory() && !uploadFolder.mkdirs())
            throw new IOException("cannot create " + uploadFolder);
        schema = readJson(new File(stubFolder, "schema.json"));
        File[] seeds = new File(stubFolder, "seed").listFiles((dir, n) -> n.endsWith(".json"));
        if (seeds == null || seeds.length == 0)
            throw new IOException("no seed files in " + new File(stubFolder, "seed"));
        Arrays.sort(seeds);
        for (File seed : seeds) {
            DataSet set = new DataSet(seed.getName().substring(0, seed.getName().length() - 5));
            set.createTables();
            try {
                set.load(readJson(seed));
            } catch (JSONException e) {
                throw new IOException(seed + ": " + e.getMessage(), e);
            }
            dataSets.put(set.name, set);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "127.0.0.1:port", the form AppProfile.ServerHost takes. */
    public String host() {
        return "127.0.0.1:" + port();
    }

    public String baseUrl() {
        return "http://" + host() + "/";
    }

    public File uploadFolder() {
        return uploadFolder;
    }

    public void stop() {
        http.stop(0);
    }

    /** The POD records stored so far (all data sets), oldest first. */
    public synchronized List<PodRecord> podRecords() {
        return new ArrayList<>(pods);
    }

    /** The server's counter for one company, branch, module and type; 0 when it has none. */
    public synchronized int sysNumber(String db, String co, String branch, String mod, String txtp) {
        Integer n = dataSet(db).numbers.get(numberKey(co, branch, mod, txtp));
        return n == null ? 0 : n;
    }

    /** A copy of a stored sales document (seeded or saved by SAVE_DOC, with ITEMS, PAYMENTS,
     *  SERIALS, IMPORTS for saved ones), or null. */
    public synchronized JSONObject document(String db, String txtp, String docNo) {
        JSONObject row = find(dataSet(db).table("documents"), "TXTP", txtp, "DOCNO", docNo);
        try {
            return row == null ? null : copy(row);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private DataSet dataSet(String db) {
        DataSet set = dataSets.get(db);
        if (set == null) throw new IllegalArgumentException("unknown data set " + db);
        return set;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            List<String> path = new ArrayList<>();
            for (String s : ex.getRequestURI().getPath().split("/"))
                if (!s.isEmpty()) path.add(s.toUpperCase(Locale.ROOT));
            // The password screen leaves out V1/ in front of LOCAL-IMAGE.
            if (!path.isEmpty() && path.get(0).equals("V1")) path.remove(0);
            String area = path.isEmpty() ? "" : path.get(0);
            Request rq = Request.read(ex);
            if (area.equals("LOCAL-IMAGE")) {
                int size = Math.max(16, Math.min(512, toInt(rq.p("h"), 128)));
                send(ex, "image/png", placeholderPng(size));
            } else {
                send(ex, "application/json; charset=utf-8",
                        answer(area, rq).toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            try {
                send(ex, "application/json; charset=utf-8",
                        fail("500", "Server error: " + e).toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JSONObject answer(String area, Request rq) throws Exception {
        String db = rq.dbName();
        DataSet set = dataSets.get(db);
        if (set == null)
            return fail("2", "Unknown database '" + db + "' on this server");
        String action = rq.p("action").toUpperCase(Locale.ROOT);
        switch (area + " " + action) {
            case "LOCAL-AUTH SIGNIN": return signIn(set, rq);
            case "LOCAL-AUTH CHANGE_PWD": return changePassword(set, rq);
            case "LOCAL-GET PARAMETERS": return parameters(set);
            case "LOCAL-GET INVOICES":
            case "LOCAL-GET ORDERS": return searchDocuments(set, rq);
            case "LOCAL-STOCK STKGRV": return searchGrvs(set, rq);
            case "LOCAL-STOCK STKDOCHDR": return searchStockDocs(set, rq);
            case "LOCAL-GET DEBDISPHDR": return searchDispatches(set, rq);
            case "LOCAL-PUT SAVE_POD": return savePod(set, rq);
            case "LOCAL-PUT UPDATE_SYSNUMBER": return updateSysNumber(set, rq);
            case "LOCAL-PUT SAVE_DOC": return saveDoc(set, rq);
            case "SETUP DB": return setupDb(set);
            case "SETUP DBRECORDS": return setupRecords(set);
            case "SETUP FLUSH": return flush(set);
            default: return fail("404", "Unknown call " + area + " action '" + action + "'");
        }
    }

    // ------------------------------------------------------------------ sign-in and parameters

    private JSONObject signIn(DataSet set, Request rq) throws JSONException {
        JSONObject user = findUser(set, rq.p("user"));
        if (user == null || !user.optString("USERPSWD").equals(rq.p("password")))
            return fail("1", "Invalid user code or password");
        if (!user.optString("STATUS").equals("A"))
            return fail("1", "User " + user.optString("USERCODE") + " is not active");
        JSONObject reply = ok("Welcome " + user.optString("USERNAME"));
        reply.put("USERCODE", user.optString("USERCODE"));
        reply.put("USERNAME", user.optString("USERNAME"));
        reply.put("USERGROUP", user.optString("USERGROUP"));
        reply.put("USERSUPER", user.optString("SUPERVISOR"));
        reply.put("TILLNO", user.optString("DEFTILLNO"));
        reply.put("TILLMAC", "");
        reply.put("TILLPORTNO", "");
        reply.put("TILLATTACHSCALE", "");
        reply.put("DEFACCOUNT", user.optString("DEFACCOUNT"));
        // The price code is branch parameter 28, as the app's offline sign-in reads it.
        JSONObject br = set.params.optJSONObject("BR_PARAM");
        reply.put("PRICECODE", br == null ? "" : br.optString("28"));
        reply.put("CO", user.optString("DEFCO"));
        reply.put("BRANCH", user.optString("DEFBRANCH"));
        reply.put("DEFSALESREP", user.optString("DEFSALESREP"));
        reply.put("DEFWH", user.optString("DEFWH"));
        reply.put("USERID", String.valueOf(user.optInt("USERID")));
        reply.put("CHANGE_PWD", user.optString("CHANGE_PWD", "N"));
        putParams(set, reply);
        return reply;
    }

    private JSONObject changePassword(DataSet set, Request rq) throws JSONException {
        JSONObject user = findUser(set, rq.p("user"));
        if (user == null)
            return fail("1", "Unknown user " + rq.p("user"));
        // A user who must change the password has just signed in with it; the app hides the old
        // password field then and sends the placeholder "ABC123", so only later changes check it.
        if (!"Y".equals(user.optString("CHANGE_PWD")) && !user.optString("USERPSWD").equals(rq.p("old-pwd")))
            return fail("1", "The old password is wrong");
        String pwd = rq.p("new-pwd");
        if (pwd.isEmpty())
            return fail("1", "The new password is empty");
        if (!pwd.equals(rq.p("new-cpwd")))
            return fail("1", "The new password and its confirmation differ");
        user.put("USERPSWD", pwd);
        user.put("CHANGE_PWD", "N");
        return ok("Password changed");
    }

    private JSONObject parameters(DataSet set) throws JSONException {
        JSONObject reply = ok("Parameters loaded");
        putParams(set, reply);
        reply.put("USER", rows("users", set.table("users")));
        reply.put("WH", rows("warehouses", set.table("warehouses")));
        reply.put("CO", rows("companies", set.table("companies")));
        reply.put("BRANCH", rows("branches", set.table("branches")));
        for (int i = 0; i < 4; i++)
            reply.put("ADDRESS_LABEL" + (i + 1), set.labels.optString(i));
        return reply;
    }

    private static void putParams(DataSet set, JSONObject reply) throws JSONException {
        for (Iterator<String> it = set.params.keys(); it.hasNext(); ) {
            String section = it.next();
            reply.put(section, set.params.get(section));
        }
    }

    private static JSONObject findUser(DataSet set, String code) {
        for (JSONObject u : set.table("users"))
            if (u.optString("USERCODE").equalsIgnoreCase(code) && !code.isEmpty()) return u;
        return null;
    }

    // ------------------------------------------------------------------ document searches

    private JSONObject searchDocuments(DataSet set, Request rq) throws JSONException {
        Set<String> types = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        types.addAll(rq.all("txtps[]"));
        if (!rq.p("txtp").isEmpty()) types.add(rq.p("txtp"));
        List<String> statuses = rq.all("status[]");
        String delMethod = rq.p("del_method");
        return search("documents", set, rq,
                r -> (types.isEmpty() || types.contains(r.optString("TXTP")))
                        && (statuses.isEmpty() || statuses.contains(r.optString("STATUS")))
                        && (delMethod.isEmpty() || delMethod.equalsIgnoreCase(r.optString("DELIVERYMETHOD"))),
                new String[]{"DOCNO", "ACCOUNT", "NAME", "DETAILS", "REFERENCE"}, "TRANDATE", "DOCNO");
    }

    private JSONObject searchGrvs(DataSet set, Request rq) throws JSONException {
        String status = rq.p("status");
        return search("grvs", set, rq,
                r -> status.isEmpty() || status.equalsIgnoreCase(r.optString("Status")),
                new String[]{"GRVno", "Account", "NAME", "DOCREFERENCE"}, "GRVDATE", "GRVno");
    }

    private JSONObject searchStockDocs(DataSet set, Request rq) throws JSONException {
        String txtp = rq.p("txtp");
        List<String> statuses = rq.all("status[]");
        return search("stockdocs", set, rq,
                r -> (txtp.isEmpty() || txtp.equalsIgnoreCase(r.optString("TxTp")))
                        && (statuses.isEmpty() || statuses.contains(r.optString("Status"))),
                new String[]{"DocNo", "FromBranch", "FromBranch_Desc", "FromWH", "FromWH_Desc", "Details", "Reference"},
                "TranDate", "DocNo");
    }

    private JSONObject searchDispatches(DataSet set, Request rq) throws JSONException {
        // STATUS is the server's own column; the app's DEBDISPHDR rows do not carry it.
        List<String> statuses = rq.all("status[]");
        return search("dispatches", set, rq,
                r -> statuses.isEmpty() || statuses.contains(r.optString("STATUS")),
                new String[]{"DISPATCHNO", "DOCNO", "ACCOUNT", "NAME", "NOTES"}, "DISPDATE", "DISPATCHNO");
    }

    /** Filters a table, matches the keyword (any case) against the given columns, sorts newest
     *  first and cuts out the page asked for. */
    private JSONObject search(String table, DataSet set, Request rq, Predicate<JSONObject> filter,
                              String[] keywordColumns, String dateColumn, String numberColumn) throws JSONException {
        String keyword = rq.p("keyword").trim().toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : set.table(table)) {
            if (!filter.test(r)) continue;
            boolean match = keyword.isEmpty();
            for (String c : keywordColumns)
                match |= r.optString(c).toLowerCase(Locale.ROOT).contains(keyword);
            if (match) found.add(r);
        }
        found.sort(Comparator.comparing((JSONObject r) -> r.optString(dateColumn))
                .thenComparingLong(r -> toLong(r.optString(numberColumn)))
                .thenComparing(r -> r.optString(numberColumn)).reversed());
        int total = found.size();
        int page = 1, pageMax = Math.max(total, 1);
        if (rq.p("pagination").equalsIgnoreCase("Y")) {
            page = Math.max(1, toInt(rq.p("page"), 1));
            pageMax = Math.max(1, toInt(rq.p("pagemax"), 12));
        }
        int from = Math.min(total, (page - 1) * pageMax);
        JSONObject reply = ok(total == 0 ? "No records found" : total + " records found");
        reply.put("RESULT", rows(table, found.subList(from, Math.min(total, from + pageMax))));
        reply.put("PAGE", String.valueOf(page));
        reply.put("PAGE_MAX", String.valueOf(pageMax));
        reply.put("TOTAL_RECORDS", String.valueOf(total));
        reply.put("TOTAL_PAGES", String.valueOf((total + pageMax - 1) / pageMax));
        return reply;
    }

    // ------------------------------------------------------------------ uploads and writes

    private JSONObject savePod(DataSet set, Request rq) throws IOException, JSONException {
        String txtp = rq.p("txtp"), number = rq.p("number");
        if (findDocument(set, txtp, number) == null)
            return fail("1", "Document " + txtp + " " + number + " not found");
        if (rq.files.isEmpty())
            return fail("1", "No POD images received for " + txtp + " " + number);
        int id = nextPodId++;
        File dir = new File(uploadFolder, set.name + File.separator + "POD" + id + "_" + safeName(txtp) + "_" + safeName(number));
        if (!dir.isDirectory() && !dir.mkdirs())
            throw new IOException("cannot create " + dir);
        List<PodFile> files = new ArrayList<>();
        for (Part part : rq.files) {
            String base = safeName(part.fileName);
            if (base.toLowerCase(Locale.ROOT).endsWith(".png")) base = base.substring(0, base.length() - 4);
            File file = new File(dir, base + ".png");
            for (int n = 2; file.exists(); n++) file = new File(dir, base + " (" + n + ").png");
            Files.write(file.toPath(), part.data);
            files.add(new PodFile(part.fileName, file, part.data.length));
        }
        pods.add(new PodRecord(id, set.name, rq, files));
        JSONObject reply = ok("POD saved for " + txtp + " " + number + " (" + files.size() + (files.size() == 1 ? " file)" : " files)"));
        reply.put("TXTP", txtp);
        reply.put("NUMBER", number);
        return reply;
    }

    /** The document a POD is for: a dispatch note by its number for DEBDSP, otherwise a sales
     *  document, GRV or stock transfer of that type and number. */
    private static JSONObject findDocument(DataSet set, String txtp, String number) {
        if (txtp.isEmpty() || number.isEmpty()) return null;
        if (txtp.equalsIgnoreCase("DEBDSP")) {
            for (JSONObject r : set.table("dispatches"))
                if (r.optString("DISPATCHNO").equals(number)) return r;
            return null;
        }
        JSONObject r = find(set.table("documents"), "TXTP", txtp, "DOCNO", number);
        if (r == null) r = find(set.table("grvs"), "TXTP", txtp, "GRVno", number);
        if (r == null) r = find(set.table("stockdocs"), "TxTp", txtp, "DocNo", number);
        return r;
    }

    private static JSONObject find(List<JSONObject> table, String typeColumn, String type, String numberColumn, String number) {
        for (JSONObject r : table)
            if (r.optString(typeColumn).equalsIgnoreCase(type) && r.optString(numberColumn).equals(number)) return r;
        return null;
    }

    private JSONObject updateSysNumber(DataSet set, Request rq) throws JSONException {
        String key = numberKey(rq.p("co"), rq.p("branch"), rq.p("mod"), rq.p("txtp"));
        int number = Math.max(toInt(rq.p("number"), 0), set.numbers.getOrDefault(key, 0));
        set.numbers.put(key, number);
        JSONObject reply = ok("Number " + rq.p("txtp") + " is " + number);
        reply.put("NUMBER", number);
        return reply;
    }

    private static String numberKey(String co, String branch, String mod, String txtp) {
        return co + "|" + branch + "|" + mod + "|" + txtp;
    }

    /** Stores a sale sent by the trigger service: header fields from the query (money as whole
     *  ten-thousandths), lines from the body. A document already stored under the same type and
     *  number is replaced, so a retried upload does not fail. */
    private JSONObject saveDoc(DataSet set, Request rq) throws JSONException {
        if (rq.p("docno").isEmpty() || rq.p("txtp").isEmpty())
            return fail("1", "The document has no type or number");
        Map<String, String> alias = new HashMap<>();
        alias.put("ACCOUNT", "debtor");
        alias.put("TELEPHONE", "tel");
        alias.put("SALESREP", "salerep");
        alias.put("EMPTY_TILL", "emptiestill");
        alias.put("DTOUSER", "usercode");
        for (int i = 1; i <= 4; i++) alias.put("DELIVERYADDRESS" + i, "deladdress" + i);
        JSONObject columns = schema.getJSONObject("documents").getJSONObject("columns");
        JSONObject doc = new JSONObject();
        for (Iterator<String> it = columns.keys(); it.hasNext(); ) {
            String column = it.next();
            String param = alias.getOrDefault(column, column.toLowerCase(Locale.ROOT));
            if (!rq.has(param)) continue;
            Object kind = columns.get(column);
            if (kind instanceof Double) doc.put(column, toLong(rq.p(param)) / 10000.0);
            else if (kind instanceof Number) doc.put(column, toInt(rq.p(param), 0));
            else doc.put(column, rq.p(param));
        }
        Date now = new Date();
        doc.put("TRANDATE", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
        doc.put("TRANTIME", new SimpleDateFormat("HH:mm:ss", Locale.US).format(now));
        JSONObject body = rq.body == null ? new JSONObject() : rq.body;
        String[] parts = {"ITEMS", "PAYMENTS", "SERIALS", "IMPORTS"};
        for (String part : parts) {
            JSONArray lines = body.optJSONArray(part.toLowerCase(Locale.ROOT));
            doc.put(part, lines == null ? new JSONArray() : lines);
        }
        List<JSONObject> documents = set.table("documents");
        JSONObject old = find(documents, "TXTP", rq.p("txtp"), "DOCNO", rq.p("docno"));
        if (old != null) documents.remove(old);
        documents.add(doc);
        JSONObject reply = ok("Document " + rq.p("txtp") + " " + rq.p("docno") + " saved");
        reply.put("DOCHEADER", row("documents", doc));
        reply.put("DOCDETAILS", doc.getJSONArray("ITEMS"));
        reply.put("DOCPAYMENTS", doc.getJSONArray("PAYMENTS"));
        reply.put("DOCSERIALS", doc.getJSONArray("SERIALS"));
        reply.put("VOUCHER", new JSONArray());
        return reply;
    }

    // ------------------------------------------------------------------ admin setup

    private JSONObject setupDb(DataSet set) {
        int created = set.createTables();
        return ok(created == 0 ? "Data store " + set.name + " is up to date"
                : "Data store " + set.name + " created (" + created + " tables)");
    }

    private JSONObject setupRecords(DataSet set) throws IOException, JSONException {
        int records = set.load(readJson(new File(stubFolder, "seed" + File.separator + set.name + ".json")));
        return ok(records + " seed records loaded into " + set.name);
    }

    private JSONObject flush(DataSet set) throws IOException {
        int removed = 0;
        for (Iterator<PodRecord> it = pods.iterator(); it.hasNext(); ) {
            PodRecord pod = it.next();
            if (!pod.db.equals(set.name)) continue;
            for (PodFile f : pod.files)
                if (Files.deleteIfExists(f.file.toPath())) removed++;
            Files.deleteIfExists(new File(uploadFolder, set.name + File.separator + "POD" + pod.id + "_"
                    + safeName(pod.txtp) + "_" + safeName(pod.number)).toPath());
            it.remove();
        }
        return ok(removed + " uploaded files removed from " + set.name);
    }

    // ------------------------------------------------------------------ data

    /** One database: its tables (lists of rows), parameter sections, address labels and counters. */
    private final class DataSet {
        final String name;
        final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
        JSONObject params = new JSONObject();
        JSONArray labels = new JSONArray();
        final Map<String, Integer> numbers = new HashMap<>();

        DataSet(String name) {
            this.name = name;
        }

        List<JSONObject> table(String table) {
            return tables.get(table);
        }

        /** Adds the tables of schema.json that are missing; returns how many were added. */
        int createTables() {
            int created = 0;
            for (Iterator<String> it = schema.keys(); it.hasNext(); ) {
                String table = it.next();
                if (!tables.containsKey(table)) {
                    tables.put(table, new ArrayList<>());
                    created++;
                }
            }
            return created;
        }

        /** Replaces every table, the parameters and the counters by the seed's; returns the row count. */
        int load(JSONObject seed) throws JSONException {
            int records = 0;
            for (Map.Entry<String, List<JSONObject>> table : tables.entrySet()) {
                table.getValue().clear();
                JSONArray rows = seed.optJSONArray(table.getKey());
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    table.getValue().add(copy(rows.getJSONObject(i)));
                    records++;
                }
            }
            params = seed.has("params") ? copy(seed.getJSONObject("params")) : new JSONObject();
            labels = seed.has("labels") ? seed.getJSONArray("labels") : new JSONArray();
            numbers.clear();
            JSONArray counters = seed.optJSONArray("sysnumbers");
            for (int i = 0; counters != null && i < counters.length(); i++) {
                JSONObject c = counters.getJSONObject(i);
                numbers.put(numberKey(c.optString("CO"), c.optString("BRANCH"), c.optString("MOD"), c.optString("TXTP")),
                        c.optInt("NUMBER"));
                records++;
            }
            return records;
        }
    }

    /** A row as the app reads it: every column of the table's model (schema.json), in order, with
     *  the row's value or the column's default. Server-side columns are left out. */
    private JSONObject row(String table, JSONObject stored) throws JSONException {
        JSONObject columns = schema.getJSONObject(table).getJSONObject("columns");
        JSONObject out = new JSONObject();
        for (Iterator<String> it = columns.keys(); it.hasNext(); ) {
            String c = it.next();
            out.put(c, stored.has(c) ? stored.get(c) : columns.get(c));
        }
        return out;
    }

    private JSONArray rows(String table, List<JSONObject> stored) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject r : stored) out.put(row(table, r));
        return out;
    }

    private static JSONObject ok(String message) {
        return reply("0", message);
    }

    private static JSONObject fail(String code, String message) {
        return reply(code, message);
    }

    private static JSONObject reply(String code, String message) {
        try {
            JSONObject o = new JSONObject();
            o.put("CODE", code);
            o.put("MESSAGE", message);
            return o;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject copy(JSONObject o) throws JSONException {
        return new JSONObject(o.toString());
    }

    private static JSONObject readJson(File file) throws IOException {
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    private static int toInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static long toLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A caption or number made safe as a file name: path separators and control characters become "_". */
    private static String safeName(String s) {
        String name = s.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_").trim();
        return name.isEmpty() || name.startsWith(".") ? "_" + name : name;
    }

    // ------------------------------------------------------------------ requests

    /** One uploaded part of a multipart form. */
    private static final class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** The parameters of a call (query string and form fields, repeated keys in order), its JSON
     *  body and its uploaded files. */
    private static final class Request {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        String headerDb;
        JSONObject body;

        private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
        private static final Pattern FILE_NAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

        static Request read(HttpExchange ex) throws IOException {
            Request rq = new Request();
            rq.headerDb = ex.getRequestHeaders().getFirst("db_name");
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    rq.add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            if (type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                if (m.find()) rq.readParts(body, m.group(1));
            } else if (body.length > 0) {
                try {
                    rq.body = new JSONObject(new String(body, StandardCharsets.UTF_8));
                } catch (JSONException notJson) {
                    rq.body = null;
                }
            }
            return rq;
        }

        private void readParts(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int next = indexOf(body, delimiter, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                Matcher name = NAME.matcher(head), fileName = FILE_NAME.matcher(head);
                if (fileName.find()) {
                    files.add(new Part(unquote(fileName.group(1)), data));
                } else if (name.find()) {
                    add(unquote(name.group(1)), new String(data, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        /** OkHttp writes '"', CR and LF inside quoted header values as %22, %0D and %0A. */
        private static String unquote(String s) {
            return s.replace("%22", "\"").replace("%0D", "\r").replace("%0A", "\n");
        }

        private static int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++)
                    if (data[i + j] != what[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        void add(String key, String value) {
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }

        boolean has(String key) {
            return params.containsKey(key);
        }

        /** The first value sent under key (the call's own value comes before the global one), or "". */
        String p(String key) {
            List<String> values = params.get(key);
            return values == null || values.isEmpty() ? "" : values.get(0);
        }

        List<String> all(String key) {
            List<String> values = params.get(key);
            return values == null ? Collections.emptyList() : values;
        }

        /** The database the call is for: the body's db object, else the db_name header, else the
         *  query (the logo URL carries it there). */
        String dbName() {
            JSONObject db = body == null ? null : body.optJSONObject("db");
            if (db != null && !db.optString("db_name").isEmpty()) return db.optString("db_name");
            if (headerDb != null && !headerDb.isEmpty()) return headerDb;
            return p("db_name");
        }
    }

    // ------------------------------------------------------------------ logo

    /** A square PNG of the given size: a filled blue disc on white, written without any image library. */
    static byte[] placeholderPng(int size) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            double r = size / 2.0;
            for (int y = 0; y < size; y++) {
                pixels.write(0);
                for (int x = 0; x < size; x++) {
                    double dx = x + 0.5 - r, dy = y + 0.5 - r;
                    boolean inside = dx * dx + dy * dy <= (r * 0.8) * (r * 0.8);
                    pixels.write(inside ? 0x1E : 0xFF);
                    pixels.write(inside ? 0x63 : 0xFF);
                    pixels.write(inside ? 0xB4 : 0xFF);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(pixels.toByteArray());
            deflater.finish();
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) packed.write(buf, 0, deflater.deflate(buf));
            deflater.end();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            writeInt(header, size);
            writeInt(header, size);
            header.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter, no interlace
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "IDAT", packed.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        writeInt(png, data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        png.write(t);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** Runs the server until the process ends: java stubs.server.AppServer [upload folder]. */
    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "target/stub-uploads");
        AppServer server = start(folder);
        System.out.println("AppServer (customer's application server) on " + server.baseUrl()
                + " db_name " + String.join(", ", server.dataSets.keySet()) + ", uploads in " + folder.getAbsolutePath());
    }
}
