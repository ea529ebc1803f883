/*
 * Presents RiskBlocks, one per row; each block supplies its subsystem and the ranking value. The
 * other cells are computed on demand through the context's CriticalFailureManager. The static
 * package helpers here (plan check, criticity header, end date, criticity value) are also used by
 * CfmGld017Model, so changes to them affect both tables. The ranking column's header follows the
 * context's order, but its cell always reads the block's consecuence field.
 */
package cl.cgs.critialfailuremode.main.table.models;

import cl.cgs.critialfailuremode.exceptions.CriticalFailureModeNoActionPlanException;
import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.main.manager.AcrRiskManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.plugins.riskblock.RiskBlock;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Critical equipment ranked by consequence (or inoperativity / unavailability, as the context
 * orders): equipment, code, ranking value, state, end date of the last plan, vulnerabilities and
 * GLD017 or risk. For export only equipment with action plans is kept.
 */
public class CfmTableModel extends AbstractTableModel {

    /**
     * CRITICITY comes last and is served by the default branch of getValueAt.
     */
    public static final int NAME = 0, NICK = 1, VALUE = 2, STATE = 3, DATE_END = 4, VULS = 5, CRITICITY = 6;
    private final List<RiskBlock> rows;
    private final boolean includeClosedPlan;
    private final CriticalFailureManager manager;
    private final String[] columnNames;

    public CfmTableModel(List<RiskBlock> listRiskBlocks, boolean export, boolean includeClosedPlan, AcrGuiContext context) {
        this.includeClosedPlan = includeClosedPlan;
        this.manager = context.getCfmManager();
        rows = new ArrayList<RiskBlock>();
        for (RiskBlock block : listRiskBlocks) {
            // Without export every block is kept; with export only blocks whose subsystem has a
            // non-null, non-empty action plan list.
            if (!export || hasActionPlans(manager, block.getSubsystem())) {
                rows.add(block);
            }
        }
        String valueName;
        // Only the header changes. For example orderBy 1 gives the inoperativity header and 2 the
        // unavailability header; 0 or any other value gives the consequence header.
        switch (context.getOrderBy()) {
            case 1:
                valueName = Keys.get("Inoperatividad");
                break;
            case 2:
                valueName = Keys.Indisponibilidad;
                break;
            default:
                valueName = Keys.Consecuencia;
        }
        columnNames = new String[]{Keys.Equipo, Keys.Nickname, valueName, Keys.Estado,
            Keys.get("Fecha_Termino_Ultimo_Plan"), Keys.get("Vulnerabilidades"), criticityName()};
    }

    /**
     * A null list and an empty list both count as having no action plans.
     */
    static boolean hasActionPlans(CriticalFailureManager manager, Subsystem ss) {
        List<?> list = manager.getActionPlansList(ss);
        return list != null && !list.isEmpty();
    }

    static String criticityName() {
        return AcrRiskManager.instance.useRisk() ? Keys.get("Riesgo") : Keys.get("GLD017");
    }

    /**
     * End date of the last action plan as dd/MM/yyyy, "-" without plans.
     */
    static String dateEndLastPlan(CriticalFailureManager manager, Subsystem ss) {
        // Only the no-action-plan exception is turned into "-"; any other exception from the
        // manager propagates to the caller.
        try {
            return DateFormatRmes.getInstance().formatOnlyDateFormatB(manager.getDateEndLastActionPlan(ss));
        } catch (CriticalFailureModeNoActionPlanException ex) {
            return "-";
        }
    }

    /**
     * The type returned here decides the column class: a String letter (or "-" without a risk) in
     * risk mode, otherwise the manager's GLD017 value. getColumnClass in both table models
     * declares Double only when not in risk mode.
     */
    static Object criticity(CriticalFailureManager manager, Subsystem ss) {
        if (AcrRiskManager.instance.useRisk()) {
            SimocaRisk risk = manager.getRisk(ss);
            return risk != null ? risk.getLetter() : "-";
        }
        return manager.getGLD017(ss);
    }

    public List<RiskBlock> getRows() {
        return rows;
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public Class<?> getColumnClass(int col) {
        switch (col) {
            case VALUE:
                return Double.class;
            case VULS:
                return Integer.class;
            default:
                return col == CRITICITY && !AcrRiskManager.instance.useRisk() ? Double.class : String.class;
        }
    }

    @Override
    public Object getValueAt(int row, int col) {
        RiskBlock block = rows.get(row);
        Subsystem ss = block.getSubsystem();
        switch (col) {
            case NAME:
                return ss.getName();
            case NICK:
                return ss.getNickname();
            case VALUE:
                // Always the consecuence field, whatever header the order selected.
                return block.consecuence;
            case STATE:
                return manager.getStatus(ss).getName();
            case DATE_END:
                return dateEndLastPlan(manager, ss);
            case VULS:
                // Counts honour includeClosedPlan and the manager's currently selected interval.
                return manager.getCountVuls(ss, includeClosedPlan, manager.selectedInterval);
            default:
                return criticity(manager, ss);
        }
    }
}
