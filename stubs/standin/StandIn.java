// Stand-in for the app's servers (see stubs/standin/StandInServer.java): starts the stand-in
// server for tests, as a separate JVM.
package standin;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * ensureStarted() starts StandInServer once per JVM on port https.proxyPort (18443) unless that
 * port already accepts, waits for it, and stops it when the JVM exits. Properties read:
 * https.proxyPort, standin.keystore (target/standin/server.p12; made with
 * stubs/standin/make-cert.sh when absent), standin.seed (stubs/standin/seed.json). Proxy and
 * trust-store properties that are not set yet are set so the JVM's HTTP clients reach it:
 * http(s).proxyHost/Port and javax.net.ssl.trustStore (trust.p12 beside the key store).
 */
public final class StandIn {
    private static boolean started;

    private StandIn() {
    }

    public static synchronized void ensureStarted() {
        if (started) return;
        int port = Integer.getInteger("https.proxyPort", 18443);
        String keystore = System.getProperty("standin.keystore", "target/standin/server.p12");
        File ks = new File(keystore).getAbsoluteFile();
        try {
            if (!ks.exists() && new File("stubs/standin/make-cert.sh").exists()) {
                new ProcessBuilder("bash", "stubs/standin/make-cert.sh", ks.getParent()).inheritIO().start().waitFor();
            }
            configureClient(port, new File(ks.getParentFile(), "trust.p12"));
            if (!accepts(port)) {
                String cp = classPath();
                String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
                ProcessBuilder pb = new ProcessBuilder(java, "-Dstandin.keystore=" + ks, "-cp", cp,
                        "standin.StandInServer", String.valueOf(port),
                        System.getProperty("standin.seed", "stubs/standin/seed.json"));
                pb.inheritIO();
                Process p = pb.start();
                Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
                long deadline = System.currentTimeMillis() + 30_000;
                while (!accepts(port)) {
                    if (!p.isAlive()) throw new IllegalStateException("stand-in server exited with " + p.exitValue());
                    if (System.currentTimeMillis() > deadline) throw new IllegalStateException("stand-in server did not start");
                    Thread.sleep(100);
                }
            }
            started = true;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("cannot start the stand-in server", e);
        }
    }

    private static void configureClient(int port, File trust) {
        for (String scheme : new String[] {"http", "https"}) {
            if (System.getProperty(scheme + ".proxyHost") == null) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", String.valueOf(port));
            }
        }
        if (System.getProperty("javax.net.ssl.trustStore") == null && trust.exists()) {
            System.setProperty("javax.net.ssl.trustStore", trust.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", StandInServer.PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
    }

    private static boolean accepts(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", port), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The stand-in's classes and Gson; under Robolectric's class loader, the JVM's class path. */
    private static String classPath() {
        try {
            return new File(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath()
                    + File.pathSeparator
                    + new File(Gson.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        } catch (Exception | LinkageError e) {
            return System.getProperty("java.class.path");
        }
    }
}
