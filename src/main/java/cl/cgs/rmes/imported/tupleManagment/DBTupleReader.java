package cl.cgs.rmes.imported.tupleManagment;

/**
 * Reading of repository tuples straight from a database server. The server is described by a
 * {@link DataBaseType}, which carries the connection settings entered in the repository wizard.
 */
public class DBTupleReader {

    /**
     * Supported servers with their JDBC driver and URL. The connection settings are kept on the
     * constant itself, so the last values set stay for later uses of the same server type.
     */
    public enum DataBaseType {

        /**
         * The third argument is the port used when none is set.
         */
        MYSQL("com.mysql.jdbc.Driver", "jdbc:mysql://%s:%s/%s", "3306"),
        POSTGRES("org.postgresql.Driver", "jdbc:postgresql://%s:%s/%s", "5432"),
        SQL_SERVER("com.microsoft.sqlserver.jdbc.SQLServerDriver", "jdbc:sqlserver://%s:%s;databaseName=%s", "1433");

        private final String driver;
        private final String urlPattern;
        private final String defaultPort;
        /**
         * These fields belong to the constant, which every user of that server type in the JVM
         * shares.
         */
        private String host;
        private String port;
        private String database;
        private String login;
        private String password;

        private DataBaseType(String driver, String urlPattern, String defaultPort) {
            this.driver = driver;
            this.urlPattern = urlPattern;
            this.defaultPort = defaultPort;
        }

        public String getDriver() {
            return driver;
        }

        /**
         * JDBC URL for the host, port and database set; an empty port uses the server's default.
         */
        public String getUrl() {
            String p = port == null || port.trim().isEmpty() ? defaultPort : port.trim();
            return String.format(urlPattern, host, p, database);
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public String getDatabase() {
            return database;
        }

        public void setDatabase(String database) {
            this.database = database;
        }

        public String getLogin() {
            return login;
        }

        public void setLogin(String login) {
            this.login = login;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
