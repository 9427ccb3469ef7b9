// Stand-in for the app's SOAP web service (the real server is not available): answers the app's requests from JSON records in a data folder.
package fenlatro.oep.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's SOAP web service on the loopback interface, served from a data folder: methods.json
 * names the table and operation of each remote method, and each table is a JSON file holding an
 * array of records with the field names of the app's entities. Requests and replies have the wire
 * form WebServiceBase and OEPWebService use: parameters Base64 (SearchParams twice), the result
 * element Base64 of the JSON HttpResponseMessage.
 */
public final class OepServer {

    private static final String PATH = "/AppInterface/WebAPI.asmx";
    /**
     * The operation element must be unprefixed. Written as <tem:GetList> it does not match, so the
     * method is empty and the request is answered as an unknown method, whereas in XML the prefix
     * would not change the element's local name.
     */
    private static final Pattern BODY = Pattern.compile("<(?:\\w+:)?Body>\\s*<(\\w+)[^>]*?(?:/>|>(.*?)</\\1>)\\s*</(?:\\w+:)?Body>", Pattern.DOTALL);
    /**
     * A parameter written with a prefix, such as <tem:Name>, matches nothing and is left out of
     * params, unlike an XML parser, which would read its local name.
     */
    private static final Pattern PARAM = Pattern.compile("<(\\w+)(?:\\s[^>]*)?(?:/>|>(.*?)</\\1>)", Pattern.DOTALL);
    private static final Pattern TOKEN = Pattern.compile("<AccessToken>(.*?)</AccessToken>", Pattern.DOTALL);
    /** Parameters sent as they are; every other string parameter is Base64. */
    private static final List<String> RAW_PARAMS = java.util.Arrays.asList("PageIndex", "PageSize");
    private static final List<String> ENTITY_PARAMS = java.util.Arrays.asList("SettingEntities", "SettingEntity", "UpdateEntities", "UpdateEntity", "AddEntities", "AddEntity");
    private static final List<String> REMOVE_PARAMS = java.util.Arrays.asList("RemoveEntities", "MarkDeletedEntities");

    private final File dataDir;
    private final HttpServer server;
    private final Map<String, Object> methods;
    /** Access tokens issued by UserLogin, each with the user record it was issued to. */
    private final Map<String, Map<String, Object>> tokens = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    private OepServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        this.methods = (Map<String, Object>) Json.parse(read(new File(dataDir, "methods.json")));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static OepServer start(File dataDir, int port) throws IOException {
        return new OepServer(dataDir, port);
    }

    /** copies seedDir to a fresh temp folder, then starts on a free port */
    public static OepServer startWithSeedCopy(File seedDir) throws IOException {
        return start(copySeed(seedDir), 0);
    }

    /** A copy of seedDir in a fresh temp folder (the server writes into its data folder). */
    public static File copySeed(File seedDir) throws IOException {
        final Path from = seedDir.toPath();
        final Path to = Files.createTempDirectory("oep-stub-data");
        Files.walkFileTree(from, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
                Files.createDirectories(to.resolve(from.relativize(dir).toString()));
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                Files.copy(file, to.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
                return FileVisitResult.CONTINUE;
            }
        });
        return to.toFile();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /** args: dataDir [port] */
    public static void main(String[] args) throws IOException {
        OepServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 7711);
        System.out.println(server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            serveFile(exchange);
            return;
        }
        String request = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Matcher body = BODY.matcher(request);
        String method = body.find() ? body.group(1) : "";
        Map<String, String> params = new LinkedHashMap<>();
        if (body.group(2) != null) {
            Matcher param = PARAM.matcher(body.group(2));
            while (param.find()) {
                String value = param.group(2) == null ? null : unescape(param.group(2));
                if (value != null && !RAW_PARAMS.contains(param.group(1)) && !"FileBytes".equals(param.group(1)))
                    value = decode(value);
                params.put(param.group(1), value);
            }
        }
        Matcher token = TOKEN.matcher(request);
        String accessToken = token.find() ? token.group(1) : null;

        int status = 200;
        String result;
        String soapHeader = "";
        @SuppressWarnings("unchecked")
        Map<String, Object> config = (Map<String, Object>) methods.get(method);
        if (config == null) {
            status = 500;
            result = "unknown method " + method;
        } else {
            try {
                synchronized (this) {
                    Reply reply = answer(method, config, params, accessToken == null ? null : tokens.get(accessToken));
                    result = reply.result;
                    soapHeader = reply.soapHeader;
                }
            } catch (RuntimeException | IOException ex) {
                status = 500;
                result = method + ": " + ex;
            }
        }
        byte[] out;
        if (status == 200) {
            out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                    + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                    + (soapHeader.isEmpty() ? "" : "<soap:Header>" + soapHeader + "</soap:Header>")
                    + "<soap:Body><" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + escape(result)
                    + "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        } else {
            out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                    + "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(result) + "</faultstring></soap:Fault>"
                    + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** A GET answers with the file at that path in the data folder (e.g. "/Uploads/..."), as the server's site serves its files. */
    private void serveFile(HttpExchange exchange) throws IOException {
        File file = new File(dataDir, exchange.getRequestURI().getPath());
        boolean found = file.isFile() && file.getCanonicalPath().startsWith(dataDir.getCanonicalPath() + File.separator);
        byte[] out = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.sendResponseHeaders(found ? 200 : 404, found ? out.length : -1);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static final class Reply {
        final String result;
        final String soapHeader;

        Reply(String result, String soapHeader) {
            this.result = result;
            this.soapHeader = soapHeader;
        }
    }

    @SuppressWarnings("unchecked")
    private Reply answer(String method, Map<String, Object> config, Map<String, String> params, Map<String, Object> user) throws IOException {
        String op = (String) config.get("op");
        String table = (String) config.get("table");
        Map<String, String> search = searchOf(config, params);
        switch (op) {
            case "servertime":
                // GetServerTime's result is read as a date string, not Base64 JSON.
                return new Reply(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "");
            case "login":
                return login(config, params);
            case "verify":
                return new Reply(message(true, user != null, null, null), "");
            case "list":
                return new Reply(message(true, joined(config, matches(config, table, search), search), null, null), "");
            case "page": {
                List<Map<String, Object>> all = joined(config, matches(config, table, search), search);
                // The method's "order" field sorts the records, else kept in save order (a course question's thread by its GroupID: the question, then its replies).
                if (config.containsKey("order"))
                    all.sort((a, b) -> compare(get(a, (String) config.get("order")), text(get(b, (String) config.get("order")))));
                // A "...ByDescending" method pages the newest records (saved last) first.
                if (method.endsWith("ByDescending"))
                    Collections.reverse(all);
                int pageIndex = Integer.parseInt(params.get("PageIndex"));
                int pageSize = Integer.parseInt(params.get("PageSize"));
                List<Map<String, Object>> page = all;
                if (pageSize > 0) {
                    int from = Math.min(all.size(), Math.max(0, pageIndex - 1) * pageSize);
                    page = all.subList(from, Math.min(all.size(), from + pageSize));
                }
                return new Reply(message(true, new ArrayList<>(page), (long) all.size(), null), "");
            }
            case "detail": {
                List<Map<String, Object>> all = joined(config, matches(config, table, search), search);
                Object found = all.isEmpty() ? null : all.get(0);
                // The method's "wrap" names the part of a details record that the stored record is
                // (e.g. a flat outbox mail returned as an OAOutboxDetailsVirtual's "OAOutbox"); the
                // other parts a details save kept among its fields (lists such as
                // "OAEmailAttachments") come back beside it.
                if (found != null && config.containsKey("wrap")) {
                    Map<String, Object> details = new LinkedHashMap<>();
                    details.put((String) config.get("wrap"), found);
                    for (Map.Entry<String, Object> field : ((Map<String, Object>) found).entrySet())
                        if (field.getValue() instanceof List)
                            details.put(field.getKey(), field.getValue());
                    found = details;
                }
                return new Reply(message(true, found, null, null), "");
            }
            case "value": {
                List<Map<String, Object>> all = matches(config, table, search);
                return new Reply(message(true, all.isEmpty() ? null : get(all.get(0), (String) config.get("field")), null, null), "");
            }
            case "count":
                return new Reply(message(true, (long) matches(config, table, search).size(), null, null), "");
            case "match": {
                // Whether a record matches, with the first such record as ExtraContent (e.g. AnalyzeQRCode);
                // the method's "set" (record path -> request parameter) then writes those parameters
                // into the matching records (e.g. UpdateUserPassword; a null parameter name clears the field).
                List<Map<String, Object>> hits = matches(config, table, search);
                if (config.containsKey("set") && !hits.isEmpty()) {
                    List<Map<String, Object>> records = load(table);
                    for (Map<String, Object> record : records)
                        if (hits.contains(record))
                            for (Map.Entry<String, Object> field : ((Map<String, Object>) config.get("set")).entrySet())
                                set(record, field.getKey(), field.getValue() == null ? null : params.get((String) field.getValue()));
                    store(table, records);
                }
                return new Reply(message(true, !hits.isEmpty(), hits.isEmpty() ? null : hits.get(0), null), "");
            }
            case "setting":
            case "save":
            case "update":
            case "add": {
                List<Object> saved = new ArrayList<>();
                List<Map<String, Object>> records = load(table);
                for (String name : ENTITY_PARAMS) {
                    if (params.get(name) == null)
                        continue;
                    for (Object entity : sent(params.get(name))) {
                        // A details save ("wrap" names the stored part, e.g. "OAOutbox"): the
                        // record's other parts are kept among that part's fields.
                        if (config.containsKey("wrap")) {
                            Map<String, Object> details = (Map<String, Object>) entity;
                            entity = details.remove(config.get("wrap"));
                            ((Map<String, Object>) entity).putAll(details);
                        }
                        // Each entry is answered as it stands once saved: a check-in sends its
                        // sign-in and its duration as two entries for one SysID, each read back
                        // by its own action type.
                        saved.add(new LinkedHashMap<>(save(config, records, (Map<String, Object>) entity, user)));
                    }
                }
                store(table, records);
                caseOf(config, params, user);
                return new Reply(message(true, Boolean.TRUE, saved, null), "");
            }
            case "merge": {
                // Each sent entity's fields go over the part at the method's "path" (e.g. a
                // details record's "OACase") that has the entity's id.
                List<Map<String, Object>> records = load(table);
                for (String name : ENTITY_PARAMS) {
                    if (params.get(name) == null)
                        continue;
                    for (Object entity : sent(params.get(name)))
                        for (Map<String, Object> record : merge(records, (String) config.get("path"), (Map<String, Object>) entity))
                            caseRecord(config, records, record, user);
                }
                store(table, records);
                return new Reply(message(true, Boolean.TRUE, null, null), "");
            }
            case "move": {
                // The records of the table "from" whose "by" fields match a sent entity's move to
                // the method's table (a course a student is enrolled in, or withdrawn from).
                List<Map<String, Object>> from = load((String) config.get("from"));
                List<Map<String, Object>> records = load(table);
                for (String name : params.keySet()) {
                    if (!ENTITY_PARAMS.contains(name) && !REMOVE_PARAMS.contains(name))
                        continue;
                    for (Object entity : (List<Object>) Json.parse(params.get(name)))
                        for (int i = from.size() - 1; i >= 0; i--) {
                            boolean match = true;
                            for (Object by : (List<Object>) config.get("by"))
                                match &= sameValue(get(from.get(i), (String) by), get((Map<String, Object>) entity, (String) by));
                            if (match)
                                records.add(from.remove(i));
                        }
                }
                store((String) config.get("from"), from);
                store(table, records);
                return new Reply(message(true, Boolean.TRUE, null, null), "");
            }
            case "remove":
            case "markdeleted": {
                List<Map<String, Object>> records = load(table);
                // With "into" the removed entries are items of that list inside the records.
                List<List<Map<String, Object>>> lists = new ArrayList<>();
                if (config.containsKey("into")) {
                    for (Map<String, Object> record : records)
                        if (get(record, (String) config.get("into")) instanceof List)
                            lists.add((List<Map<String, Object>>) get(record, (String) config.get("into")));
                } else {
                    lists.add(records);
                }
                // A sent entity removes the entries with its id, or with the method's "by" fields that it sends (a like by its question and user, a question's thread by its GroupID).
                List<Object> by = config.containsKey("by") ? (List<Object>) config.get("by") : Collections.<Object>singletonList("sysID");
                boolean byEntities = false;
                for (String name : REMOVE_PARAMS) {
                    if (params.get(name) == null)
                        continue;
                    byEntities = true;
                    for (Object entity : (List<Object>) Json.parse(params.get(name))) {
                        for (List<Map<String, Object>> rows : lists)
                            for (int i = rows.size() - 1; i >= 0; i--) {
                                boolean match = true;
                                int sent = 0;
                                for (Object field : by) {
                                    Object value = get((Map<String, Object>) entity, (String) field);
                                    if (value != null) {
                                        sent++;
                                        match &= sameValue(get(rows.get(i), (String) field), value);
                                    }
                                }
                                if (match && sent > 0)
                                    rows.remove(i);
                            }
                    }
                }
                if (!byEntities)
                    records.removeAll(matches(config, table, search));
                store(table, records);
                caseOf(config, params, user);
                return new Reply(message(true, Boolean.TRUE, null, null), "");
            }
            case "upload": {
                byte[] bytes = Base64.getMimeDecoder().decode(params.get("FileBytes"));
                String relative = "Uploads/" + params.get("FileCategory") + "/" + UUID.randomUUID() + "_" + params.get("FileName");
                File file = new File(dataDir, relative);
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), bytes);
                return new Reply(message(true, Boolean.TRUE, relative, null), "");
            }
            default:
                throw new IllegalArgumentException("unknown op " + op);
        }
    }

    /**
     * UserLogin (and StudentLogin, whose account parameter is named by "accountParam"): the stored
     * user with the account and password, and a new access token in the SOAP header.
     */
    @SuppressWarnings("unchecked")
    private Reply login(Map<String, Object> config, Map<String, String> params) throws IOException {
        String accountParam = config.containsKey("accountParam") ? (String) config.get("accountParam") : "Account";
        for (Map<String, Object> user : load((String) config.get("table"))) {
            if (!sameValue(get(user, (String) config.get("account")), params.get(accountParam))
                    || !sameValue(get(user, (String) config.get("password")), params.get("Password")))
                continue;
            String token = UUID.randomUUID().toString();
            tokens.put(token, user);
            StringBuilder header = new StringBuilder("<AccessTokenSoapHeader xmlns=\"http://tempuri.org/\"><AccessToken>").append(token).append("</AccessToken>");
            for (Map.Entry<String, Object> field : ((Map<String, Object>) config.get("header")).entrySet()) {
                List<Object> paths = items(field.getValue());
                Object value = null;
                for (Object path : paths)
                    if (value == null)
                        value = get(user, (String) path);
                header.append('<').append(field.getKey()).append('>').append(value == null ? "" : escape(text(value)))
                        .append("</").append(field.getKey()).append('>');
            }
            header.append("<AccessDeviceInfo>").append(escape(params.get("AccessDevice") == null ? "" : params.get("AccessDevice")))
                    .append("</AccessDeviceInfo></AccessTokenSoapHeader>");
            // "messageCode" names the user's field holding the code a server sends with the login (9: a new password is needed).
            Object code = config.containsKey("messageCode") ? get(user, (String) config.get("messageCode")) : null;
            return new Reply(message(true, user, get(user, (String) config.get("userType")), null, code), header.toString());
        }
        return new Reply(message(false, null, null, "The account or password is wrong."), "");
    }

    /** The request's search: SearchParams (key☻Base64(value) pairs joined by ≌) and the other plain parameters. */
    private static Map<String, String> searchOf(Map<String, Object> config, Map<String, String> params) {
        Map<String, String> search = new LinkedHashMap<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            String name = param.getKey();
            if (name.equals("SearchParams") || RAW_PARAMS.contains(name) || ENTITY_PARAMS.contains(name)
                    || REMOVE_PARAMS.contains(name) || param.getValue() == null)
                continue;
            search.put(name, param.getValue());
        }
        String text = params.get("SearchParams");
        if (text != null && !text.isEmpty())
            for (String pair : text.split("≌")) {
                String[] kv = pair.split("☻", 2);
                if (kv.length == 2)
                    search.put(kv[0], decode(kv[1]));
            }
        return search;
    }

    /**
     * The table's records that match: each search key (mapped to a record path by the method's
     * "keys", else the key itself) that names a field of the record must match it (see
     * matchValue). A key that names no field means what the app gives it: "Exclude<F>" leaves out
     * the records whose F matches, "<F>Begin" and "<F>End" keep F inside that window (F mapped by
     * "keys" too, e.g. LiveIMID to sysID), "SearchText" must be part of a name field (a field named
     * "...Name", or one the method's "searchText" lists); other keys are ignored. Of the keys the
     * method's "anyOf" lists, one of those sent must match (a workflow tab's users). The method's
     * "where" fixes further fields, or leaves out a value with "Exclude<F>" (a check-in list's
     * signed or not signed logs). A key that "keys" maps, or that names a field other records
     * have, doesn't match a record lacking that field (a password check, a user with none).
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> matches(Map<String, Object> config, String table, Map<String, String> search) throws IOException {
        Map<String, Object> keys = config.containsKey("keys") ? (Map<String, Object>) config.get("keys") : Collections.<String, Object>emptyMap();
        Map<String, Object> where = config.containsKey("where") ? (Map<String, Object>) config.get("where") : Collections.<String, Object>emptyMap();
        List<Object> anyOf = config.containsKey("anyOf") ? (List<Object>) config.get("anyOf") : Collections.emptyList();
        List<Map<String, Object>> result = new ArrayList<>();
        List<Map<String, Object>> records = load(table);
        // A key that "keys" maps to "<path>=<Table>.<field>" matches path against that field of the Table's record with the
        // sent id (a using object's class).
        Map<String, String> given = new LinkedHashMap<>();
        for (Map.Entry<String, String> key : search.entrySet()) {
            String[] via = path(keys, key.getKey()).split("=", 2);
            if (via.length == 1) {
                given.put(key.getKey(), key.getValue());
                continue;
            }
            String head = via[1].split("\\.")[0];
            Object value = null;
            for (Map<String, Object> other : load(head))
                if (sameValue(get(other, idKey(other)), key.getValue()))
                    value = get(other, via[1].substring(head.length() + 1));
            given.put(via[0], text(value));
        }
        for (Map<String, Object> record : records) {
            boolean match = true;
            Boolean oneOf = null;
            for (Map.Entry<String, Object> fixed : where.entrySet())
                match &= fixed.getKey().startsWith("Exclude") ? keeps(record, records, keys, fixed.getKey(), text(fixed.getValue()))
                        : sameValue(get(record, fixed.getKey()), fixed.getValue());
            for (Map.Entry<String, String> key : given.entrySet()) {
                String path = path(keys, key.getKey());
                if (anyOf.contains(key.getKey()))
                    oneOf = (oneOf != null && oneOf) || (has(record, path) && matchValue(get(record, path), key.getValue()));
                else if (has(record, path))
                    match &= matchValue(get(record, path), key.getValue());
                else if (key.getKey().equals("SearchText"))
                    match &= key.getValue().isEmpty() || hasText(record, (List<Object>) config.get("searchText"), key.getValue());
                else if (keys.containsKey(key.getKey()) || records.stream().anyMatch(other -> has(other, path)))
                    match = false;
                else
                    match &= keeps(record, records, keys, key.getKey(), key.getValue());
            }
            if (match && (oneOf == null || oneOf))
                result.add(record);
        }
        return result;
    }

    private static final Pattern READ_JOIN = Pattern.compile("([^.\\[]+)(?:\\.([^\\[]+))?\\[(.+)]");

    /**
     * The method's read joins, listed record path -> "<Table>[.<path>][<F>=<G>,...]", over that
     * table's records whose each F is the listed record's G (the search's G where the record has
     * none): "count" sets their number (a question's likes), "any" whether there is one (whether
     * the searching user liked it), "join" the path of the first, if any (a course's retake enrolment),
     * "all" the records themselves (a paper's answers given by the searching user), "none" whether there is one, leaving
     * out the records that have one (the users yet to submit). A method named in place of the table joins the records it
     * reads for the search with each key F set to the record's G (a paper's submitted answers for its class), and "count"
     * with a path the number of different values there (the users among them). A path through a list sets each item's,
     * from the item's fields (a paper's questions, each with its users). Then "group" (field -> "<F>,...") makes the
     * records one per set of values of those fields, holding them and the field set to the number of records with them
     * (a question's answers, each with how many gave it).
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> joined(Map<String, Object> config, List<Map<String, Object>> records, Map<String, String> search) throws IOException {
        for (String rule : new String[]{"count", "any", "none", "join", "all"})
            for (Map.Entry<String, Object> field : config.containsKey(rule) ? ((Map<String, Object>) config.get(rule)).entrySet()
                    : Collections.<String, Object>emptyMap().entrySet()) {
                Matcher spec = READ_JOIN.matcher((String) field.getValue());
                if (!spec.matches())
                    throw new IllegalArgumentException(rule + " " + field.getValue());
                Map<String, Object> method = (Map<String, Object>) methods.get(spec.group(1));
                List<Map<String, Object>> others = method == null ? load(spec.group(1)) : null;
                int dot = field.getKey().lastIndexOf('.');
                for (Map<String, Object> record : new ArrayList<>(records)) {
                    boolean each = dot > 0 && get(record, field.getKey().substring(0, dot)) instanceof List;
                    for (Object item : each ? (List<Object>) get(record, field.getKey().substring(0, dot)) : Collections.singletonList(record)) {
                        Map<String, Object> target = (Map<String, Object>) item;
                        String name = each ? field.getKey().substring(dot + 1) : field.getKey();
                        List<Map<String, Object>> found = method == null ? related(others, spec.group(3), target, search) : read(method, spec.group(3), target, search);
                        if (rule.equals("all"))
                            set(target, name, found);
                        else if (rule.equals("count"))
                            set(target, name, spec.group(2) == null ? (long) found.size() : found.stream().map(other -> text(get(other, spec.group(2)))).distinct().count());
                        else if (!rule.equals("join"))
                            set(target, name, !found.isEmpty());
                        else if (!found.isEmpty())
                            set(target, name, get(found.get(0), spec.group(2)));
                        if (rule.equals("none") && !found.isEmpty())
                            records.removeIf(kept -> kept == record);
                    }
                }
            }
        if (!config.containsKey("group"))
            return records;
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map.Entry<String, Object> field : ((Map<String, Object>) config.get("group")).entrySet())
            for (Map<String, Object> record : records) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String by : ((String) field.getValue()).split(","))
                    row.put(by, get(record, by));
                Map<String, Object> group = groups.computeIfAbsent(row.toString(), same -> row);
                group.put(field.getKey(), (group.get(field.getKey()) instanceof Long ? (Long) group.get(field.getKey()) : 0L) + 1);
            }
        return new ArrayList<>(groups.values());
    }

    /** The records the method reads for the search with each key F set to the record's G (the search's G where the record has none; no records when neither has it), pairs "<F>=<G>,...". */
    private List<Map<String, Object>> read(Map<String, Object> method, String pairs, Map<String, Object> record, Map<String, String> search) throws IOException {
        Map<String, String> given = new LinkedHashMap<>(search);
        for (String pair : pairs.split(",")) {
            String[] by = pair.split("=");
            Object value = has(record, by[1]) ? get(record, by[1]) : search.get(by[1]);
            if (value == null)
                return new ArrayList<>();
            given.put(by[0], text(value));
        }
        return joined(method, matches(method, (String) method.get("table"), given), given);
    }

    /** Of others, those whose each F is the record's G (the search's G where the record has none), pairs "<F>=<G>,...". */
    private static List<Map<String, Object>> related(List<Map<String, Object>> others, String pairs, Map<String, Object> record, Map<String, String> search) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> other : others) {
            boolean match = true;
            for (String pair : pairs.split(",")) {
                String[] by = pair.split("=");
                Object value = has(record, by[1]) ? get(record, by[1]) : search.get(by[1]);
                match &= value != null && sameValue(get(other, by[0]), value);
            }
            if (match)
                found.add(other);
        }
        return found;
    }

    /**
     * The entities a save sends, one or a list. A path an upload answered ("Uploads/...", relative to the site) is kept as
     * the site's "~/Uploads/...", so reads answer it as the server's URL (see message).
     */
    private static List<Object> sent(String json) {
        return items(Json.parse(json.replace("\"Uploads/", "\"~/Uploads/")));
    }

    /** The value's items: the list itself, else the one value. */
    @SuppressWarnings("unchecked")
    private static List<Object> items(Object value) {
        return value instanceof List ? (List<Object>) value : Collections.singletonList(value);
    }

    private static String path(Map<String, Object> keys, String key) {
        return keys.containsKey(key) ? (String) keys.get(key) : key;
    }

    /**
     * "Exclude<F>": F doesn't match; "<F>Begin" / "<F>End": F is at or after / at or before; true when F is no field of the
     * record, but for "Exclude<F>" only when F is neither mapped by "keys" nor a field other records have (a log with no SignInBy isn't signed).
     */
    private static boolean keeps(Map<String, Object> record, List<Map<String, Object>> records, Map<String, Object> keys, String key, String value) {
        int side = key.startsWith("Exclude") ? 0 : key.endsWith("Begin") ? 1 : key.endsWith("End") ? -1 : 2;
        if (side == 2)
            return true;
        String name = side == 0 ? key.substring(7) : key.substring(0, key.length() - (side > 0 ? 5 : 3));
        String path = path(keys, name);
        if (!has(record, path))
            return side != 0 || !keys.containsKey(name) && records.stream().noneMatch(other -> has(other, path));
        Object stored = get(record, path);
        return side == 0 ? !matchValue(stored, value) : stored != null && compare(stored, value) * side >= 0;
    }

    /** Whether one of the record's name fields (or the given fields) holds the text, in any letter case. */
    private static boolean hasText(Map<String, Object> record, List<Object> fields, String text) {
        for (Map.Entry<String, Object> field : record.entrySet())
            if ((fields == null ? field.getKey().contains("Name") : fields.contains(field.getKey())) && field.getValue() != null
                    && text(field.getValue()).toLowerCase().contains(text.toLowerCase()))
                return true;
        return false;
    }

    /**
     * A stored value matches a searched one when they are the same value (dates as the same time),
     * when one of a stored list's items does (or of a stored choice answer's, "[611,612]"), or when the search is a comma
     * list ("1,3") and one of its values does.
     */
    @SuppressWarnings("unchecked")
    private static boolean matchValue(Object stored, String given) {
        if (stored instanceof List) {
            for (Object item : (List<Object>) stored)
                if (matchValue(item, given))
                    return true;
            return false;
        }
        if (given != null && given.contains(",")) {
            for (String one : given.split(","))
                if (matchValue(stored, one.trim()))
                    return true;
            return false;
        }
        Long storedTime = time(stored);
        Long givenTime = time(given);
        if (storedTime != null && givenTime != null)
            return storedTime.equals(givenTime);
        return sameValue(stored, given) || stored instanceof String && ((String) stored).matches("\\[[\\d,]+]") && matchValue(Json.parse((String) stored), given);
    }

    /** Orders a stored value before a given one: as times when both are dates, as numbers when both are, else as text. */
    private static int compare(Object stored, String given) {
        Long storedTime = time(stored);
        Long givenTime = time(given);
        if (storedTime != null && givenTime != null)
            return storedTime.compareTo(givenTime);
        try {
            return Double.compare(Double.parseDouble(text(stored)), Double.parseDouble(given));
        } catch (NumberFormatException notNumbers) {
            return text(stored).compareTo(given);
        }
    }

    private static final Pattern JOIN = Pattern.compile("[^.]+\\.([^\\[]+)\\[([^=]+)=([^\\]]+)]");
    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d+)(?:[+-]\\d{4})?\\)/");
    private static final Pattern DATE = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[ T](\\d{1,2}):(\\d{2})(?::(\\d{2}))?)?");

    /** A date's time in ms: "/Date(ms)/" as the records hold it, or "yyyy-MM-dd[ HH:mm[:ss]]" (local time) as the app sends it; else null. */
    private static Long time(Object value) {
        if (!(value instanceof String))
            return null;
        Matcher json = JSON_DATE.matcher((String) value);
        if (json.matches())
            return Long.parseLong(json.group(1));
        Matcher date = DATE.matcher((String) value);
        if (!date.matches())
            return null;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(date.group(1)), Integer.parseInt(date.group(2)) - 1, Integer.parseInt(date.group(3)),
                date.group(4) == null ? 0 : Integer.parseInt(date.group(4)), date.group(5) == null ? 0 : Integer.parseInt(date.group(5)),
                date.group(6) == null ? 0 : Integer.parseInt(date.group(6)));
        return calendar.getTimeInMillis();
    }

    /**
     * Saves one sent entity into the table's records and returns it as the app reads it back:
     * into the method's "into" list (see saveInto), as the part at its "path" (see savePart, the
     * part comes back), else as a record. Then the fields a server fills are set (see fill), the
     * method's "count" fields are counted, a submission counts on its "submit" field, and an
     * AddCounter save moves the method's "extend" dates on by their days (a renewal's due date).
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> save(Map<String, Object> config, List<Map<String, Object>> records, Map<String, Object> entity,
                                     Map<String, Object> user) throws IOException {
        String path = (String) config.get("path");
        Map<String, Object> record = config.containsKey("into") ? saveInto(records, (String) config.get("into"), (Map<String, Object>) config.get("owner"), entity)
                : path != null ? savePart(records, path, entity) : save(records, records, entity, (String) config.get("id"), (List<Object>) config.get("by"));
        fill(config, records, record, user);
        caseRecord(config, records, record, user);
        // "reset": "<Table>.<path>[<F>=<G>,...]", blanked in those records by a reset (SettingActionType Reset, 19) that
        // keeps no answers (RetainAnswer false): a paper's saved answers, so 重新答题 starts blank.
        if (config.containsKey("reset") && sameValue(get(entity, "SettingActionType"), 19L) && !Boolean.TRUE.equals(get(entity, "RetainAnswer")))
            setRelated("reset", (String) config.get("reset"), record, "");
        // "count": record path -> "<Table>.<path>[<F>=<G>]", the number of values at path that are
        // not empty among that table's records whose F is the saved record's G (a paper's answered
        // questions).
        if (config.containsKey("count"))
            for (Map.Entry<String, Object> field : ((Map<String, Object>) config.get("count")).entrySet()) {
                Matcher join = READ_JOIN.matcher((String) field.getValue());
                long count = 0;
                if (join.matches())
                    for (Map<String, Object> other : related(load(join.group(1)), join.group(3), record, Collections.<String, String>emptyMap())) {
                        for (Object value : items(get(other, join.group(2))))
                            count += value == null || text(value).isEmpty() ? 0 : 1;
                    }
                set(record, field.getKey(), count);
            }
        // "submit": the field a submission (SettingActionType Summit, 20) adds one to (a paper's AnswerCommitCount).
        if (config.containsKey("submit") && sameValue(get(entity, "SettingActionType"), 20L)) {
            Object commits = get(record, (String) config.get("submit"));
            set(record, (String) config.get("submit"), (commits instanceof Number ? ((Number) commits).longValue() : 0) + 1);
        }
        // "commit": "<Table>.<path>[<F>=<G>,...]", set true by a submission in those records (the user's answers of the
        // paper, which its statistics count as submitted).
        if (config.containsKey("commit") && sameValue(get(entity, "SettingActionType"), 20L))
            setRelated("commit", (String) config.get("commit"), record, true);
        // "mark": a submission is marked from the answers saved for it ("answers", "<Table>[<F>=<G>,...]") against the
        // questions of its "paper": an answer is right (Result) when it is its question's Answer and then scores (Score) the
        // points its ExQuestionInPaperSections entry gives; the right answers' points are the record's Score, their number
        // its QuestionsCountOfRightAnswered. A question with no Answer (subjective, a questionnaire's) is left unmarked.
        if (config.containsKey("mark") && sameValue(get(entity, "SettingActionType"), 20L)) {
            Map<String, Object> mark = (Map<String, Object>) config.get("mark");
            Matcher answers = READ_JOIN.matcher((String) mark.get("answers"));
            Matcher paper = READ_JOIN.matcher((String) mark.get("paper"));
            if (!answers.matches() || !paper.matches())
                throw new IllegalArgumentException("mark " + mark);
            List<Map<String, Object>> given = load(answers.group(1));
            List<Map<String, Object>> papers = related(load(paper.group(1)), paper.group(3), record, Collections.<String, String>emptyMap());
            if (!papers.isEmpty()) {
                double score = 0;
                long right = 0;
                for (Map<String, Object> answer : related(given, answers.group(3), record, Collections.<String, String>emptyMap())) {
                    Object correct = null, points = null;
                    for (Object question : (List<Object>) get(papers.get(0), "ExQuestions"))
                        if (sameValue(get((Map<String, Object>) question, "sysID"), get(answer, "QuestionID")))
                            correct = get((Map<String, Object>) question, "Answer");
                    for (Object entry : (List<Object>) get(papers.get(0), "ExQuestionInPaperSections"))
                        if (sameValue(get((Map<String, Object>) entry, "QuestionID"), get(answer, "QuestionID")))
                            points = get((Map<String, Object>) entry, "Score");
                    if (correct == null || text(correct).isEmpty())
                        continue;
                    boolean isRight = sameValue(get(answer, "Answer"), correct);
                    set(answer, "Result", isRight);
                    set(answer, "Score", isRight && points instanceof Number ? points : 0L);
                    score += isRight && points instanceof Number ? ((Number) points).doubleValue() : 0;
                    right += isRight ? 1 : 0;
                }
                set(record, "Score", score);
                set(record, "QuestionsCountOfRightAnswered", right);
                store(answers.group(1), given);
            }
        }
        if (config.containsKey("extend") && sameValue(get(entity, "SettingActionType"), 22L))
            for (Map.Entry<String, Object> date : ((Map<String, Object>) config.get("extend")).entrySet()) {
                Long time = time(get(record, date.getKey()));
                if (time != null)
                    set(record, date.getKey(), "/Date(" + (time + ((Number) date.getValue()).longValue() * 24 * 3600 * 1000) + ")/");
            }
        return path != null ? (Map<String, Object>) get(record, path) : record;
    }

    /** Sets the path of "<Table>.<path>[<F>=<G>,...]" (the save's rule) to the value in that table's records whose each F is the saved record's G. */
    private void setRelated(String rule, String spec, Map<String, Object> record, Object value) throws IOException {
        Matcher target = READ_JOIN.matcher(spec);
        if (!target.matches())
            throw new IllegalArgumentException(rule + " " + spec);
        List<Map<String, Object>> given = load(target.group(1));
        for (Map<String, Object> other : related(given, target.group(3), record, Collections.<String, String>emptyMap()))
            set(other, target.group(2), value);
        store(target.group(1), given);
    }

    /** Saves the entity into the list "into" of the record whose "owner" paths match the entity's fields (e.g. a paper's comments inside its evaluation details). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> saveInto(List<Map<String, Object>> records, String into, Map<String, Object> owner, Map<String, Object> entity) {
        Map<String, Object> found = null;
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> record : records) {
            boolean match = true;
            for (Map.Entry<String, Object> field : owner.entrySet())
                match &= matchValue(get(record, (String) field.getValue()), text(get(entity, field.getKey())));
            if (match)
                found = record;
            if (get(record, into) instanceof List)
                all.addAll((List<Map<String, Object>>) get(record, into));
        }
        if (found == null)
            throw new IllegalArgumentException("no record holds " + Json.write(entity));
        if (!(get(found, into) instanceof List))
            set(found, into, new ArrayList<>());
        return save((List<Map<String, Object>>) get(found, into), all, entity, null, null);
    }

    /**
     * Saves the entity as the part at path that holds the record's id: a flat entity is that part
     * (e.g. a community user inside the user details), a details entity holds it (e.g. a case's
     * "OACase"). A new part gets the next id; the part goes over the stored one with that id. A
     * details save adds the steps it sends, or else a copy of the part, to the record's history
     * "<path>_His". Returns the record.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> savePart(List<Map<String, Object>> records, String path, Map<String, Object> entity) {
        boolean details = get(entity, path) instanceof Map;
        Map<String, Object> part = details ? (Map<String, Object>) get(entity, path) : entity;
        if (!details) {
            entity = new LinkedHashMap<>();
            set(entity, path, part);
        }
        String key = idKey(part);
        Object steps = details ? entity.remove(keyOf(entity, path + "_His")) : null;
        Map<String, Object> record = null;
        for (Map<String, Object> stored : records)
            if (!isNew(part.get(key)) && sameValue(get(stored, path + ".sysID"), part.get(key)))
                record = stored;
        if (record == null) {
            if (isNew(part.get(key)))
                part.put(key, nextId(records, path + ".sysID"));
            records.add(record = entity);
        } else {
            ((Map<String, Object>) get(record, path)).putAll(part);
            for (Map.Entry<String, Object> field : entity.entrySet())
                if (!field.getKey().equalsIgnoreCase(path))
                    record.put(field.getKey(), field.getValue());
        }
        if (details) {
            if (!(get(record, path + "_His") instanceof List))
                set(record, path + "_His", new ArrayList<>());
            List<Object> history = (List<Object>) get(record, path + "_His");
            List<Object> sent = steps instanceof List && !((List<Object>) steps).isEmpty() ? (List<Object>) steps
                    : Collections.<Object>singletonList(new LinkedHashMap<>((Map<String, Object>) get(record, path)));
            for (Object step : sent) {
                ((Map<String, Object>) step).remove(idKey((Map<String, Object>) step));
                ((Map<String, Object>) step).put("CaseID", part.get(key));
                history.add(step);
            }
        }
        return record;
    }

    /**
     * Writes one entity into the records: a new record with the next SysID among all when its id
     * (SysID, or the method's "id" field, e.g. a scan-login cache's CacheKey) is 0 or absent, else
     * over the record with its id; an entity with no id takes that of the record whose "by" fields all equal its own
     * (a student's check-in log of a lesson). With SettingActionType AddCounter (22) the sent "...Counter"
     * fields are added to the stored ones.
     */
    private static Map<String, Object> save(List<Map<String, Object>> records, List<Map<String, Object>> all, Map<String, Object> entity, String idField, List<Object> by) {
        String key = idField != null ? idField : idKey(entity);
        for (Map<String, Object> record : by == null || !isNew(entity.get(key)) ? Collections.<Map<String, Object>>emptyList() : records)
            if (by.stream().allMatch(field -> get(entity, (String) field) != null && sameValue(get(record, (String) field), get(entity, (String) field))))
                entity.put(key, get(record, idField != null ? idField : idKey(record)));
        Object id = entity.get(key);
        if (isNew(id)) {
            entity.put(key, nextId(all, "sysID"));
            records.add(entity);
            return entity;
        }
        for (Map<String, Object> record : records)
            if (sameValue(get(record, idField != null ? idField : idKey(record)), id)) {
                if (sameValue(get(entity, "SettingActionType"), 22L))
                    for (Map.Entry<String, Object> field : entity.entrySet())
                        if (field.getKey().endsWith("Counter") && field.getValue() instanceof Number && get(record, field.getKey()) instanceof Number)
                            field.setValue(((Number) get(record, field.getKey())).longValue() + ((Number) field.getValue()).longValue());
                record.putAll(entity);
                return record;
            }
        records.add(entity);
        return entity;
    }

    private static boolean isNew(Object id) {
        return id == null || sameValue(id, 0L);
    }

    /** One more than the largest number at path among the records. */
    private static long nextId(List<Map<String, Object>> records, String path) {
        long next = 0;
        for (Map<String, Object> record : records)
            if (get(record, path) instanceof Number)
                next = Math.max(next, ((Number) get(record, path)).longValue());
        return next + 1;
    }

    /**
     * The method's "fill": record path -> where a server takes the value it fills in where the
     * saved record has none: "new" (the next id at that path), "now" (the time of the save, e.g.
     * an SMS's creation time), "user.<path>" (the logged-in
     * user's record, e.g. a mail's sender), "<path>" in the saved record itself (e.g. a registered
     * user's account), "<Table>.<path>" (the record of that table whose id is the saved
     * record's "<Table>ID", e.g. a graduation application's year; "<Table>.<path>@<id path>" names
     * the id's field, e.g. a registered user's gender name) or "<Table>.<path>[<F>=<G>]"
     * (the paths, joined by ",", of that table's records whose F is one of the saved record's G,
     * a comma list: an SMS's recipients' names from their numbers; a path through a list gives each item's, a student's
     * class name); any other JSON value as it is.
     */
    @SuppressWarnings("unchecked")
    private void fill(Map<String, Object> config, List<Map<String, Object>> records, Map<String, Object> record, Map<String, Object> user) throws IOException {
        if (!config.containsKey("fill"))
            return;
        for (Map.Entry<String, Object> field : ((Map<String, Object>) config.get("fill")).entrySet()) {
            // An id sent as 0 is none, as a new record's SysID (a new question's GroupID).
            if (get(record, field.getKey()) != null && !(field.getKey().endsWith("ID") && isNew(get(record, field.getKey()))))
                continue;
            Object value = field.getValue();
            String from = value instanceof String ? (String) value : null;
            String by = from != null && from.contains("@") ? from.substring(from.indexOf('@') + 1) : null;
            from = by == null ? from : from.substring(0, from.indexOf('@'));
            String head = from == null ? null : from.split("\\.")[0];
            Matcher join = JOIN.matcher(from == null ? "" : from);
            if ("new".equals(from))
                value = nextId(records, field.getKey());
            else if ("now".equals(from))
                value = "/Date(" + System.currentTimeMillis() + ")/";
            else if ("user".equals(head))
                value = user == null ? null : get(user, from.substring(5));
            else if (head != null && has(record, head))
                value = get(record, from);
            else if (join.matches()) {
                StringBuilder joined = new StringBuilder();
                for (Map<String, Object> other : load(head))
                    if (matchValue(get(other, join.group(2)), text(get(record, join.group(3)))))
                        for (Object item : items(get(other, join.group(1))))
                            joined.append(joined.length() > 0 ? "," : "").append(text(item));
                value = joined.length() > 0 ? joined.toString() : null;
            } else if (head != null) {
                value = null;
                for (Map<String, Object> joined : load(head))
                    if (sameValue(get(joined, idKey(joined)), get(record, by == null ? head + "ID" : by)))
                        value = get(joined, from.substring(head.length() + 1));
            }
            if (value != null)
                set(record, field.getKey(), value);
        }
    }

    /**
     * Writes the entity's fields over the part at path of every record whose part has the entity's id, and adds a copy
     * of the part so written to the record's history "<path>_His", as a details save does (an approval's step: its
     * node, follow-up user, handler and time); returns those records.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> merge(List<Map<String, Object>> records, String path, Map<String, Object> entity) {
        Object id = get(entity, idKey(entity));
        List<Map<String, Object>> merged = new ArrayList<>();
        for (Map<String, Object> record : records) {
            Object part = get(record, path);
            if (part instanceof Map && sameValue(get((Map<String, Object>) part, idKey((Map<String, Object>) part)), id)) {
                ((Map<String, Object>) part).putAll(entity);
                if (!(get(record, path + "_His") instanceof List))
                    set(record, path + "_His", new ArrayList<>());
                Map<String, Object> step = new LinkedHashMap<>((Map<String, Object>) part);
                step.remove(idKey(step));
                step.put("CaseID", id);
                ((List<Object>) get(record, path + "_His")).add(step);
                merged.add(record);
            }
        }
        return merged;
    }

    /**
     * An OA case saved or audited (the method's "names", "base", "parts" and "lists"). Each of
     * "names" (record path -> fill's forms) is set again from the id the record holds now, so a
     * case handed on shows its new node, follow-up user and handler; a path through a list sets
     * each item's, from that item; a name whose id the record doesn't hold stays. Each of "parts"
     * (a list the save sent -> the method saving its items, e.g. a file circulation's readers)
     * leaves the record for that method's table, each item with the case's id as CaseID; each
     * other list it holds but its history (its attachments, a travel case's expense items) keeps
     * its items, a new one with the next id among that list's items in all the records, each with
     * the case's id as CaseID. Then the
     * case, the part at "path", goes into the "base" table, the lists' view over every case table:
     * its plain fields over the record with its sysID and WorkflowID, its handler among that
     * record's HisHandler, and each of "lists" (field -> "<Table>.<path>[<F>=<G>,<F>,!<F>]") the
     * paths of that table's records whose F is the case's G (else G as written), is set, is none
     * (a file's readers who have read it or not).
     */
    @SuppressWarnings("unchecked")
    private void caseRecord(Map<String, Object> config, List<Map<String, Object>> records, Map<String, Object> record, Map<String, Object> user) throws IOException {
        if (config.containsKey("names"))
            for (Map.Entry<String, Object> name : ((Map<String, Object>) config.get("names")).entrySet())
                name(records, record, name.getKey(), (String) name.getValue(), user);
        if (!config.containsKey("base"))
            return;
        Map<String, Object> part = (Map<String, Object>) get(record, (String) config.get("path"));
        for (Map.Entry<String, Object> items : config.containsKey("parts") ? ((Map<String, Object>) config.get("parts")).entrySet()
                : Collections.<String, Object>emptyMap().entrySet()) {
            Object sent = record.remove(keyOf(record, items.getKey()));
            if (!(sent instanceof List))
                continue;
            Map<String, Object> method = (Map<String, Object>) methods.get(items.getValue());
            List<Map<String, Object>> rows = load((String) method.get("table"));
            for (Object item : (List<Object>) sent) {
                set((Map<String, Object>) item, "CaseID", get(part, "sysID"));
                save(method, rows, (Map<String, Object>) item, user);
            }
            store((String) method.get("table"), rows);
        }
        for (Map.Entry<String, Object> list : record.entrySet()) {
            if (!(list.getValue() instanceof List) || list.getKey().equalsIgnoreCase(config.get("path") + "_His"))
                continue;
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> other : records)
                if (get(other, list.getKey()) instanceof List)
                    all.addAll((List<Map<String, Object>>) get(other, list.getKey()));
            for (Object item : (List<Object>) list.getValue())
                if (item instanceof Map) {
                    if (isNew(get((Map<String, Object>) item, "sysID")))
                        set((Map<String, Object>) item, "sysID", nextId(all, "sysID"));
                    set((Map<String, Object>) item, "CaseID", get(part, "sysID"));
                }
        }
        List<Map<String, Object>> rows = load((String) config.get("base"));
        Map<String, Object> row = null;
        for (Map<String, Object> stored : rows)
            if (sameValue(get(stored, "sysID"), get(part, "sysID")) && sameValue(get(stored, "WorkflowID"), get(part, "WorkflowID")))
                row = stored;
        if (row == null)
            rows.add(row = new LinkedHashMap<>());
        for (Map.Entry<String, Object> field : part.entrySet())
            if (!(field.getValue() instanceof Map) && !(field.getValue() instanceof List))
                set(row, field.getKey(), field.getValue());
        Object handlers = get(row, "HisHandler");
        Object handler = get(part, "Handler");
        List<Object> handled = handlers instanceof List ? (List<Object>) handlers : new ArrayList<>();
        if (handlers != null && !(handlers instanceof List))
            handled.add(handlers);
        if (handler != null && !sameValue(handler, 0L) && !matchValue(handled, text(handler)))
            handled.add(handler);
        set(row, "HisHandler", handled);
        for (Map.Entry<String, Object> list : config.containsKey("lists") ? ((Map<String, Object>) config.get("lists")).entrySet()
                : Collections.<String, Object>emptyMap().entrySet()) {
            Matcher spec = READ_JOIN.matcher((String) list.getValue());
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> other : spec.matches() ? load(spec.group(1)) : Collections.<Map<String, Object>>emptyList()) {
                boolean match = true;
                for (String pair : spec.group(3).split(",")) {
                    String[] by = pair.split("=");
                    Object value = get(other, by[0].replace("!", ""));
                    match &= by.length > 1 ? sameValue(value, has(part, by[1]) ? get(part, by[1]) : by[1]) : (value != null) != by[0].startsWith("!");
                }
                if (match)
                    found.add(get(other, spec.group(2)));
            }
            set(row, list.getKey(), found);
        }
        store((String) config.get("base"), rows);
    }

    /**
     * The method's "case" names the method saving the case that its entities belong to (their
     * CaseID, e.g. a file circulation's readers): once they are saved or removed, that case goes
     * through caseRecord again, so the lists' view shows them (a reader's sign-off).
     */
    @SuppressWarnings("unchecked")
    private void caseOf(Map<String, Object> config, Map<String, String> params, Map<String, Object> user) throws IOException {
        if (!config.containsKey("case"))
            return;
        Map<String, Object> owner = (Map<String, Object>) methods.get(config.get("case"));
        List<Map<String, Object>> cases = load((String) owner.get("table"));
        for (String name : params.keySet()) {
            Object sent = (ENTITY_PARAMS.contains(name) || REMOVE_PARAMS.contains(name)) && params.get(name) != null ? Json.parse(params.get(name)) : null;
            for (Object entity : items(sent))
                for (Map<String, Object> record : cases)
                    if (entity instanceof Map && sameValue(get(record, owner.get("path") + ".sysID"), get((Map<String, Object>) entity, "CaseID")))
                        caseRecord(owner, cases, record, user);
        }
        store((String) owner.get("table"), cases);
    }

    /** Sets the name at path again from source (see caseRecord). */
    @SuppressWarnings("unchecked")
    private void name(List<Map<String, Object>> records, Map<String, Object> record, String path, String source, Map<String, Object> user) throws IOException {
        int dot = path.indexOf('.');
        if (dot > 0 && get(record, path.substring(0, dot)) instanceof List) {
            for (Object item : (List<Object>) get(record, path.substring(0, dot)))
                name(records, (Map<String, Object>) item, path.substring(dot + 1), source, user);
            return;
        }
        Matcher join = JOIN.matcher(source);
        String id = source.contains("@") ? source.substring(source.indexOf('@') + 1) : join.matches() ? join.group(3) : null;
        if (id != null && !has(record, id))
            return;
        set(record, path, null);
        fill(Collections.<String, Object>singletonMap("fill", Collections.<String, Object>singletonMap(path, source)), records, record, user);
    }

    /** The record's id field: the one named SysID in any letter case, "sysID" when there is none. */
    private static String idKey(Map<String, Object> record) {
        String key = keyOf(record, "SysID");
        return key == null ? "sysID" : key;
    }

    /** The value at a dotted path, field names matched in any letter case; through a list, the list of its items' values. */
    @SuppressWarnings("unchecked")
    private static Object get(Map<String, Object> record, String path) {
        Object value = record;
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            if (value instanceof List) {
                List<Object> values = new ArrayList<>();
                for (Object item : (List<Object>) value)
                    if (item instanceof Map)
                        values.add(get((Map<String, Object>) item, String.join(".", java.util.Arrays.copyOfRange(names, i, names.length))));
                return values;
            }
            if (!(value instanceof Map))
                return null;
            String key = keyOf((Map<String, Object>) value, names[i]);
            value = key == null ? null : ((Map<String, Object>) value).get(key);
        }
        return value;
    }

    /** Sets the value at a dotted path (a missing parent is added), over the field of that name in any letter case. */
    @SuppressWarnings("unchecked")
    private static void set(Map<String, Object> record, String path, Object value) {
        int dot = path.lastIndexOf('.');
        if (dot >= 0 && !(get(record, path.substring(0, dot)) instanceof Map))
            set(record, path.substring(0, dot), new LinkedHashMap<String, Object>());
        Map<String, Object> parent = dot < 0 ? record : (Map<String, Object>) get(record, path.substring(0, dot));
        String name = path.substring(dot + 1);
        String key = keyOf(parent, name);
        parent.put(key == null ? name : key, value);
    }

    @SuppressWarnings("unchecked")
    private static boolean has(Map<String, Object> record, String path) {
        Object value = record;
        for (String name : path.split("\\.")) {
            if (!(value instanceof Map))
                return false;
            String key = keyOf((Map<String, Object>) value, name);
            if (key == null)
                return false;
            value = ((Map<String, Object>) value).get(key);
        }
        return true;
    }

    /** The field of the map named name in any letter case (the last such), or null. */
    private static String keyOf(Map<String, Object> map, String name) {
        String found = null;
        for (String key : map.keySet())
            if (key.equalsIgnoreCase(name))
                found = key;
        return found;
    }

    private static boolean sameValue(Object stored, Object given) {
        if (stored == null || given == null)
            return stored == given;
        return text(stored).equalsIgnoreCase(text(given));
    }

    private static String text(Object value) {
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value))
            return String.valueOf(((Double) value).longValue());
        return String.valueOf(value);
    }

    /** The result text: Base64 of the JSON HttpResponseMessage. */
    private String message(boolean success, Object content, Object extraContent, String text) {
        return message(success, content, extraContent, text, null);
    }

    /** A stored path "~/..." (relative to the site, as the server keeps it) is answered as a URL of the server itself. */
    private String message(boolean success, Object content, Object extraContent, String text, Object code) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("StatusCode", success ? 200L : 500L);
        message.put("Content", content);
        message.put("Message", text);
        message.put("MessageCode", code);
        message.put("Success", success);
        message.put("ExtraContent", extraContent);
        String json = Json.write(message).replace("\"~/", "\"" + url().substring(0, url().indexOf(PATH) + 1));
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> load(String table) throws IOException {
        File file = new File(dataDir, table + ".json");
        if (!file.exists())
            return new ArrayList<>();
        List<Map<String, Object>> records = new ArrayList<>();
        for (Object record : (List<Object>) Json.parse(read(file)))
            records.add((Map<String, Object>) record);
        return records;
    }

    private void store(String table, List<Map<String, Object>> records) throws IOException {
        Files.write(new File(dataDir, table + ".json").toPath(), Json.write(records).getBytes(StandardCharsets.UTF_8));
    }

    /** A Base64 parameter as its text; a value that is not Base64 stays as it is. */
    public static String decode(String value) {
        try {
            return new String(Base64.getMimeDecoder().decode(value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            return value;
        }
    }

    public static String unescape(String xml) {
        // Only the five named entities are turned back. A numeric reference such as &#10; stays as
        // written, where an XML parser would give the character.
        return xml.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1)
            out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
