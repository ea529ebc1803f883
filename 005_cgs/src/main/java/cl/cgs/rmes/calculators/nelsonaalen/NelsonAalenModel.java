/*
 * Table model for Nelson-Aalen results. It shows one row per Tuple that NelsonAalenCalculator
 * returns for the selected subsystem and date interval, in five fixed columns: date, duration in
 * hours, type code, system detention flag and impact. The model starts with an empty list.
 * updateTable runs the calculation, swaps in the new tuples and fires a structure change so that a
 * bound JTable rebuilds its columns.
 */
package cl.cgs.rmes.calculators.nelsonaalen;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * Datamodel for Nelson-Aalen rendering in table.
 */
public class NelsonAalenModel extends AbstractTableModel {
    
        private static final PluginLogger LOG =  PluginServices.getLogger(Utilities.class);

    private static Date from;
    private static Date to;
    private List<Tuple> tuples;
    private Chain chain;

    // es el ss seleccionado en el arbol del panel principal
    private Subsystem selectedSubsystem;

    /**
     * Takes the chain from the active workspace of the running system.
     */
    public NelsonAalenModel(Subsystem ss, Date from, Date to) {
        this.from = from;
        this.to = to;
        tuples = new ArrayList<Tuple>();
        this.chain = MainSystem.getInstance().getActiveWorkspace().getChain();
        this.selectedSubsystem = ss;
    }

    /**
     * Uses the given chain instead, as the main panel does.
     */
    public NelsonAalenModel(Subsystem ss, Date from, Date to, Chain chain) {
        this.from = from;
        this.to = to;
        tuples = new ArrayList<Tuple>();
        this.chain = chain;
        this.selectedSubsystem = ss;
    }    

    @Override
    public Class<?> getColumnClass(int columnIndex) {

        Class<?> clazz;
        // Columns 1 and 4 report Double so the table picks the Double renderer for them. The other
        // columns fall back to the superclass class.
        switch (columnIndex) {
            case 1:
                clazz = Double.class;
                break;
            case 4:
                clazz = Double.class;
                break;
            default:
                clazz = super.getColumnClass(columnIndex);
        }
        return clazz;
    }

    @Override
    public int getRowCount() {
        return tuples.size();
    }

    @Override
    public int getColumnCount() {
        return 5;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {

        // Every call builds a new formatter, so each cell is formatted independently.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        switch (columnIndex) {
            case 0:
                return format.format(tuples.get(rowIndex).getFromAsDate());

            case 1:
                double duration =tuples.get(rowIndex).getDuration();
                // The duration is cast to long, converted to hours and rounded to two decimals: a
                // helper result of 1.23456 becomes 123.456, rounds to 123 and returns 1.23.
                duration=Math.round(DurationUtil.getMillsToHours((long)duration)*100.0)/100.0;
                
                return duration;

            case 2:
                TupleType tt =tuples.get(rowIndex).getTupleType();
                return Keys.getTypeCode(tt.getName());

            case 3:
                // The detention flag is shown as a localized yes/no string.
                if(tuples.get(rowIndex).getSystemDetention()){
                    return Utilities.getString("SI");
                }
                return Utilities.getString("NO");
            case 4:
                double impact =tuples.get(rowIndex).getImpact();
                return impact;

        }
        // Column indices outside 0 to 4 give null.
        return null;

    }

    public String getColumnName(int col) {
        if (col == 0) {
            return Utilities.getString("Fecha");
        }
        if (col == 1) {
            return Utilities.getString("Duracion");
        }
        if (col == 2) {
            return Utilities.getString("Tipo");
        }
        if (col == 3) {
            return Utilities.getString("Det.Sistema");
        }
        if (col == 4) {
            return Utilities.getString("Impacto");
        }
        // Column indices outside 0 to 4 get the title "?".
        return "?";
    }

    public List<Tuple> getData(){
        // Returns the live list, which is empty until updateTable runs.
        return tuples;
    }



    public String getTitle() {
        return selectedSubsystem.getName() ;
    }
    
    public void updateTable(Date f, Date t, Map<MesTupleType, Boolean> mapSelectedTt) throws PropagationException{
        from = f;
        to = t;
        // If the calculator throws, the assignment never happens, so the previous tuples remain
        // and no event is fired.
        tuples = NelsonAalenCalculator.getNelsonAalenTuples(selectedSubsystem, from, to, chain, mapSelectedTt);

        fireTableStructureChanged();
    }
}
