// Stand-in for the update site (the resource API the plug-in asks for its newest version, and the release
// download): once installed by the stand-in server, every https request is answered from the file
// update-site/<host><path> in the server's working directory, and a missing file fails as a 404 does.
package org.bukkit.craftbukkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class UpdateSite extends URLStreamHandler implements URLStreamHandlerFactory {

    private static volatile File root;
    private static boolean installed;

    public static synchronized void install(File folder) {
        root = folder;
        if (!installed) {
            URL.setURLStreamHandlerFactory(new UpdateSite());
            installed = true;
        }
    }

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        return "https".equals(protocol) ? this : null;
    }

    @Override
    protected URLConnection openConnection(URL url) {
        File file = new File(root, url.getHost() + url.getPath());
        return new HttpURLConnection(url) {
            @Override
            public void connect() {
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }

            @Override
            public OutputStream getOutputStream() {
                return new ByteArrayOutputStream();
            }

            @Override
            public InputStream getInputStream() throws IOException {
                return new FileInputStream(file);
            }
        };
    }
}
