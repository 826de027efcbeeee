// Stands in for the app's backend, which can't be had here. It serves the You Should Know messages
// of stubs/messages.tsv (language, title, message) on localhost:8089, where the app's settings
// (src/main/res/values/strings.xml) point. Run from the project root: java stubs/YouShouldKnowBackend.java
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.StringJoiner;

public class YouShouldKnowBackend {
  public static void main(String[] args) throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8089), 0);
    server.createContext("/", exchange -> {
      boolean found = exchange.getRequestMethod().equals("GET")
          && exchange.getRequestURI().getPath().equals("/you-should-know");
      String query = "&" + exchange.getRequestURI().getQuery() + "&";
      StringJoiner messages = new StringJoiner(",");
      for (String line : Files.readAllLines(Path.of("stubs/messages.tsv"))) {
        String[] field = line.split("\t");
        if (query.contains("&language=" + field[0] + "&")) {
          messages.add("{\"title\":" + json(field[1]) + ",\"message\":" + json(field[2]) + "}");
        }
      }
      byte[] body = (found ? "{\"engagementOpportunities\":[" + messages + "]}" : "{}")
          .getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      exchange.sendResponseHeaders(found ? 200 : 404, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    System.out.println("You Should Know backend on http://localhost:8089/you-should-know");
  }

  private static String json(String text) {
    return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }
}
