/*
 * Builds a read-only Swing table of optimal inspection times, with one row per subsystem that has
 * measure detentions and one column per distinct inspection code. The constructor does all the
 * work once. generateRows reads the context's subsystem-to-measures map, creates an
 * RBMFakeInspection for each measure and stores a cost-function optimal time, in hours, on each
 * one. Three structures built there serve every later call. listSsWithInspections gives the row
 * order, listInspections gives the column order after the leading name column, and
 * mapSsToInspections gives each row's inspections by code. Cells are formatted strings, with "-"
 * where a subsystem lacks that column's inspection.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.inspection.table;

import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.calculator.RbmCostFunctionI;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.fake.RBMFakeInspection;
import cl.cgs.mrbm.module.MeasureDetention;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

public class RbmTableModelOptTimeInspection extends AbstractTableModel {

    private RBMConfigContext context;
    private List<Subsystem> listSs;
    private RbmCostFunctionI function;
    private List<RBMFakeInspection> listInspections;
    /**
     * For each row subsystem, its own inspections keyed by code; a subsystem without measures gets
     * no entry.
     */
    private Map<Subsystem, Map<String, RBMFakeInspection>> mapSsToInspections;
    private IInterval interval;

    /**
     * Count of leading non-inspection columns (the subsystem name), so table column c maps to
     * listInspections index c - COLUMN_SHIFT.
     */
    private int COLUMN_SHIFT = 1;
    private List<Subsystem> listSsWithInspections;
    /**
     * Fraction digits passed to RmesNumberFormat when formatting optimal times.
     */
    private int DECIMALS = 2;

    public RbmTableModelOptTimeInspection(List<Subsystem> listSs,
            RBMConfigContext context, RbmCostFunctionI function, IInterval interval) {
        this.function = function;
        this.listSs = listSs;
        this.context = context;
        this.interval = interval;
        // generateRows must run before any table query, since the row and column counts read the
        // lists it creates.
        generateRows();
    }

    /**
     * Example: subsystem A with measure codes X and Y and subsystem B with codes Y and Z give rows
     * A and B and columns name, X, Y, Z. A third subsystem with no measures gets no row.
     */
    private void generateRows() {
        Map<Subsystem, List<MeasureDetention>> mapSsToMeasureDet = context.getMapSsToMeasureDet();

        listInspections = new ArrayList<RBMFakeInspection>();
        listSsWithInspections = new ArrayList<Subsystem>();
        mapSsToInspections = new HashMap<Subsystem, Map<String, RBMFakeInspection>>();

        for (Subsystem ss : listSs) {

            Map<String, RBMFakeInspection> mapInspections = new HashMap<String, RBMFakeInspection>();

            List<MeasureDetention> listMeasures = mapSsToMeasureDet.get(ss);

            // A null or empty measure list skips the subsystem entirely: no row and no map entry.
            if (listMeasures != null && !listMeasures.isEmpty()) {

                listSsWithInspections.add(ss);

                for (MeasureDetention ms : listMeasures) {

                    RBMFakeInspection inspection = new RBMFakeInspection();
                    inspection.setName(ms.getInspectionName());
                    inspection.setCode(ms.getInspectionCode());

                    // Two measures with the same code in one subsystem collapse into one entry,
                    // and the later one replaces the earlier.
                    mapInspections.put(inspection.getCode(), inspection);

                    // Columns keep only the first inspection seen for each code, in order of first
                    // appearance, so the header shows that first measure's name.
                    if (!containsInspection(listInspections, inspection)) {
                        listInspections.add(inspection);
                    }
                }

                // calcular
                for (RBMFakeInspection inspection : mapInspections.values()) {

                    // The arguments depend only on the subsystem, its count of distinct codes and
                    // the interval, so every inspection of one subsystem gets the same value. The
                    // result is truncated to a long before DurationUtil.getMillsToHours converts
                    // it.
                    double optimalTime = function.getOptimalTime(ss, mapInspections.values().size(), interval);
                    double optimalTimeHours = DurationUtil.getMillsToHours((long) optimalTime);

                    inspection.setValueOptimal(optimalTimeHours);

                    // Putting the same map again on each pass still leaves a single entry per
                    // subsystem.
                    mapSsToInspections.put(ss, mapInspections);

                }

            }
        }

    }

    /**
     * Matches on code alone, not name, by a linear scan over the columns already collected.
     */
    private boolean containsInspection(List<RBMFakeInspection> list, RBMFakeInspection inspection) {
        for (RBMFakeInspection ins : list) {
            if (ins.getCode().equals(inspection.getCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getRowCount() {
        return listSsWithInspections.size();
    }

    /**
     * With the example in generateRows, three distinct codes plus the name column give 4.
     */
    @Override
    public int getColumnCount() {
        return listInspections.size() + COLUMN_SHIFT;
    }

    @Override
    public String getColumnName(int col) {

        // Column 0 uses the Keys.Equipo header; the others read "name (code)".
        if (col == 0) {
            return Keys.Equipo;
        }

        RBMFakeInspection inspection = listInspections.get(col - COLUMN_SHIFT);

        return inspection.getName() + " (" + inspection.getCode() + ")";

    }

    /**
     * The row picks the subsystem, and the column picks a code from listInspections, which is then
     * looked up in that subsystem's own map. In the generateRows example, row B under column X
     * gives "-", and under Y it gives B's own value formatted to DECIMALS places.
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {

        Subsystem ss = listSsWithInspections.get(rowIndex);

        if (columnIndex == 0) {
            return ss.getName();
        }

        RBMFakeInspection inspection = listInspections.get(columnIndex - COLUMN_SHIFT);

        // Every row subsystem has a map here, because rows are only added for subsystems with
        // measures.
        Map<String, RBMFakeInspection> map = mapSsToInspections.get(ss);
        RBMFakeInspection inspectionSs = map.get(inspection.getCode());

        if (inspectionSs == null) {
            return "-";
        }

        double value = inspectionSs.getValueOptimal();

        return RmesNumberFormat.format(DECIMALS, value);
    }

    /**
     * Indexes the same list, in the same order, that getValueAt uses for rows.
     */
    public Subsystem getSsInRow(int row) {
        return listSsWithInspections.get(row);
    }

    /**
     * col must be at least COLUMN_SHIFT, because column 0 holds names, and ss must be a row
     * subsystem so its map exists. Returns null when ss lacks that column's code. Otherwise it
     * returns the subsystem's own instance carrying its optimal time, which may differ from the
     * header instance.
     */
    public RBMFakeInspection getInspectionInColumn(Subsystem ss, int col) {
        RBMFakeInspection inspection = listInspections.get(col - COLUMN_SHIFT);

        Map<String, RBMFakeInspection> map = mapSsToInspections.get(ss);
        return map.get(inspection.getCode());
    }

    /**
     * Every column reports String because getValueAt returns names, formatted numbers or "-".
     */
    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return String.class;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    /**
     * @return the function
     */
    public RbmCostFunctionI getFunction() {
        return function;
    }

    /**
     * @return the interval
     */
    public IInterval getInterval() {
        return interval;
    }

}
