package cl.cgs.rmes.ide.goals;

/**
 * First goals file layout: one period a line, "name;from;to;meta", with this header.
 */
public final class GoalsDataLoaderV1 {

    /**
     * The second layout adds a fifth column, "Tipo".
     */
    public static final String[] CSV_FORMAT = { "Nombre", "Fecha_inicio", "Fecha_termino", "Meta" };

    private GoalsDataLoaderV1() {
    }
}
