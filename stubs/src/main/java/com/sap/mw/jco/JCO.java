// Stand-in for the SAP Java Connector (JCo; not served by any registry): no SAP system can be
// reached from here. Clients are created with their settings, but connecting or executing a
// function fails with a JCO.Exception saying so; nothing is sent anywhere.
package com.sap.mw.jco;

import java.util.HashMap;
import java.util.Map;

public final class JCO {

    static final String UNAVAILABLE = "Conector SAP (JCo) no disponible en esta instalacion: no se puede conectar con SAP";

    private JCO() {
    }

    /**
     * Password and language are dropped, unlike in JCo, which logs on with them.
     */
    public static Client createClient(String client, String user, String password, String language,
            String host, String systemNumber) {
        return new Client(client, user, host, systemNumber);
    }

    public static IRepository createRepository(String name, Client client) {
        return new Repository(name, client);
    }

    /** A failure of the connector. */
    public static class Exception extends RuntimeException {

        private static final long serialVersionUID = 1L;

        public Exception(String message) {
            super(message);
        }
    }

    /** Connection settings of one SAP system; never connected. */
    public static class Client {

        private final String client;
        private final String user;
        private final String host;
        private final String systemNumber;

        Client(String client, String user, String host, String systemNumber) {
            this.client = client;
            this.user = user;
            this.host = host;
            this.systemNumber = systemNumber;
        }

        public void connect() {
            throw new Exception(UNAVAILABLE + " (" + user + "@" + host + ", sistema " + systemNumber
                    + ", mandante " + client + ")");
        }

        public boolean isAlive() {
            return false;
        }

        public void disconnect() {
        }

        public void execute(Function function) {
            throw new Exception(UNAVAILABLE);
        }
    }

    /** A remote function with its parameters. */
    public static class Function {

        private final String name;
        private final ParameterList importParameters = new ParameterList();
        private final ParameterList tableParameters = new ParameterList();

        Function(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public ParameterList getImportParameterList() {
            return importParameters;
        }

        public ParameterList getTableParameterList() {
            return tableParameters;
        }
    }

    /** Named parameters of a function. */
    public static class ParameterList {

        private final Map<String, Object> values = new HashMap<>();
        private final Map<String, Table> tables = new HashMap<>();

        /** Note the order: value first, then name. */
        public void setValue(Object value, String name) {
            values.put(name, value);
        }

        /** The named table parameter; empty until a function fills it. */
        public Table getTable(String name) {
            return tables.computeIfAbsent(name, n -> new Table());
        }
    }

    /** Rows of named fields; one row is current at a time. */
    public static class Table {

        private final java.util.List<Map<String, String>> rows = new java.util.ArrayList<>();
        private int row;

        public int getNumRows() {
            return rows.size();
        }

        public void setRow(int row) {
            this.row = row;
        }

        public String getString(String field) {
            if (row < 0 || row >= rows.size()) {
                throw new Exception("Fila fuera de rango: " + row);
            }
            return rows.get(row).get(field);
        }
    }

    private static final class Repository implements IRepository {

        private final String name;

        Repository(String name, Client client) {
            this.name = name;
        }

        @Override
        public IFunctionTemplate getFunctionTemplate(String functionName) {
            // Any name gives a template here; JCo gives null for a function the system does not
            // know.
            return () -> new Function(functionName);
        }
    }
}
