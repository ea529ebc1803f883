/*
 * Table model showing one row per tuple in list order. Each row gives the gap since the previous
 * tuple, the formatted start and end, the duration, the type code, system detention as yes or no,
 * and the impact. The names and classes arrays are parallel by column index. The Double entries
 * are what route columns 0, 3 and 6 to the custom renderer.
 */
package cl.cgs.rmes.calculators.nelsonaalen;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import javax.swing.table.AbstractTableModel;

@SuppressWarnings("serial")
public class NelsonAalenModel extends AbstractTableModel {

    private final String[] columnNames = {
        Keys.get("Distancia") + " [h]",
        Keys.get("Inicio"),
        Keys.get("Fin"),
        Keys.get("Duracion") + " [h]",
        Keys.get("Tipo"),
        Keys.get("Det.Sistema"),
        Keys.get("Impacto")
    };
    private final Class[] columnClasses = {
        Double.class,
        String.class,
        String.class,
        Double.class,
        String.class,
        String.class,
        Double.class
    };

    /**
     * Starts as an empty list, so the table shows zero rows before any calculation. setTuples
     * replaces the reference without firing events, so callers must notify the table themselves.
     */
    private List<Tuple> tuples = Collections.EMPTY_LIST;
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    /**
     * @return the tuples
     */
    public List<Tuple> getTuples() {
        return tuples;
    }

    /**
     * @param tuples the tuples to set
     */
    public void setTuples(List<Tuple> tuples) {
        this.tuples = tuples;
    }

    @Override
    public int getRowCount() {
        return tuples.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return columnClasses[columnIndex];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Tuple t = tuples.get(rowIndex);

        // The first row has distance 0. Later rows subtract the previous tuple's end from this
        // tuple's start; for example 10800 minus 7200 gives diff 3600, which secsToHours converts.
        // Overlapping tuples yield a negative distance.
        double distance = 0;
        if (rowIndex > 0) {
            Tuple prev = tuples.get(rowIndex - 1);
            int diff = t.getFrom() - prev.getTo();
            distance = DurationUtil.secsToHours(diff);
        }

        switch (columnIndex) {
            case 0:
                return distance; 
            case 1:
                return sdf.format(t.getFromAsDate());
            case 2:
                return sdf.format(t.getToAsDate());
            case 3:
                return t.getDurInHours();
            case 4:
                // Shows the code for the tuple type's name rather than the name itself.
                return Keys.getTypeCode(t.getTupleType().getName());
            case 5:
                return t.getSystemDetention() ? Keys.get("SI") : Keys.get("NO");
            case 6:
                return t.getImpact();

            default:
                return null;
        }
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }
}
