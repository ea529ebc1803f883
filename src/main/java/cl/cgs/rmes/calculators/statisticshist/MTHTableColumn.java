package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.cell.manager.ICellManager;

/**
 * A column of the trend table, by type: 0 the subsystem name, 1 the tendency of the current KPI,
 * 2 its accumulated value, 3 its average, 4 its value in one interval (given by its index in the
 * context's intervals). Values are read from the context each time, with its current KPI.
 */
public class MTHTableColumn {

    public static final int TYPE_SUBSYSTEM = 0;
    public static final int TYPE_TENDENCY = 1;
    public static final int TYPE_ACCUM = 2;
    public static final int TYPE_AVERAGE = 3;
    public static final int TYPE_INTERVAL = 4;

    private final MTHContext context;
    private final int type;
    private final String name;
    private final int width;
    private final Class<?> columnClass;
    private final ICellManager cellManager;
    private final int intvIndex;

    public MTHTableColumn(MTHContext context, int type, String name, int width, Class<?> columnClass,
            ICellManager cellManager) {
        // Columns that are not of interval type get intvIndex -1.
        this(context, type, name, width, columnClass, cellManager, -1);
    }

    public MTHTableColumn(MTHContext context, int type, String name, int width, Class<?> columnClass,
            ICellManager cellManager, int intvIndex) {
        this.context = context;
        this.type = type;
        this.name = name;
        this.width = width;
        this.columnClass = columnClass;
        this.cellManager = cellManager;
        this.intvIndex = intvIndex;
    }

    /**
     * Value shown in this column for the given subsystem's row. Types outside 0..4 throw. The
     * subsystem type dereferences ss, so ss must not be null.
     */
    public Object getValue(Subsystem ss) {
        switch (type) {
            case TYPE_SUBSYSTEM:
                return ss.getName();
            case TYPE_TENDENCY:
                return context.getTendency(ss);
            case TYPE_ACCUM:
                return context.getAccumValue(ss);
            case TYPE_AVERAGE:
                return context.getAverageValue(ss);
            case TYPE_INTERVAL:
                // Passes intvIndex unchanged, so an interval column must be built with the
                // seven-argument constructor and a valid index into the context's intervals.
                return context.getValue(ss, intvIndex);
            default:
                throw new RuntimeException("Tipo de columna no soportado: " + type);
        }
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

    public ICellManager getCellManager() {
        return cellManager;
    }

    /**
     * Index of the interval in the context's intervals; -1 for columns of other types.
     */
    public int getIntvIndex() {
        return intvIndex;
    }
}
