// Stand-in for the radio terminal, which is a device and is not rebuilt. It listens on 127.0.0.1
// (or on the address --address gives, such as the IDU partner's 127.0.0.2): over HTTP it
// serves version.xml and the object definitions (objects.xml, gzipped), and on the request port
// it answers the client's Get, Get Notify, Get Next and Set requests from the object table in
// table.txt, in the encoding the client's Transaction and PendingRequest write.
// Its clock is the TIME_REFERENCE object (a DateAndTime, UTC), and it logs an event row each time
// an alarm of ALARMS is raised or cleared. Over HTTP it also prints the settings as the terminal's
// "cfg-active" command does (and the as-built report, AsBuiltReport.csv, and the helpdesk pages
// syslst, cfg-inactive and logread), and on the restore port
// (26000) it takes a configuration backup back. As the terminal's licence check, it refuses every
// licence certificate (LICENSE_CERTIFICATE) it is sent.
// Start it from the project root: java stubs/Terminal.java --port 8081 [--terminal-port 8082] [--restore-port 26000]
// [--address 127.0.0.1] [--model NAME]: the model name it answers (MODEL_NAME); an IDU's ("NCC", "IDU 300") with the rows
// of idu.txt too.
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.CRC32;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Terminal {
    static final int GET = 2, GET_NEXT = 4, NGET = 5, NGET_NEXT = 6, SET = 8;
    // Statuses of error replies: the login refused (too many sessions), no such object or instance.
    static final int REFUSED = 1, NO_SUCH_INSTANCE = 33, WRONG_PASSWORD = 16;
    // The client's built-in session object (TerminalConnection.logSetting) and its two values.
    static final int SESSION = 10000, LOG_ON = 111111, LOG_OFF = 222222, MAX_SESSIONS = 4;

    record Def(int id, String name, String type, int size) {}

    // limit: the most replies the request takes (0 for one): a Get Next with one walks the table
    record Request(DataOutputStream out, int id, int type, int limit, int context, byte[] instance, int[] ids, byte[][] values) {}

    static final Map<String, Def> defs = new HashMap<>();
    static final Map<Integer, Def> defsById = new HashMap<>();
    // (context, object id) -> instance (as encoded) -> value (as encoded), instances in order
    static final Map<List<Integer>, TreeMap<byte[], byte[]>> table = new HashMap<>();
    static final List<InetAddress> sessions = new ArrayList<>();
    // the REMOTE_ADDRESS rows of table.txt: logins of other stations, listed before the clients' own
    static final List<byte[]> stations = new ArrayList<>();
    static final List<Request> subscriptions = new ArrayList<>();
    static final Set<String> readOnly = new HashSet<>();
    static final Map<Integer, String> contextNames = new HashMap<>();
    // context numbers that name the default context (0) too: the "=" lines of table.txt
    static final Set<Integer> aliases = new HashSet<>();
    // the "~" lines of table.txt: objects whose value changes by itself, every few seconds
    static final List<String[]> changes = new ArrayList<>();
    // the <alarm> elements of objects.xml: index -> name, severity (the bytes of ALARMS)
    static final Map<Integer, String[]> alarms = new TreeMap<>();

    public static void main(String[] args) throws Exception {
        int port = 8081, terminalPort = -1, restorePort = 26000;
        String model = null, address = "127.0.0.1";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--terminal-port")) terminalPort = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--restore-port")) restorePort = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--model")) model = args[i + 1];
            if (args[i].equals("--address")) address = args[i + 1];
        }
        if (terminalPort < 0) terminalPort = port + 1;
        byte[] definitions = Files.readAllBytes(Path.of("stubs", "objects.xml"));
        readDefinitions(definitions);
        load(Path.of("stubs", "table.txt"));
        if (model != null) {
            rows(0, defs.get("MODEL_NAME").id).put(instance("0"), encode(defs.get("MODEL_NAME"), model));
            if (List.of("ncc", "idu 300").contains(model.toLowerCase())) load(Path.of("stubs", "idu.txt"));
        }
        stations.addAll(rows(0, defs.get("REMOTE_ADDRESS").id).values());
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write(definitions);
        }
        CRC32 crc = new CRC32();
        crc.update(definitions);
        byte[] version = ("<?xml version=\"1.0\"?>\n<version foundation=\"1\" obj_def_file=\"objects.xml.gz\" obj_def_size=\""
                          + gz.size() + "\" embedded=\"" + Long.toHexString(crc.getValue()) + "\"/>\n").getBytes(StandardCharsets.UTF_8);
        InetAddress loopback = InetAddress.getByName(address);
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        serve(http, "/version.xml", version);
        serve(http, "/objects.xml.gz", gz.toByteArray());
        // The pages the client reads a command's output from (CommandRunner): the settings and the as-built report.
        http.createContext("/cfg-active", exchange -> page(exchange, settings(false)));
        http.createContext("/AsBuiltReport.csv", exchange -> page(exchange, settings(true)));
        // The other command pages the helpdesk data file saves: the slots' detected units, the inactive
        // configuration (the stand-in keeps none) and the event log.
        http.createContext("/syslst", exchange -> page(exchange, column("DETECTED_TYPE")));
        http.createContext("/cfg-inactive", exchange -> page(exchange, ""));
        http.createContext("/logread", exchange -> page(exchange, column("EVENT_DESCRIPTION")));
        http.start();
        ServerSocket restore = new ServerSocket(restorePort, 50, loopback);
        new Thread(() -> restores(restore)).start();
        for (String[] change : changes) new Thread(() -> cycle(change)).start();
        ServerSocket server = new ServerSocket(terminalPort, 50, loopback);
        System.out.println("Terminal stand-in: HTTP on " + address + ":" + port + ", requests on " + address + ":" + terminalPort);
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> session(socket)).start();
        }
    }

    /** Reads an object table (table.txt's form): its values, context aliases and changing objects. */
    static void load(Path file) throws IOException {
        for (String line : Files.readAllLines(file)) {
            String[] f = line.trim().split("\\s+", 4);
            if (f[0].equals("=")) {
                for (int i = 1; i < f.length; i++) aliases.add(context(f[i]));
            } else if (f[0].equals("~")) {
                changes.add(line.trim().split("\\s+"));
            } else if (f.length >= 3 && !f[0].startsWith("#")) {
                Def def = defs.get(f[1]);
                rows(context(f[0]), def.id).put(instance(f[2]), encode(def, f.length == 4 ? f[3] : ""));
            }
        }
    }

    /**
     * A "~ SECONDS CONTEXT OBJECT INSTANCE VALUE..." line of table.txt: every SECONDS the object takes
     * its next value (after the last, the first again), as a Set would, telling the Get Notify
     * requests: this is how the stand-in raises and clears alarms, and logs events.
     */
    static void cycle(String[] f) {
        Def def = defs.get(f[3]);
        try {
            for (int next = 5; ; next = next + 1 < f.length ? next + 1 : 5) {
                Thread.sleep(Long.parseLong(f[1]) * 1000);
                synchronized (table) {
                    int context = context(f[2]);
                    byte[] before = rows(context, def.id).put(instance(f[4]), encode(def, f[next]));
                    if (def.name.equals("ALARMS")) logAlarms(before, encode(def, f[next]));
                    for (Request s : new ArrayList<>(subscriptions)) {
                        try {
                            if (key(s.context) == key(context) && ids(s).contains(def.id)) get(s);
                        } catch (IOException gone) {
                            subscriptions.remove(s);
                        }
                    }
                }
            }
        } catch (InterruptedException | IOException e) {
            // the stand-in is stopping
        }
    }

    static void serve(HttpServer http, String path, byte[] content) {
        http.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        });
    }

    static void readDefinitions(byte[] xml) throws Exception {
        NodeList objects = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml)).getElementsByTagName("object");
        int id = 0;
        for (int i = 0; i < objects.getLength(); i++) {
            Element e = (Element) objects.item(i);
            id = e.hasAttribute("id") ? Integer.parseInt(e.getAttribute("id")) : id + 1;
            Def def = new Def(id, e.getAttribute("name"), e.getAttribute("type"), Integer.parseInt(e.getAttribute("size")));
            defs.put(def.name, def);
            defsById.put(id, def);
            if (e.getAttribute("access").equals("RO")) readOnly.add(def.name);
        }
        NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml)).getElementsByTagName("alarm");
        for (int i = 0; i < list.getLength(); i++) {
            Element e = (Element) list.item(i);
            alarms.put(Integer.parseInt(e.getAttribute("index")), new String[] {e.getAttribute("name"), e.getAttribute("severity")});
        }
    }

    /**
     * The terminal's event log (the EVENT_* table): each alarm byte of ALARMS that changes adds a row,
     * raised or cleared, with the time, the alarm's name and severity and its event OID (under the
     * alarm table of the terminal's unit kind: 7.4 for an IDU, MODEL_NAME "NCC" or "IDU 300", else 7.3).
     */
    static void logAlarms(byte[] before, byte[] after) throws IOException {
        if (!defs.containsKey("EVENT_PORT_ID")) return;
        for (Map.Entry<Integer, String[]> alarm : alarms.entrySet()) {
            int i = alarm.getKey();
            boolean was = before != null && i < before.length && before[i] != 0, is = i < after.length && after[i] != 0;
            if (was == is) continue;
            TreeMap<byte[], byte[]> log = rows(0, defs.get("EVENT_PORT_ID").id);
            String row = String.valueOf(log.size() + 1);
            java.time.LocalDateTime now = java.time.LocalDateTime.now();
            byte[] model = rows(0, defs.get("MODEL_NAME").id).get(instance("0"));
            boolean idu = model != null && List.of("ncc", "idu 300").contains(new String(model, StandardCharsets.UTF_8).toLowerCase());
            int table = idu ? 4 : 3;
            int level = !is ? 1 : List.of("", "clear", "", "critical", "major", "minor", "warning").indexOf(alarm.getValue()[1]);
            String time = String.format("%1$tF %1$tT", now);
            String[] values = {
                "EVENT_PORT_ID", "CONTROLLER",
                "EVENT_PDU", String.format("%04x%02x%02x%02x%02x%02x00", now.getYear(), now.getMonthValue(), now.getDayOfMonth(),
                                           now.getHour(), now.getMinute(), now.getSecond()),
                "EVENT_NODE_ID", is ? "1" : "2",
                "EVENT_KIND", String.valueOf(Math.max(level, 0)),
                "EVENT_DESCRIPTION", String.format("%-22s%-32s", time, alarm.getValue()[0]) + (is ? " raised" : " cleared"),
                "EVENT_ENUM_VALUE", String.valueOf(i + 1),
                "EVENT_OID", String.format("010306010401934d07%02x0102%02x", table, i + 1),
                "EVENT_TYPE", idu ? "IDU Controller" : "INU Controller",
                "EVENT_DISPLAY_NAME", "Controller"};
            for (int k = 0; k < values.length; k += 2) {
                Def def = defs.get(values[k]);
                rows(0, def.id).put(instance(row), encode(def, values[k + 1]));
            }
        }
    }

    static TreeMap<byte[], byte[]> rows(int context, int id) {
        return table.computeIfAbsent(List.of(key(context), id), k -> new TreeMap<>(Arrays::compareUnsigned));
    }

    /** The context a number stands for: the default one (0) for its aliases. */
    static int key(int context) {
        return aliases.contains(context) ? 0 : context;
    }

    /** A context number as the client's DatabaseContext makes it from a name; "-" is the default, 0. */
    static int context(String name) {
        contextNames.put(name.equals("-") ? 0 : name.hashCode() & 0x7FFFFFFF, name);
        return name.equals("-") ? 0 : name.hashCode() & 0x7FFFFFFF;
    }

    /** An instance as the client's VersionNumber writes it: "a.b" has parts 1 and 0, each tag 1 and an int. */
    static byte[] instance(String text) {
        if (text.startsWith("#")) return HexFormat.of().parseHex(text.substring(1));
        String[] f = text.split("\\.");
        int[] parts = new int[4];
        for (int i = 0; i < f.length; i++) parts[f.length - 1 - i] = Integer.parseInt(f[i]);
        ByteBuffer bytes = ByteBuffer.allocate(21).put((byte) 20);
        for (int i = 3; i >= 0; i--) bytes.put((byte) 1).putInt(parts[i]);
        return bytes.array();
    }

    /** A table value in the encoding the client reads for the object's type. */
    static byte[] encode(Def def, String text) throws IOException {
        switch (def.type) {
            case "DISPLAY_STRING": case "CONTEXT":
                return text.getBytes(StandardCharsets.UTF_8);
            case "IP_ADDRESS":
                return InetAddress.getByName(text).getAddress();
            case "INTEGER": case "TRUTH_VALUE": case "COUNTER32": case "GAUGE32": case "COUNTER64": {
                long value = text.equals("true") ? 1 : text.equals("false") ? 2 : Long.parseLong(text);
                byte[] b = new byte[def.size > 0 ? def.size : 8];
                for (int i = 0; i < b.length; i++) b[b.length - 1 - i] = (byte) (value >> (8 * i));
                return b;
            }
            default:
                return HexFormat.of().parseHex(text);
        }
    }

    static void session(Socket socket) {
        InetAddress client = socket.getInetAddress();
        DataOutputStream out = null;
        try (socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            while (true) {
                int id = in.readInt();
                int type = in.readUnsignedByte();
                int limit = in.readInt();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                DataInputStream b = new DataInputStream(new ByteArrayInputStream(body));
                int context = b.readInt();
                b.readShort();
                int[] ids = new int[b.readUnsignedByte()];
                byte[] instance = new byte[b.readUnsignedByte() + 1];
                instance[0] = (byte) (instance.length - 1);
                b.readFully(instance, 1, instance.length - 1);
                byte[][] values = new byte[ids.length][];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = b.readInt();
                    values[i] = new byte[b.readUnsignedShort()];
                    b.readFully(values[i]);
                }
                synchronized (table) {
                    answer(new Request(out, id, type, limit, context, instance, ids, values), client);
                }
            }
        } catch (IOException e) {
            // the client has gone: so has its session
        } finally {
            synchronized (table) {
                if (sessions.remove(client)) listSessions();
                DataOutputStream gone = out;
                subscriptions.removeIf(r -> r.out == gone);
            }
        }
    }

    static void answer(Request r, InetAddress client) throws IOException {
        if (r.type == SET && r.ids.length > 0 && r.ids[0] == SESSION) {
            int value = new DataInputStream(new ByteArrayInputStream(r.values[0])).readInt();
            if (value == LOG_ON && sessions.size() >= MAX_SESSIONS) {
                reply(r, r.instance, null, REFUSED);
                return;
            }
            if (value == LOG_ON) sessions.add(client);
            if (value == LOG_OFF) sessions.remove(client);
            listSessions();
            reply(r, r.instance, r.values, 0);
        } else if (r.type == SET && r.ids.length > 0 && r.ids[0] == defs.get("LOGIN").id) {
            // a login: the password of the user whose number (the role's level) is the instance, unless security is off
            byte[] password = rows(0, defs.get("USER_PASSWORD").id).get(r.instance);
            byte[] security = rows(0, defs.get("SECURITY_ENABLED").id).get(instance("0"));
            boolean open = security == null || security[security.length - 1] != 1;
            reply(r, r.instance, open || Arrays.equals(password, r.values[0]) ? r.values : null, WRONG_PASSWORD);
        } else if (r.type == SET && r.ids.length > 0 && defs.containsKey("LICENSE_CERTIFICATE") && r.ids[0] == defs.get("LICENSE_CERTIFICATE").id) {
            // a licence certificate: the stand-in of the terminal's licence check refuses every one
            reply(r, r.instance, null, REFUSED);
        } else if (r.type == SET) {
            for (int id : r.ids) {
                if (!defsById.containsKey(id)) {
                    reply(r, r.instance, null, NO_SUCH_INSTANCE);
                    return;
                }
            }
            for (int i = 0; i < r.ids.length; i++) rows(r.context, r.ids[i]).put(r.instance, r.values[i]);
            reply(r, r.instance, r.values, 0);
            for (Request s : new ArrayList<>(subscriptions)) {
                if (key(s.context) == key(r.context) && !Collections.disjoint(ids(s), ids(r))) get(s);
            }
        } else if (r.type == GET_NEXT && r.limit > 0) {
            walk(r);
        } else {
            get(r);
            if (r.type == NGET || r.type == NGET_NEXT) subscriptions.add(r);
        }
    }

    /** Answers a Get (the instance asked for) or a Get Next (the next instance of the first object). */
    static void get(Request r) throws IOException {
        Def clock = defs.get("TIME_REFERENCE");
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC);
        if (clock != null) rows(r.context, clock.id).put(instance("0"), encode(clock, String.format("%04x%02x%02x%02x%02x%02x002b0000",
            now.getYear(), now.getMonthValue(), now.getDayOfMonth(), now.getHour(), now.getMinute(), now.getSecond())));
        byte[] instance = r.instance;
        if (r.type == GET_NEXT || r.type == NGET_NEXT) {
            instance = r.ids.length == 0 ? null : rows(r.context, r.ids[0]).higherKey(r.instance);
        }
        byte[][] values = new byte[r.ids.length][];
        for (int i = 0; i < r.ids.length && instance != null; i++) {
            values[i] = rows(r.context, r.ids[i]).get(instance);
            if (values[i] == null) instance = null;
        }
        reply(r, instance == null ? r.instance : instance, instance == null ? null : values, NO_SUCH_INSTANCE);
    }

    /** A walk: the rows after the instance asked for, one reply each (at most limit - 1), then the end (no values). */
    static void walk(Request r) throws IOException {
        byte[] instance = r.instance;
        for (int n = 1; n < r.limit && r.ids.length > 0; n++) {
            byte[] next = rows(r.context, r.ids[0]).higherKey(instance);
            byte[][] values = new byte[r.ids.length][];
            for (int i = 0; i < r.ids.length && next != null; i++) {
                values[i] = rows(r.context, r.ids[i]).get(next);
                if (values[i] == null) next = null;
            }
            if (next == null) break;
            reply(r, next, values, 0);
            instance = next;
        }
        reply(r, instance, null, NO_SUCH_INSTANCE);
    }

    /** Writes the reply: with values, the request's type; without, type 0 and the status. */
    static void reply(Request r, byte[] instance, byte[][] values, int status) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(body);
        d.writeInt(r.context);
        d.writeShort(values == null ? status : 0);
        d.writeByte(r.ids.length);
        d.write(instance);
        for (int i = 0; i < r.ids.length; i++) {
            d.writeInt(r.ids[i]);
            if (values != null) {
                d.writeShort(values[i].length);
                d.write(values[i]);
            }
        }
        synchronized (r.out) {
            r.out.writeInt(r.id);
            r.out.writeByte(values == null ? 0 : r.type);
            r.out.writeInt(body.size());
            body.writeTo(r.out);
            r.out.flush();
        }
    }

    /** The REMOTE_ADDRESS rows: the other stations' (table.txt's), then one per logged-in client, numbered from 1. */
    static void listSessions() {
        Def def = defs.get("REMOTE_ADDRESS");
        if (def == null) return;
        TreeMap<byte[], byte[]> rows = rows(0, def.id);
        rows.clear();
        List<byte[]> logins = new ArrayList<>(stations);
        for (InetAddress client : sessions) logins.add(client.getAddress());
        for (int i = 0; i < logins.size(); i++) rows.put(instance(String.valueOf(i + 1)), logins.get(i));
    }

    static Set<Integer> ids(Request r) {
        Set<Integer> ids = new HashSet<>();
        for (int id : r.ids) ids.add(id);
        return ids;
    }

    static void page(com.sun.net.httpserver.HttpExchange exchange, String text) throws IOException {
        byte[] content = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }

    /**
     * The settings as the "cfg-active" command prints them, one "context object instance value"
     * line each (table.txt's form), read-only objects left out; or, as the as-built report, every
     * value as CSV.
     */
    /** An object's rows in the default context, one "instance value" line each (none when it is not defined). */
    static String column(String name) {
        StringBuilder text = new StringBuilder();
        synchronized (table) {
            Def def = defs.get(name);
            if (def != null) {
                for (Map.Entry<byte[], byte[]> row : rows(0, def.id).entrySet()) {
                    text.append(instanceText(row.getKey())).append(' ').append(decode(def, row.getValue())).append('\n');
                }
            }
        }
        return text.toString();
    }

    static String settings(boolean csv) {
        StringBuilder text = new StringBuilder(csv ? "Context,Object,Instance,Value\n" : "");
        synchronized (table) {
            for (Map.Entry<List<Integer>, TreeMap<byte[], byte[]>> rows : table.entrySet()) {
                Def def = defsById.get(rows.getKey().get(1));
                String context = contextNames.getOrDefault(rows.getKey().get(0), "-");
                if (def == null || (!csv && readOnly.contains(def.name))) continue;
                for (Map.Entry<byte[], byte[]> row : rows.getValue().entrySet()) {
                    String[] f = {context, def.name, instanceText(row.getKey()), decode(def, row.getValue())};
                    if (csv) text.append(String.join(",", Arrays.stream(f).map(v -> '"' + v.replace("\"", "\"\"") + '"').toList()));
                    else text.append(String.join(" ", f));
                    text.append('\n');
                }
            }
        }
        return text.toString();
    }

    /** An instance as table.txt writes it ("a.b"), or "#" and its bytes when it is of another form. */
    static String instanceText(byte[] instance) {
        ByteBuffer b = ByteBuffer.wrap(instance);
        if (instance.length != 21 || b.get() != 20) return "#" + HexFormat.of().formatHex(instance);
        int[] parts = new int[4];
        for (int i = 3; i >= 0; i--) {
            if (b.get() != 1) return "#" + HexFormat.of().formatHex(instance);
            parts[i] = b.getInt();
        }
        int k = 3;
        while (k > 0 && parts[k] == 0) k--;
        StringBuilder text = new StringBuilder();
        for (int i = k; i >= 0; i--) text.append(i < k ? "." : "").append(parts[i]);
        return text.toString();
    }

    /** A value as table.txt writes it (encode's inverse). */
    static String decode(Def def, byte[] value) {
        switch (def.type) {
            case "DISPLAY_STRING": case "CONTEXT":
                return new String(value, StandardCharsets.UTF_8);
            case "IP_ADDRESS":
                try {
                    return InetAddress.getByAddress(value).getHostAddress();
                } catch (UnknownHostException e) {
                    return HexFormat.of().formatHex(value);
                }
            case "INTEGER": case "TRUTH_VALUE": case "COUNTER32": case "GAUGE32": case "COUNTER64": {
                long number = 0;
                for (byte b : value) number = (number << 8) | (b & 0xFF);
                if (value.length > 0 && value.length < 8 && value[0] < 0) number -= 1L << (8 * value.length);
                return def.type.equals("TRUTH_VALUE") ? (number == 1 ? "true" : "false") : String.valueOf(number);
            }
            default:
                return HexFormat.of().formatHex(value);
        }
    }

    /**
     * The restore port: a client sends a configuration backup (4-byte length, then the zip its
     * backup wrote); its "cfg-active" entry's settings become the table's (as a Set each, telling
     * the subscribers), and the answer is 0, or 1 and the reason (writeUTF) for a file without it.
     */
    static void restores(ServerSocket server) {
        while (true) {
            try (Socket socket = server.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                byte[] backup = new byte[in.readInt()];
                in.readFully(backup);
                String settings = null;
                try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new ByteArrayInputStream(backup))) {
                    for (java.util.zip.ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                        if (e.getName().equals("cfg-active")) settings = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
                if (settings == null) {
                    out.write(1);
                    out.writeUTF("The file holds no configuration.");
                } else {
                    restore(settings);
                    out.write(0);
                }
                out.flush();
            } catch (IOException e) {
                // that client has gone; wait for the next
            }
        }
    }

    static void restore(String settings) throws IOException {
        synchronized (table) {
            Set<List<Integer>> changed = new HashSet<>();
            for (String line : settings.split("\n")) {
                String[] f = line.trim().split("\\s+", 4);
                Def def = f.length == 4 ? defs.get(f[1]) : null;
                if (def == null || readOnly.contains(def.name)) continue;
                rows(context(f[0]), def.id).put(instance(f[2]), encode(def, f[3]));
                changed.add(List.of(context(f[0]), def.id));
            }
            for (Request s : new ArrayList<>(subscriptions)) {
                for (int id : s.ids) {
                    if (changed.contains(List.of(s.context, id))) {
                        get(s);
                        break;
                    }
                }
            }
        }
    }
}
