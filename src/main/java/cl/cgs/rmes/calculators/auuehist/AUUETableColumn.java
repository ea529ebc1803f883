/*
 * Describes one column of the AUUE report table and where its cell values come from. getValue
 * switches on the column's type code and reads either the subsystem name or a tendency,
 * accumulated, average or per-interval value from the shared context. Interval columns get their
 * cell manager from a factory that asks the context on every call. The other columns keep a fixed
 * cell manager.
 */
package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.cell.manager.ICellManager;

/**
 * Columna de la tabla de reporte AUUE. Tipos: 0 subsistema, 1 tendencia, 2 acumulado,
 * 3 promedio, 4 intervalo (con su indice).
 */
public class AUUETableColumn {

    private final AUUEContext context;
    private final int type;
    private final String name;
    private final int width;
    private final Class<?> columnClass;
    private final ICellManager cellManager;
    /**
     * Only the interval constructor sets this. When it is present, it takes precedence over
     * cellManager.
     */
    private final CellManagerFactoryAuue cellManagerFactory;
    private final int intvIndex;

    public AUUETableColumn(AUUEContext context, int type, String name, int width, Class<?> columnClass,
            ICellManager cellManager) {
        this.context = context;
        this.type = type;
        this.name = name;
        this.width = width;
        this.columnClass = columnClass;
        this.cellManager = cellManager;
        this.cellManagerFactory = null;
        // -1 marks a column that is not tied to an interval. getValue reads intvIndex only for
        // type 4.
        this.intvIndex = -1;
    }

    /**
     * Columna de un intervalo: valores Double y manejador de celdas segun el indicador actual.
     */
    public AUUETableColumn(AUUEContext context, int type, String name, int width,
            CellManagerFactoryAuue cellManagerFactory, int intvIndex) {
        this.context = context;
        this.type = type;
        this.name = name;
        this.width = width;
        this.columnClass = Double.class;
        this.cellManager = null;
        this.cellManagerFactory = cellManagerFactory;
        this.intvIndex = intvIndex;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public Class<?> getColumnClass() {
        return columnClass;
    }

    public int getIntvIndex() {
        return intvIndex;
    }

    public ICellManager getCellManager() {
        // The factory is asked on each call, so when the context switches indicator, the same
        // column returns the new manager without being rebuilt.
        return (cellManagerFactory != null) ? cellManagerFactory.getCellManager() : cellManager;
    }

    public Object getValue(Subsystem ss) {
        switch (type) {
            case 0:
                return ss.getName();
            case 1:
                return context.getTendency(ss);
            case 2:
                return context.getAccumValue(ss);
            case 3:
                return context.getAverageValue(ss);
            case 4:
                // For example, an interval column built with intvIndex 2 returns
                // context.getValue(ss, 2) for every row.
                return context.getValue(ss, intvIndex);
            default:
                throw new RuntimeException("Tipo de columna no soportado: " + type);
        }
    }
}
