/*
 * Serves one row per subsystem in the context's list, taking each row's metric from the map passed
 * in. The two goals are set separately, and then setGoalsAvailData and setGoalsUsageData evaluate
 * them into per-row arrays. The goals subclass shows those arrays, so the goal setters must run
 * before the fill calls. The layer formats cells by column through getCellManager, which the
 * subclass overrides.
 */
package cl.cgs.rdc.gui.models;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.table.ITableLayer;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;
import java.util.Map;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

/**
 * Main indicators of the RDC report, one row per analysed subsystem over the full interval:
 * availability, effective usage, MTBF, MTTR and the number of corrective failures. The goals of
 * availability and effective usage, when set, are kept per row so the renderer can colour the
 * cells against them.
 */
public class RDCIndicatorsMainTableModel extends AbstractTableModel {

    /**
     * These fields are protected so the goals subclass can read them.
     */
    protected final Map<Subsystem, IMetric> ssToMetric;
    protected final RDCContext context;
    protected final List<Subsystem> ssList;

    private Goal goalsAvailAcum;
    private Goal goalsUsageAcum;
    private Double[] goalsAvailData;
    private Double[] goalsUsageData;

    private final ICellManager nameManager = new StringCellManager(SwingConstants.LEFT);
    private final ICellManager percentManager = new DoubleCellManager(true, SwingConstants.RIGHT);
    private final ICellManager numberManager = new DoubleCellManager(false, SwingConstants.RIGHT);

    /**
     * Because the layer calls getCellManager, a subclass override reaches the layer as well. Every
     * header uses the name manager.
     */
    private final ITableLayer layer = new ITableLayer() {
        @Override
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            return getCellManager(columnIndex);
        }

        @Override
        public ICellManager getHeaderManagerAt(int columnIndex) {
            return nameManager;
        }
    };

    public RDCIndicatorsMainTableModel(Map<Subsystem, IMetric> ssToMetric, RDCContext context) {
        this.ssToMetric = ssToMetric;
        this.context = context;
        // The list is read from the context once, and both goal arrays are sized to it, with one
        // slot per row.
        this.ssList = context.getSsList();
        this.goalsAvailData = new Double[ssList.size()];
        this.goalsUsageData = new Double[ssList.size()];
    }

    protected ICellManager getCellManager(int column) {
        switch (column) {
            case 0: return nameManager;
            case 1:
            case 2: return percentManager;
            default: return numberManager;
        }
    }

    @Override
    public int getRowCount() {
        return ssList.size();
    }

    @Override
    public int getColumnCount() {
        return 6;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case 0: return Keys.Subsistema;
            case 1: return Keys.Disponibilidad;
            case 2: return Keys.Utilizacion_Efectiva;
            case 3: return Keys.MTBF;
            case 4: return Keys.MTTR;
            case 5: return Keys.get("Fallas");
            default: return "";
        }
    }

    @Override
    public Object getValueAt(int row, int column) {
        Subsystem ss = ssList.get(row);
        if (column == 0) {
            return ss.getName();
        }
        // A subsystem with no metric in the map shows its name and null in every other column.
        IMetric metric = ssToMetric.get(ss);
        if (metric == null) {
            return null;
        }
        switch (column) {
            case 1: return metric.getAvailability();
            case 2: return metric.getEffectiveUsage();
            case 3: return metric.getMtbf();
            case 4: return metric.getMttr();
            case 5: return metric.getMcCount();
            default: return null;
        }
    }

    public ITableLayer getLayer() {
        return layer;
    }

    /**
     * This checks only whether a goal object has been set, not whether the arrays have been
     * filled.
     */
    public boolean hasGoals() {
        return goalsAvailAcum != null || goalsUsageAcum != null;
    }

    public void setGoalsAvailAcum(Goal goal) {
        this.goalsAvailAcum = goal;
    }

    public void setGoalsUsageAcum(Goal goal) {
        this.goalsUsageAcum = goal;
    }

    /**
     * Every row gets the availability goal over the cutter's full interval.
     */
    public void setGoalsAvailData(IIntervalCutter cutter) {
        // Requires setGoalsAvailAcum to have been called first; otherwise every slot is set to
        // null.
        fill(goalsAvailData, goalsAvailAcum, cutter);
    }

    public void setGoalsUsageData(IIntervalCutter cutter) {
        fill(goalsUsageData, goalsUsageAcum, cutter);
    }

    /**
     * Every slot gets the same value. A null goal writes null into all slots, which clears any
     * values from an earlier fill.
     */
    private static void fill(Double[] data, Goal goal, IIntervalCutter cutter) {
        for (int i = 0; i < data.length; i++) {
            data[i] = goal == null ? null : goal.getGoalValue(cutter.getFullInterval());
        }
    }

    /**
     * Returns the array itself, so a later fill call is visible to anyone holding it.
     */
    public Double[] getGoalsAvailData() {
        return goalsAvailData;
    }

    public Double[] getGoalsUsageData() {
        return goalsUsageData;
    }
}
