/*
 * Builds, once in the constructor, a read-only optimal-time table from the given subsystems and
 * the readings the context maps to each of them. Subsystems without readings get no row. Each
 * remaining subsystem gets a map from measure code to entry. listMeasures gathers every distinct
 * code across all subsystems to form the columns after the name column. The cost function is
 * called once per subsystem with its count of distinct codes and the interval, and the converted
 * result is stored on each entry of that subsystem. Cells are formatted only when asked for.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.measurement.table;

import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.fake.RBMFakeInspection;
import cl.cgs.mrbm.gui.reports.optimaltime.measurement.calculator.RbmCostFunctionIMeasure;
import cl.cgs.mrbm.module.MeasureDetention;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * Tiempo optimo entre mediciones: una fila por subsistema con lecturas en el repositorio, la
 * columna 0 con el nombre y una columna por codigo de medicion distinto (en el orden en que
 * aparecen). Cada celda es el tiempo optimo en horas que da la funcion de costo para el
 * subsistema, con el numero de mediciones distintas del subsistema; "-" si el subsistema no tiene
 * esa medicion.
 */
public class RbmTableModelOptTimeMeasure extends AbstractTableModel {

    private static final long serialVersionUID = 1L;
    /**
     * Column 0 holds the subsystem name, so measure column c maps to listMeasures index c - 1.
     */
    private static final int COLUMN_SHIFT = 1;
    private static final int DECIMALS = 2;

    private final RBMConfigContext context;
    private final List<Subsystem> listSs;
    private final RbmCostFunctionIMeasure function;
    private final IInterval interval;

    /**
     * One entry per distinct measure code, in first-seen order. Only its code and name are read,
     * for the headers and for lookups.
     */
    private List<RBMFakeInspection> listMeasures;
    private List<Subsystem> listSsWithMeasures;
    private Map<Subsystem, Map<String, RBMFakeInspection>> mapSsToMeasures;

    public RbmTableModelOptTimeMeasure(List<Subsystem> listSs, RBMConfigContext context,
            RbmCostFunctionIMeasure function, IInterval interval) {
        this.listSs = listSs;
        this.context = context;
        this.function = function;
        this.interval = interval;
        generateRows();
    }

    private void generateRows() {
        Map<Subsystem, List<MeasureDetention>> mapSsToMeasureDet = context.getMapSsToMeasureDet();
        listMeasures = new ArrayList<RBMFakeInspection>();
        listSsWithMeasures = new ArrayList<Subsystem>();
        mapSsToMeasures = new HashMap<Subsystem, Map<String, RBMFakeInspection>>();

        // Rows follow listSs order. For example, A with codes T1, T1, V2 and B with V2 give rows A
        // and B and columns T1 and V2, and B's T1 cell then shows "-". A subsystem listed twice
        // gets two rows.
        for (Subsystem ss : listSs) {
            List<MeasureDetention> detentions = mapSsToMeasureDet.get(ss);
            if (detentions == null || detentions.isEmpty()) {
                continue;
            }
            listSsWithMeasures.add(ss);
            Map<String, RBMFakeInspection> measures = new LinkedHashMap<String, RBMFakeInspection>();
            for (MeasureDetention md : detentions) {
                RBMFakeInspection measure = new RBMFakeInspection();
                measure.setCode(md.getMeasureCode());
                measure.setName(md.getMeasureName());
                // A repeated code replaces the earlier entry but keeps its first position in the
                // LinkedHashMap. The map size is therefore the number of distinct codes, 2 for A
                // above.
                measures.put(measure.getCode(), measure);
                if (!contains(listMeasures, measure.getCode())) {
                    listMeasures.add(measure);
                }
            }
            // one calculation per subsystem: the function depends on the subsystem and the count
            double optimalTime = function.getOptimalTime(ss, measures.size(), interval);
            // The cast truncates the function's value toward zero before
            // DurationUtil.getMillsToHours converts it, so, for example, 7200000.9 is passed as
            // 7200000.
            double optimalTimeHours = DurationUtil.getMillsToHours((long) optimalTime);
            for (RBMFakeInspection measure : measures.values()) {
                measure.setValueOptimal(optimalTimeHours);
            }
            mapSsToMeasures.put(ss, measures);
        }
    }

    /**
     * Linear scan comparing codes with equals, so each reading costs one pass over the columns
     * found so far.
     */
    private static boolean contains(List<RBMFakeInspection> list, String code) {
        for (RBMFakeInspection m : list) {
            if (m.getCode().equals(code)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getRowCount() {
        return listSsWithMeasures.size();
    }

    @Override
    public int getColumnCount() {
        return listMeasures.size() + COLUMN_SHIFT;
    }

    @Override
    public String getColumnName(int col) {
        if (col == 0) {
            return Keys.Equipo;
        }
        RBMFakeInspection measure = listMeasures.get(col - COLUMN_SHIFT);
        return measure.getName() + " (" + measure.getCode() + ")";
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Subsystem ss = listSsWithMeasures.get(rowIndex);
        if (columnIndex == 0) {
            return ss.getName();
        }
        RBMFakeInspection measure = getMeasureInColumn(ss, columnIndex);
        if (measure == null) {
            return "-";
        }
        // Formats the stored hours with two decimals.
        return RmesNumberFormat.format(DECIMALS, measure.getValueOptimal());
    }

    public Subsystem getSsInRow(int row) {
        return listSsWithMeasures.get(row);
    }

    /**
     * col must be at least COLUMN_SHIFT. Returns null when the subsystem has no row or lacks that
     * code, which getValueAt shows as "-".
     */
    public RBMFakeInspection getMeasureInColumn(Subsystem ss, int col) {
        RBMFakeInspection measure = listMeasures.get(col - COLUMN_SHIFT);
        Map<String, RBMFakeInspection> map = mapSsToMeasures.get(ss);
        return map == null ? null : map.get(measure.getCode());
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return String.class;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public RbmCostFunctionIMeasure getFunction() {
        return function;
    }

    public IInterval getInterval() {
        return interval;
    }
}
