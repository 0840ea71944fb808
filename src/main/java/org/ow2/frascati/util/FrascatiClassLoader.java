package org.ow2.frascati.util;

import java.net.URL;
import java.net.URLClassLoader;

/** A URL class loader that can be given more URLs, such as a folder of compiled membranes. */
public class FrascatiClassLoader extends URLClassLoader {
    public FrascatiClassLoader(ClassLoader parent) {
        super(new URL[0], parent);
    }

    /**
     * Widens the protected addURL; the parent is still asked first for each class.
     */
    public void addUrl(URL url) {
        addURL(url);
    }
}
