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
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
    private static final Pattern BODY = Pattern.compile("<(?:\\w+:)?Body>\\s*<(\\w+)[^>]*?(?:/>|>(.*?)</\\1>)\\s*</(?:\\w+:)?Body>", Pattern.DOTALL);
    private static final Pattern PARAM = Pattern.compile("<(\\w+)(?:\\s[^>]*)?(?:/>|>(.*?)</\\1>)", Pattern.DOTALL);
    private static final Pattern TOKEN = Pattern.compile("<AccessToken>(.*?)</AccessToken>", Pattern.DOTALL);
    /** Parameters sent as they are; every other string parameter is Base64. */
    private static final List<String> RAW_PARAMS = java.util.Arrays.asList("PageIndex", "PageSize");
    private static final List<String> ENTITY_PARAMS = java.util.Arrays.asList("SettingEntities", "SettingEntity", "UpdateEntities", "UpdateEntity", "AddEntities", "AddEntity");
    private static final List<String> REMOVE_PARAMS = java.util.Arrays.asList("RemoveEntities", "MarkDeletedEntities");

    private final File dataDir;
    private final HttpServer server;
    private final Map<String, Object> methods;
    /** Access tokens issued by UserLogin. */
    private final Set<String> tokens = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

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
                    Reply reply = answer(method, config, params, accessToken);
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

    private static final class Reply {
        final String result;
        final String soapHeader;

        Reply(String result, String soapHeader) {
            this.result = result;
            this.soapHeader = soapHeader;
        }
    }

    @SuppressWarnings("unchecked")
    private Reply answer(String method, Map<String, Object> config, Map<String, String> params, String accessToken) throws IOException {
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
                return new Reply(message(true, accessToken != null && tokens.contains(accessToken), null, null), "");
            case "list":
                return new Reply(message(true, matches(config, table, search), null, null), "");
            case "page": {
                List<Map<String, Object>> all = matches(config, table, search);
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
                List<Map<String, Object>> all = matches(config, table, search);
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
                // into the matching records (e.g. UpdateUserPassword).
                List<Map<String, Object>> hits = matches(config, table, search);
                if (config.containsKey("set") && !hits.isEmpty()) {
                    List<Map<String, Object>> records = load(table);
                    for (Map<String, Object> record : records)
                        if (hits.contains(record))
                            for (Map.Entry<String, Object> field : ((Map<String, Object>) config.get("set")).entrySet())
                                set(record, field.getKey(), params.get((String) field.getValue()));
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
                    Object sent = Json.parse(params.get(name));
                    List<Object> entities = sent instanceof List ? (List<Object>) sent : Collections.singletonList(sent);
                    for (Object entity : entities) {
                        // A details save ("wrap" names the stored part, e.g. "OAOutbox"): the
                        // record's other parts are kept among that part's fields.
                        if (config.containsKey("wrap")) {
                            Map<String, Object> details = (Map<String, Object>) entity;
                            entity = details.remove(config.get("wrap"));
                            ((Map<String, Object>) entity).putAll(details);
                        }
                        saved.add(save(records, (Map<String, Object>) entity));
                    }
                }
                store(table, records);
                return new Reply(message(true, Boolean.TRUE, saved, null), "");
            }
            case "merge": {
                // Each sent entity's fields go over the part at the method's "path" (e.g. a
                // details record's "OACase") that has the entity's id.
                List<Map<String, Object>> records = load(table);
                for (String name : ENTITY_PARAMS) {
                    if (params.get(name) == null)
                        continue;
                    Object sent = Json.parse(params.get(name));
                    for (Object entity : sent instanceof List ? (List<Object>) sent : Collections.singletonList(sent))
                        merge(records, (String) config.get("path"), (Map<String, Object>) entity);
                }
                store(table, records);
                return new Reply(message(true, Boolean.TRUE, null, null), "");
            }
            case "remove":
            case "markdeleted": {
                List<Map<String, Object>> records = load(table);
                boolean byEntities = false;
                for (String name : REMOVE_PARAMS) {
                    if (params.get(name) == null)
                        continue;
                    byEntities = true;
                    for (Object entity : (List<Object>) Json.parse(params.get(name))) {
                        Object id = get((Map<String, Object>) entity, idKey((Map<String, Object>) entity));
                        for (int i = records.size() - 1; i >= 0; i--)
                            if (sameValue(get(records.get(i), idKey(records.get(i))), id))
                                records.remove(i);
                    }
                }
                if (!byEntities)
                    records.removeAll(matches(config, table, search));
                store(table, records);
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
            tokens.add(token);
            StringBuilder header = new StringBuilder("<AccessTokenSoapHeader xmlns=\"http://tempuri.org/\"><AccessToken>").append(token).append("</AccessToken>");
            for (Map.Entry<String, Object> field : ((Map<String, Object>) config.get("header")).entrySet()) {
                List<Object> paths = field.getValue() instanceof List ? (List<Object>) field.getValue() : Collections.singletonList(field.getValue());
                Object value = null;
                for (Object path : paths)
                    if (value == null)
                        value = get(user, (String) path);
                header.append('<').append(field.getKey()).append('>').append(value == null ? "" : escape(text(value)))
                        .append("</").append(field.getKey()).append('>');
            }
            header.append("<AccessDeviceInfo>").append(escape(params.get("AccessDevice") == null ? "" : params.get("AccessDevice")))
                    .append("</AccessDeviceInfo></AccessTokenSoapHeader>");
            return new Reply(message(true, user, get(user, (String) config.get("userType")), null), header.toString());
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
     * "keys", else the key itself) that names a field of the record must equal it; keys that are
     * no field are ignored. The method's "where" fixes further fields.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> matches(Map<String, Object> config, String table, Map<String, String> search) throws IOException {
        Map<String, Object> keys = config.containsKey("keys") ? (Map<String, Object>) config.get("keys") : Collections.<String, Object>emptyMap();
        Map<String, Object> where = config.containsKey("where") ? (Map<String, Object>) config.get("where") : Collections.<String, Object>emptyMap();
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> record : load(table)) {
            boolean match = true;
            for (Map.Entry<String, Object> fixed : where.entrySet())
                match &= sameValue(get(record, fixed.getKey()), fixed.getValue());
            for (Map.Entry<String, String> key : search.entrySet()) {
                String path = keys.containsKey(key.getKey()) ? (String) keys.get(key.getKey()) : key.getKey();
                if (has(record, path))
                    match &= sameValue(get(record, path), key.getValue());
            }
            if (match)
                result.add(record);
        }
        return result;
    }

    /** Writes one entity into the records: a new record with the next SysID when its id is 0 or absent, else over the record with its id. */
    private static Map<String, Object> save(List<Map<String, Object>> records, Map<String, Object> entity) {
        String key = idKey(entity);
        Object id = entity.get(key);
        if (id == null || sameValue(id, 0L)) {
            long next = 0;
            for (Map<String, Object> record : records) {
                Object value = get(record, idKey(record));
                if (value instanceof Number)
                    next = Math.max(next, ((Number) value).longValue());
            }
            entity.put(key, next + 1);
            records.add(entity);
            return entity;
        }
        for (Map<String, Object> record : records)
            if (sameValue(get(record, idKey(record)), id)) {
                record.putAll(entity);
                return record;
            }
        records.add(entity);
        return entity;
    }

    /** Writes the entity's fields over the part at path of every record whose part has the entity's id. */
    @SuppressWarnings("unchecked")
    private static void merge(List<Map<String, Object>> records, String path, Map<String, Object> entity) {
        Object id = get(entity, idKey(entity));
        for (Map<String, Object> record : records) {
            Object part = get(record, path);
            if (part instanceof Map && sameValue(get((Map<String, Object>) part, idKey((Map<String, Object>) part)), id))
                ((Map<String, Object>) part).putAll(entity);
        }
    }

    /** The record's id field: the one named SysID in any letter case, "sysID" when there is none. */
    private static String idKey(Map<String, Object> record) {
        String key = keyOf(record, "SysID");
        return key == null ? "sysID" : key;
    }

    /** The value at a dotted path, field names matched in any letter case. */
    @SuppressWarnings("unchecked")
    private static Object get(Map<String, Object> record, String path) {
        Object value = record;
        for (String name : path.split("\\.")) {
            if (!(value instanceof Map))
                return null;
            String key = keyOf((Map<String, Object>) value, name);
            value = key == null ? null : ((Map<String, Object>) value).get(key);
        }
        return value;
    }

    /** Sets the value at a dotted path whose parent exists, over the field of that name in any letter case. */
    @SuppressWarnings("unchecked")
    private static void set(Map<String, Object> record, String path, Object value) {
        int dot = path.lastIndexOf('.');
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
    private static String message(boolean success, Object content, Object extraContent, String text) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("StatusCode", success ? 200L : 500L);
        message.put("Content", content);
        message.put("Message", text);
        message.put("MessageCode", null);
        message.put("Success", success);
        message.put("ExtraContent", extraContent);
        return Base64.getEncoder().encodeToString(Json.write(message).getBytes(StandardCharsets.UTF_8));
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
