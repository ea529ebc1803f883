/*
 * Table model for FMECA activities that keeps a list of OPMActivity objects in step with the rows
 * of DefaultTableModel. The superclass rows set the row count, while cell reads and writes go to
 * the activity at that row. Every add and remove therefore touches both, in the same order. The
 * model also groups activities by equipment nickname and writes them to a CSV file.
 */
package cl.cgs.opm.ide.tables.fmeca;

import cl.cgs.opm.core.elements.systems.data.rules.OPMActivity;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.table.DefaultTableModel;

public class FMECATableModel extends DefaultTableModel {

    /**
     * Row i of the model is activities.get(i). Every row change must update this list and the
     * superclass rows together, or cell access reads the wrong activity.
     */
    protected final List<OPMActivity> activities;

    /**
     * Appends to the list first and then to the superclass rows, so the new row index already maps
     * to the activity when the row event fires.
     */
    public final void addRow(OPMActivity rowData) {
        activities.add(rowData);
        super.addRow(rowData.toRow());
        this.fireTableDataChanged();
    }

    /**
     * Método que agrega una instancia de OPMActivity.
     */
    public OPMActivity addRow(Subsystem ss) {
        OPMActivity activity = new OPMActivity(ss);
        this.addRow(activity);
        return activity;
    }

    /**
     * Uses the given list itself as the backing store, so edits through the model change the
     * caller's list. No column identifiers are set on this path, unlike the no-argument
     * constructor.
     */
    public FMECATableModel(List<OPMActivity> activities) {
        this.activities = activities;
        for (OPMActivity act : activities) {
            super.addRow(act.toRow());
        }
    }

    public FMECATableModel() {
        activities = new ArrayList<>();
        this.setColumnIdentifiers(
                new Object[]{
                    Keys.get("Descripcion"),
                    Keys.get("Frecuencia") + " " + Keys.get("(H)"),
                    Keys.get("Duracion") + " " + Keys.get("(H)"),
                    Keys.get("Holgura") + " " + Keys.get("(H)"),
                    Keys.get("Ultima_Parada"),
                    Keys.get("Recursos")});
    }

    /**
     * Removes from the activity list and then from the superclass, so listeners notified by the
     * superclass see a list that already matches.
     */
    @Override
    public void removeRow(int row) {
        activities.remove(row);
        super.removeRow(row);
    }

    @Override
    public void setValueAt(Object aValue, int row, int column) {
        OPMActivity act = activities.get(row);
        // Case keys are view column plus one, as in FMECATable. Column 0 becomes case 1, the
        // description, and column 3 becomes case 4, the frequency. A column with no case is
        // ignored.
        switch (++column) {
            case 0:
                if (!(aValue instanceof Subsystem)) {
                    act.setNickEquipo((String) aValue);
                    break;
                }
                act.setNickEquipo(((Subsystem) aValue).getNickname());
                break;
            case 1:
                act.setDescripcion((String) aValue);
                break;
            case 4:
                act.setFrecuencia((Integer) aValue);
                break;
            case 7:
                // Any String, such as the shown "Sin_Holgura" text, is stored as -1.0, meaning no
                // slack. An Integer is stored as the slack value.
                if ((aValue instanceof String)) {
                    act.setHolgura(-1.0D);
                    break;
                }
                act.setHolgura((Integer) aValue);
                break;
            case 8:
                act.setRecursos((List) aValue);
                break;
            case 6:
                act.setDuracion((Integer) aValue);
        }
    }

    @Override
    public Object getValueAt(int row, int column) {
        OPMActivity act = activities.get(row);
        Object value = null;
        // Same shifted keys as setValueAt. A column with no case returns null.
        switch (++column) {
            case 0:
                value = act.getNickEquipo();
                break;
            case 1:
                value = act.getDescripcion();
                break;
            case 4:
                value = act.getFrecuencia();
                break;
            case 7:
                // A slack of -1.0 is shown as the localised "Sin_Holgura" text, so writing that
                // text back through setValueAt keeps -1.0.
                if (act.getHolgura() != -1.0D) {
                    value = Double.valueOf(act.getHolgura());
                    break;
                }
                value = Keys.get("Sin_Holgura");
                break;
            case 8:
                value = act.getRecursos();
                break;
            case 6:
                // The duration in hours is truncated to an int: 2.9 hours shows as 2.
                value = Integer.valueOf((int) act.getDuracionHoras());
        }
        return value;
    }

    /**
     * Groups activities by equipment nickname, keeping list order inside each group. Two
     * activities on the same nickname share one list.
     */
    public HashMap<String, List<OPMActivity>> getMap() {
        HashMap<String, List<OPMActivity>> map = new HashMap<>();
        for (OPMActivity activity : activities) {
            if (map.containsKey(activity.getNickEquipo())) {
                map.get(activity.getNickEquipo()).add(activity);
            } else {
                List<OPMActivity> list = new ArrayList<>();
                list.add(activity);
                map.put(activity.getNickEquipo(), list);
            }
        }

        return map;
    }

    public List<OPMActivity> getActivities() {
        return activities;
    }

    /**
     * Writes one toCsv line per activity and then closes the writer chain. An IOException is
     * rethrown unchecked.
     */
    public void exportToCsv(String filename) {
        FileWriter fw;
        try {
            fw = new FileWriter(filename);
            BufferedWriter bw = new BufferedWriter(fw);
            PrintWriter out = new PrintWriter(bw);
            for (OPMActivity activity : activities) {
                out.println(activity.toCsv());
            }
            out.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void clear() {
        // Removes from the last row down so the remaining indices stay valid. Each removal goes
        // through the overridden removeRow, keeping the list in step.
        for (int i = getRowCount() - 1; i >= 0; i--) {
            this.removeRow(i);
        }

        this.fireTableDataChanged();
    }

    public OPMActivity getActivity(int row) {
        return getActivities().get(row);
    }

}
