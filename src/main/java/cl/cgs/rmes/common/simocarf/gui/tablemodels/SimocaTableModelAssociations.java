package cl.cgs.rmes.common.simocarf.gui.tablemodels;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaContainer;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.isos.SimocaIsos;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Table of failure modes with a check column, their tuple type, the risk letter and whether
 * elements are configured. Risk and element cells are only resolved when exactly one subsystem is
 * given.
 */
public class SimocaTableModelAssociations extends ARmesTableModel {

    private static final PluginLogger log = PluginServices.getLogger(SimocaTableModelAssociations.class);
    private String[] columnNames;
    private final int sizeColumns = 6;
    private final List<ISO> listFms = new ArrayList<ISO>();
    private final List<SimocaTableModelAssocRow> listRows = new ArrayList<SimocaTableModelAssocRow>();
    // constantes de las columnas
    public static final int COL_TICKET = 0;
    public static final int COL_CODE = 1;
    public static final int COL_NAME = 2;
    public static final int COL_TYPE = 3;
    public static final int COL_RISK = 4;
    public static final int COL_ISOS = 5;
    private final StringCellManager stringCellManager;
    
    // lista de los subsistemas del ciclen behave seleccionado ( normalmente un solo subsistema)
    // pero puede ser mas de 2..
    private List<Subsystem> listSs;
    // almacenado el simoca manager asociado al ciclen behave, para acceder a la
    // informacion asociada a los failures mode ( tupletype, riesgos, isos, etc)
    private final SimocaManagerNew simocaManager;



    /**
     * 
     * @param listFm lista de failures mode que se van a mostrar en pantalla
     * @param listSs lista de subsistemas que se encuentran en el mismo ciclen ( incluyendo el subsistema)
     * que tiene seleccionado el panel de la solapa donde estan estos failures modes
     */
    public SimocaTableModelAssociations(List<FailureModeRf> listFm, List<Subsystem> listSs) {
        // An empty subsystem list is rejected because the manager lookup below and the risk and
        // element cells all read the first subsystem.
        if (listSs == null || listSs.isEmpty()) {
            throw new RuntimeException("SimocaTableModelAssociations -  data nula! :  listSs: " + listSs);
        }
        // The failure modes are copied into this model's own list, so later changes to the
        // caller's list don't change the row count. Every element must be a FailureModeRf, or
        // initRows fails on the cast.
        listFms.addAll(listFm);
        initRows(listFms);
        this.listSs = listSs;
        // The manager comes from the first subsystem's chain, so all subsystems in the list are
        // assumed to share that chain.
        simocaManager = Utilities.findChain(listSs.get(0)).getSimocaManager();
        setColumnNames();

        stringCellManager = new StringCellManager();
    }

    public List<ISO> getFailureModes() {
        return listFms;
    }

    /**
     * Builds one row per failure mode in the same order, so a row index in listRows matches the
     * same index in listFms.
     */
    private void initRows(List<ISO> listIsos) {
        for (ISO iso : listIsos) {
            SimocaTableModelAssocRow row = new SimocaTableModelAssocRow((FailureModeRf) iso);
            listRows.add(row);
        }
    }

    public List<SimocaTableModelAssocRow> getListRows() {
        return listRows;
    }

    private void setColumnNames() {
        columnNames = new String[sizeColumns];
        for (int col = 0; col < sizeColumns; col++) {
            switch (col) {
                case COL_TICKET:
                    columnNames[COL_TICKET] = "";
                    break;
                case COL_CODE:
                    columnNames[COL_CODE] = Keys.get("Codigo_Modo_de_Falla");
                    break;
                case COL_NAME:
                    columnNames[COL_NAME] = Keys.get("Nombre_Modo_de_Falla");
                    break;
                case COL_TYPE:
                    columnNames[COL_TYPE] = Keys.Tipo;
                    break;
                case COL_RISK:
                    columnNames[COL_RISK] = Keys.Riesgo;
                    break;
                case COL_ISOS:
                    columnNames[COL_ISOS] = Keys.Elementos;
                    break;
            }
        }
    }

    public int getColumnWidth(int col) {
        return 200;
    }

    @Override
    public Object getValueAt(int row, int col) {
        try {
            // A row index past the end throws IndexOutOfBoundsException, which is not caught here.
            SimocaTableModelAssocRow rowModel = listRows.get(row);
            FailureModeRf fm = rowModel.getFm();
            switch (col) {
                case COL_TICKET:
                    return rowModel.isSelected();
                case COL_CODE:
                    return fm.getCode();
                case COL_NAME:
                    return fm.getName();
                case COL_TYPE: {
                    TupleType tt = fm.getTupleType();
                    return (tt != null) ? TupleTypeUtilities.getDisplayName(tt, true) + " (" + tt.getName() + ")" : " - ";
                }
                case COL_RISK: {
                    // si hay mas de 1 subsistema, significa que el usuario ha seleccionado > 1 subsistema a la vez
                    // ergo, en el panel no va a ver riesgos!
                    if (listSs.size() > 1) {
                        return " - ";
                    }

                    Subsystem ss = listSs.get(0);
                    SimocaRisk risk = simocaManager.getRisk(ss.getNickname(), fm.getCode());
                    return (risk != null) ? risk.getLetter() : " - ";
                }
                case COL_ISOS: {
                    // si hay mas de 1 subsistema, significa que el usuario ha seleccionado > 1 subsistema a la vez
                    // ergo, en el panel no va a ver elementos!
                    if (listSs.size() > 1) {
                        return "...";
                    }
                    Subsystem ss = listSs.get(0);
                    // This looks the manager up again from the subsystem's chain instead of using
                    // the stored simocaManager; with a single subsystem both come from the same
                    // chain.
                    SimocaContainer container = Utilities.findChain(ss).getSimocaManager().getSimocaContainer(ss.getNickname());
                    // The implicit cast fails with ClassCastException if the map holds some other type, and
                    // that is rethrown below as a RuntimeException.
                    SimocaIsos simocaIsos = container.getMapIsos().get(fm.getCode());
                    // A failure mode with no entry, or with no causes, effects and symptoms, shows
                    // "..." and not the configured label.
                    if (simocaIsos == null
                            || (simocaIsos.getCauses().isEmpty()
                            && simocaIsos.getEffects().isEmpty()
                            && simocaIsos.getSymptoms().isEmpty())) {
                        return "...";
                    } else {
                        return Keys.get("Configurados");
                    }
                }
            }
            return " - ";
        } catch (ClassCastException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {

        SimocaTableModelAssocRow rowModel = listRows.get(rowIndex);
        FailureModeRf fm = rowModel.getFm();
        switch (columnIndex) {
            case COL_TICKET:
                // A null value throws NullPointerException on unboxing.
                rowModel.setIsSelected((Boolean) value);
                break;
            case COL_RISK:
                // Only a SimocaRisk value is stored; any other value, including null, leaves the
                // risks unchanged.
                if (value instanceof SimocaRisk) {
                    SimocaRisk risk = (SimocaRisk) value;
                    // Unlike getValueAt, the risk is written for every subsystem in the list, but
                    // only where that subsystem already has a failure mode with the same code.
                    for (Subsystem ss : listSs) {
                        Map<String, SimocaRisk> mapRisks = simocaManager.getRiskMap(ss.getNickname());
                        FailureModeRf existingFm = simocaManager.getFailureMode(fm.getCode(), ss.getNickname());

                        // solo agregamos el riesgo si es que existe ya el mismo FM en el mismo subsistema
                        if (existingFm != null) {
                            // A second write for the same code replaces the earlier risk in that
                            // subsystem's map.
                            mapRisks.put(fm.getCode(), risk);
                        }
                    }

                }
                break;
        }
    }

    @Override
    public int getColumnCount() {
        return sizeColumns;
    }

    @Override
    public int getRowCount() {
        // Counts listFms, which always has the same size as listRows because both are filled only
        // in the constructor.
        return listFms.size();
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        return stringCellManager;
    }

    @Override
    public Class getColumnClass(int col) {
        if (col == COL_TICKET) {
            return Boolean.class;
        }
        return String.class;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // The elements column is editable, but setValueAt ignores it; edits there have no effect
        // on the model.
        return (columnIndex == COL_RISK || columnIndex == COL_ISOS || columnIndex == COL_TICKET);
    }
}
