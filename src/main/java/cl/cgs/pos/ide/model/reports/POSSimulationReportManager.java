/*
 * Keeps an ordered list of named simulation reports, finds them by name with a linear scan, and
 * stores the whole list in the object database as one reference group. New names are checked
 * against the list before a report is added. duplicate builds an independent manager holding a
 * copy of each report.
 */
package cl.cgs.pos.ide.model.reports;

import cl.cgs.pos.ide.model.simulation.reportPanel.POSReportData;
import cl.cgs.pos.utilities.POSKey;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

/**
 * Mantiene los reportes de simulacion guardados en el espacio de trabajo, cada uno con un nombre
 * distinto.
 */
public class POSSimulationReportManager implements ODBPersistent {

    /**
     * Insertion order is the order the manager dialog shows and the index used by get(int) and
     * remove(int); restore swaps in a new list object.
     */
    private List<POSSimulationReport> reportList;

    public POSSimulationReportManager() {
        reportList = new ArrayList<POSSimulationReport>();
    }

    public int count() {
        return reportList.size();
    }

    /**
     * The index runs from 0 to count()-1; outside that range the list throws
     * IndexOutOfBoundsException.
     */
    public POSSimulationReport get(int index) {
        return reportList.get(index);
    }

    /**
     * Returns the live list, not a copy, so anything added to or removed from it changes the
     * manager itself.
     */
    public List<POSSimulationReport> getReportList() {
        return reportList;
    }

    public boolean exists(String name) {
        return get(name) != null;
    }

    /**
     * Names are compared with equals, so matching is case-sensitive. The first match is returned,
     * and null when nothing matches.
     */
    public POSSimulationReport get(String name) {
        for (POSSimulationReport report : reportList) {
            if (report.getName().equals(name)) {
                return report;
            }
        }
        return null;
    }

    /**
     * Saves the results under a new name; a name already held is refused.
     */
    public POSSimulationReport add(String name, POSReportData reportData) {
        // The name dialog runs the same check first; the exception here still stops two reports
        // from sharing a name when that dialog is bypassed.
        if (exists(name)) {
            throw new RuntimeException(POSKey.El_nombre_seleccionado_ya_existe_Por_favor_ingrese_un_nombre_distinto + ": " + name);
        }
        POSSimulationReport report = new POSSimulationReport(name, reportData);
        reportList.add(report);
        return report;
    }

    public void remove(int index) {
        reportList.remove(index);
    }

    /**
     * An unknown oldName leaves every report unchanged.
     */
    public void updateName(String oldName, String newName) {
        POSSimulationReport report = get(oldName);
        if (report != null) {
            report.setName(newName);
        }
    }

    /**
     * The clone's list keeps the original order and holds report.duplicate() of each entry.
     */
    public POSSimulationReportManager duplicate() {
        POSSimulationReportManager clon = new POSSimulationReportManager();
        for (POSSimulationReport report : reportList) {
            clon.reportList.add(report.duplicate());
        }
        return clon;
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement element = odbc.createElement(getDescriptorName());
        // The group name "reportList" must match the one restore reads back.
        element.addReferencesGroup("reportList", "report", reportList, odbc);
        return element;
    }

    @Override
    public String getDescriptorName() {
        return "POSSimulationReportManager";
    }

    @Override
    public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
        // A fresh list is created so no report from the previous state survives the reload.
        reportList = new ArrayList<POSSimulationReport>();
        odbe.getReferencesGroup("reportList", reportList, odbc);
    }
}
