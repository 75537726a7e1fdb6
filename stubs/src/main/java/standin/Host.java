// Stand-in for the web platform that hosts the parts, which is not served anywhere: it reads the
// settings, starts the FTP server stand-in, runs each part's start class, and serves the parts'
// actions and timer routines over HTTP on this machine.
package standin;

import com.jeedsoft.common.advanced.db.Executor;
import com.jeedsoft.quicksilver.base.action.impl.EntityActionImpl;
import com.jeedsoft.quicksilver.base.type.ActionContext;
import com.jeedsoft.quicksilver.base.type.DataResult;
import com.jeedsoft.quicksilver.base.type.FileResult;
import com.jeedsoft.quicksilver.timer.type.TimerRoutine;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.jeedsoft.quicksilver.parameter.ParameterHome.SETTINGS;

public class Host {
    private static final Logger log = LoggerFactory.getLogger(Host.class);
    private static final Map<UUID, EntityActionImpl<?>> ACTIONS = new ConcurrentHashMap<UUID, EntityActionImpl<?>>();
    private static boolean started;

    /**
     * A part's start class hands each of its actions to the host; the unit id finds it again.
     */
    public static void register(EntityActionImpl<?> action) {
        ACTIONS.put(action.getUnitId(), action);
    }

    /**
     * Starts the FTP stand-in and each part named in "host.parts", once.
     */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        startFtp();
        for (String part : SETTINGS.getProperty("host.parts").split(",")) {
            Class.forName(part.trim()).getMethod("start").invoke(null);
        }
        started = true;
    }

    /**
     * The FTP server that the exports go to, on this machine: one user for each FTP target of
     * the system parameters, both writing below "ftp.folder".
     */
    private static void startFtp() throws FtpException {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("localhost");
        listener.setPort(Integer.parseInt(SETTINGS.getProperty("ftp.port")));
        factory.addListener("default", listener.createListener());
        File home = new File(SETTINGS.getProperty("ftp.folder")).getAbsoluteFile();
        for (String suffix : new String[] {"", "1"}) {
            new File(home, SETTINGS.getProperty("F_Path" + suffix)).mkdirs();
            BaseUser user = new BaseUser();
            user.setName(SETTINGS.getProperty("F_UserName" + suffix));
            user.setPassword(SETTINGS.getProperty("F_PassWord" + suffix));
            user.setHomeDirectory(home.getPath());
            user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
            factory.getUserManager().save(user);
        }
        factory.createServer().start();
    }

    /**
     * Calls the method of the action of the unit with that code (TsUnit.FCode); returns its
     * DataResult, FileResult or null.
     */
    public static Object action(String unitCode, String method, JSONObject arguments) throws Exception {
        String unitId = Executor.getInstance().getString("select FId from TsUnit where FCode = ?", unitCode);
        EntityActionImpl<?> action = unitId == null ? null : ACTIONS.get(UUID.fromString(unitId));
        if (action == null) {
            throw new IllegalArgumentException("No action for unit " + unitCode);
        }
        try {
            return action.getClass().getMethod(method, ActionContext.class).invoke(action, new ActionContext(arguments));
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    /**
     * Creates the routine, with its JSONObject constructor where it has one, and runs it.
     */
    public static void timer(String className, JSONObject parameters) throws Exception {
        Class<? extends TimerRoutine> type = Class.forName(className).asSubclass(TimerRoutine.class);
        TimerRoutine routine;
        try {
            routine = type.getConstructor(JSONObject.class).newInstance(parameters);
        } catch (NoSuchMethodException e) {
            routine = type.getConstructor().newInstance();
        }
        routine.execute();
    }

    public static void main(String[] args) throws Exception {
        start();
        int port = Integer.parseInt(SETTINGS.getProperty("http.port"));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", Host::handle);
        server.start();
        log.info("Serving on http://localhost:" + port + "/");
    }

    /**
     * POST /action/{unit code}/{method} and POST /timer/{routine class}, with the JSON as body.
     */
    private static void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        int status = 200;
        String type = "application/json; charset=UTF-8";
        byte[] body;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject arguments = new JSONObject(text.isBlank() ? "{}" : text);
            Object result = null;
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
            } else if (path.length == 4 && path[1].equals("action")) {
                result = action(path[2], path[3], arguments);
            } else if (path.length == 3 && path[1].equals("timer")) {
                timer(path[2], arguments);
            } else {
                status = 404;
            }
            if (result instanceof FileResult) {
                FileResult file = (FileResult) result;
                type = "application/octet-stream";
                exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + file.getName() + "\"");
                body = file.getBytes();
            } else {
                body = (result == null ? "{}" : ((DataResult) result).getJson().toString()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            log.error("Request " + exchange.getRequestURI() + " failed", e);
            status = 500;
            type = "text/plain; charset=UTF-8";
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
