// Plain stand-in for the game's score server: an HTTP server on a loopback port that runs each POSTed SQL statement
// on the table pacdroid in an in-memory H2 database in SQL Server mode. It runs the IF EXISTS (...) <UPDATE> Else
// <INSERT> form itself, answers a SELECT's rows as a JSON array of objects keyed by the column names, and [] for
// other statements.
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.h2.jdbcx.JdbcDataSource;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScoreServer {
	private static final String[] COLUMNS = { "Nick", "DeviceID", "Score", "Updated" };
	private static final Pattern IF_EXISTS = Pattern.compile("(?is)\\s*IF\\s+EXISTS\\s*\\((.*?)\\)\\s*(UPDATE\\s.*?)\\s+Else\\s+(INSERT\\s.*)");
	private static final AtomicInteger databases = new AtomicInteger();
	private final Connection db;
	private final HttpServer http;

	/** Starts a server with an empty table on a free loopback port. */
	public ScoreServer() throws IOException, SQLException {
		JdbcDataSource ds = new JdbcDataSource();
		ds.setURL("jdbc:h2:mem:scores" + databases.incrementAndGet() + ";MODE=MSSQLServer");
		db = ds.getConnection();
		db.createStatement().execute(
				"CREATE TABLE pacdroid (Nick VARCHAR(50), DeviceID VARCHAR(100), Score INT, Updated VARCHAR(30))");
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		http.start();
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/default1.aspx";
	}

	/** Adds a row, as another device's game would. */
	public synchronized void addScore(String nick, String deviceId, int score, String updated) throws SQLException {
		PreparedStatement p = db.prepareStatement("INSERT INTO pacdroid (Nick,DeviceID,Score,Updated) VALUES (?,?,?,?)");
		p.setString(1, nick);
		p.setString(2, deviceId);
		p.setInt(3, score);
		p.setString(4, updated);
		p.execute();
	}

	public void stop() throws SQLException {
		http.stop(0);
		db.close();
	}

	private void answer(HttpExchange exchange) throws IOException {
		String sql = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
		int status = 200;
		String reply;
		try {
			reply = run(sql);
		} catch (SQLException e) {
			status = 500;
			reply = e.getMessage();
		}
		byte[] bytes = reply.getBytes("UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** Runs one statement and gives its answer. */
	public synchronized String run(String sql) throws SQLException {
		Statement st = db.createStatement();
		Matcher m = IF_EXISTS.matcher(sql);
		if (m.matches()) {
			boolean exists = st.executeQuery(m.group(1)).next();
			st.execute(exists ? m.group(2) : m.group(3));
			return "[]";
		}
		if (!st.execute(sql))
			return "[]";
		ResultSet rs = st.getResultSet();
		ResultSetMetaData md = rs.getMetaData();
		StringBuilder json = new StringBuilder("[");
		while (rs.next()) {
			json.append(json.length() > 1 ? ",{" : "{");
			for (int i = 1; i <= md.getColumnCount(); i++) {
				String name = md.getColumnLabel(i);
				for (String c : COLUMNS)
					if (c.equalsIgnoreCase(name))
						name = c;
				Object v = rs.getObject(i);
				json.append(i > 1 ? "," : "").append(quote(name)).append(':')
						.append(v instanceof Number || v == null ? String.valueOf(v) : quote(v.toString()));
			}
			json.append('}');
		}
		return json.append(']').toString();
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
