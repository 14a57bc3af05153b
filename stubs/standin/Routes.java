// Stand-in for the app's servers (see stubs/standin/StandInServer.java): one routes file a part.
package standin;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Each part of the app adds its routes in its own class in package standin.routes that
 * implements this interface and has a public no-argument constructor; the server finds every such
 * class on its class path, so no shared list needs editing.
 */
public interface Routes {
    void register(Router r, State s);

    /** Registers every Routes class of package standin.routes, in class-name order. */
    static void registerAll(Router router, State state) throws Exception {
        String pkg = "standin/routes/";
        TreeSet<String> names = new TreeSet<>();
        ClassLoader cl = Routes.class.getClassLoader();
        for (Enumeration<URL> e = cl.getResources(pkg); e.hasMoreElements(); ) {
            URL url = e.nextElement();
            if ("file".equals(url.getProtocol())) {
                String[] files = new File(url.toURI()).list();
                if (files != null) for (String f : files) names.add(f);
            } else if ("jar".equals(url.getProtocol())) {
                String jar = url.getPath().substring(5, url.getPath().indexOf("!/"));
                try (JarFile jf = new JarFile(new File(new URL("file:" + jar).toURI()))) {
                    for (Enumeration<JarEntry> je = jf.entries(); je.hasMoreElements(); ) {
                        String n = je.nextElement().getName();
                        if (n.startsWith(pkg) && n.indexOf('/', pkg.length()) < 0) names.add(n.substring(pkg.length()));
                    }
                }
            }
        }
        List<String> loaded = new ArrayList<>();
        for (String f : names) {
            if (!f.endsWith(".class") || f.contains("$")) continue;
            Class<?> c = Class.forName("standin.routes." + f.substring(0, f.length() - 6), true, cl);
            if (!Routes.class.isAssignableFrom(c) || c.isInterface() || java.lang.reflect.Modifier.isAbstract(c.getModifiers())) continue;
            ((Routes) c.getDeclaredConstructor().newInstance()).register(router, state);
            loaded.add(c.getSimpleName());
        }
        System.err.println("standin: routes " + loaded);
    }
}
