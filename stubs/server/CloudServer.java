// Stand-in for the vendor's cloud registration and licence service (https://CLOUDHOST/V1/LOCAL-AUTH/GENPOD
// ?action=setup, which ServerConnection.ValidateClient calls, and the app-store version calls). It
// never registers or licenses anything: every call gets a non-"0" CODE and a MESSAGE saying that
// registration is refused. Devices are registered through the QR code or the manual profile instead.
// It serves HTTPS on 127.0.0.1 with a free port, with a self-signed certificate that the JDK's
// keytool makes at start.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class CloudServer {

    public static final String CODE = "1";
    public static final String MESSAGE = "Registration refused: this licence service does not register devices."
            + " Register with the QR code or enter the connection profile by hand.";

    private final HttpsServer https;
    private final File keyFolder;

    public static CloudServer start() throws IOException {
        CloudServer server = new CloudServer();
        server.https.start();
        return server;
    }

    private CloudServer() throws IOException {
        keyFolder = Files.createTempDirectory("stub-cloud").toFile();
        File keyStore = new File(keyFolder, "cloud.p12");
        char[] password = "stub-cloud".toCharArray();
        makeCertificate(keyStore, new String(password));
        try (InputStream in = new FileInputStream(keyStore)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            // The default "TLS" context: under Robolectric, Conscrypt is the first provider.
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        https.createContext("/", CloudServer::refuse);
    }

    /** Makes a self-signed RSA key for 127.0.0.1 with the keytool of the running JDK. */
    private static void makeCertificate(File keyStore, String password) throws IOException {
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "cloud", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "30", "-storetype", "PKCS12", "-keystore", keyStore.getPath(),
                "-storepass", password, "-keypass", password,
                "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost")
                .redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (p.waitFor() != 0 || !keyStore.isFile())
                throw new IOException("keytool failed: " + output);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    private static void refuse(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            in.readAllBytes();
        }
        byte[] body = ("{\"CODE\":\"" + CODE + "\",\"MESSAGE\":\"" + MESSAGE + "\"}").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public int port() {
        return https.getAddress().getPort();
    }

    /** "127.0.0.1:port", the form the CLOUDHOST setting takes. */
    public String host() {
        return "127.0.0.1:" + port();
    }

    public String baseUrl() {
        return "https://" + host() + "/";
    }

    public void stop() {
        https.stop(0);
        File[] files = keyFolder.listFiles();
        if (files != null)
            for (File f : files) f.delete();
        keyFolder.delete();
    }

    /** Runs the server until the process ends: java stubs.server.CloudServer. */
    public static void main(String[] args) throws IOException {
        CloudServer server = start();
        System.out.println("CloudServer (vendor registration, always refuses) on " + server.baseUrl());
    }
}
