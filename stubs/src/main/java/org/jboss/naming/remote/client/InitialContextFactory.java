// Stand-in for the application server's remote naming client (org.jboss.naming.remote.client), which
// no registry serves here: the initial-context factory that ClienteLoginSuite, LdapLoginSuite,
// ClientCliente and BeanConnection name. Its context looks a bean up by its JNDI name
// ("<app>/<module>/<Bean>!<remote interface>") at the provider URL (http-remoting://host:port, taken
// as http://host:port) and gives an object of the interface named after '!'. Each call of that
// object is posted as an object stream (bean name, interface, method name, parameter types,
// arguments) over HTTP to <provider>/ejb, and comes back with the server's answer or its exception.
// The server it talks to is the suite server's stand-in, cl.cgs.engine.standin.SuiteServerStandIn.
package org.jboss.naming.remote.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.naming.CommunicationException;
import javax.naming.ConfigurationException;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

public class InitialContextFactory implements javax.naming.spi.InitialContextFactory {

    /** Path of the bean calls on the server. */
    public static final String PATH = "/ejb";

    private static final int TIMEOUT = 10000;

    @Override
    public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
        Object provider = environment.get(Context.PROVIDER_URL);
        if (provider == null || provider.toString().trim().isEmpty()) {
            throw new ConfigurationException("Sin " + Context.PROVIDER_URL);
        }
        URL url;
        try {
            URI uri = new URI(provider.toString().trim());
            url = new URL("http", uri.getHost(), uri.getPort(), PATH);
        } catch (Exception ex) {
            ConfigurationException ce = new ConfigurationException("URL de proveedor invalida: " + provider);
            ce.setRootCause(ex);
            throw ce;
        }
        final URL server = url;
        return (Context) Proxy.newProxyInstance(InitialContextFactory.class.getClassLoader(),
                new Class<?>[]{Context.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "lookup":
                            return lookup(server, String.valueOf(args[0]));
                        case "close":
                            return null;
                        case "getEnvironment":
                            return new Hashtable<>(environment);
                        case "toString":
                            return "Context " + server;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        // Every Context operation but lookup, close, getEnvironment and the Object
                        // methods throws here, while the real remote naming client's context also
                        // serves list, bind, rename and the like.
                        default:
                            throw new OperationNotSupportedException(method.getName());
                    }
                });
    }

    /** Asks the server whether it serves the bean, then gives an object of its interface. */
    private static Object lookup(URL server, String name) throws NamingException {
        int bang = name.indexOf('!');
        if (bang < 0) {
            throw new NameNotFoundException(name + ": sin interfaz remota");
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = InitialContextFactory.class.getClassLoader();
        }
        Class<?> type;
        try {
            type = Class.forName(name.substring(bang + 1), false, loader);
        } catch (ClassNotFoundException ex) {
            NameNotFoundException nf = new NameNotFoundException(name);
            nf.setRootCause(ex);
            throw nf;
        }
        try {
            Object[] answer = post(server, type.getClassLoader(), name, type.getName(), null, null, null);
            if (!Boolean.TRUE.equals(answer[0])) {
                throw new NameNotFoundException(name + ": " + answer[1]);
            }
        } catch (IOException | ClassNotFoundException ex) {
            CommunicationException ce = new CommunicationException("Sin conexion con " + server + ": " + ex);
            ce.setRootCause(ex);
            throw ce;
        }
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "toString":
                        return name;
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return proxy == args[0];
                }
            }
            Class<?>[] params = method.getParameterTypes();
            String[] types = new String[params.length];
            for (int i = 0; i < params.length; i++) {
                types[i] = params[i].getName();
            }
            Object[] answer;
            try {
                answer = post(server, type.getClassLoader(), name, type.getName(), method.getName(), types, args);
            } catch (IOException | ClassNotFoundException ex) {
                throw new EJBException("Sin respuesta de " + server + " a " + method.getName(), ex);
            }
            if (Boolean.TRUE.equals(answer[0])) {
                return answer[1];
            }
            Throwable t = (Throwable) answer[1];
            if (t instanceof RuntimeException || t instanceof Error) {
                throw t;
            }
            for (Class<?> declared : method.getExceptionTypes()) {
                if (declared.isInstance(t)) {
                    throw t;
                }
            }
            throw new EJBException(t instanceof Exception ? (Exception) t : new Exception(t));
        };
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /**
     * Posts one request; the answer is {true, result} or {false, exception}. With no method name it
     * is a lookup, answered {true, null} or {false, reason}.
     */
    private static Object[] post(URL server, ClassLoader loader, String bean, String type, String method,
            String[] types, Object[] args) throws IOException, ClassNotFoundException {
        HttpURLConnection conn = (HttpURLConnection) server.openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-java-serialized-object");
        try {
            try (OutputStream os = conn.getOutputStream(); ObjectOutputStream out = new ObjectOutputStream(os)) {
                out.writeObject(bean);
                out.writeObject(type);
                out.writeObject(method);
                out.writeObject(types);
                out.writeObject(args);
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " de " + server);
            }
            try (InputStream is = conn.getInputStream(); ObjectInputStream in = new LoaderObjectInputStream(is, loader)) {
                return new Object[]{in.readBoolean(), in.readObject()};
            }
        } finally {
            conn.disconnect();
        }
    }

    /** Reads classes with the loader of the bean's interface (plug-in and module classes too). */
    public static final class LoaderObjectInputStream extends ObjectInputStream {

        private final ClassLoader loader;

        public LoaderObjectInputStream(InputStream in, ClassLoader loader) throws IOException {
            super(in);
            this.loader = loader;
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            try {
                return Class.forName(desc.getName(), false, loader);
            } catch (ClassNotFoundException ex) {
                return super.resolveClass(desc);
            }
        }
    }
}
