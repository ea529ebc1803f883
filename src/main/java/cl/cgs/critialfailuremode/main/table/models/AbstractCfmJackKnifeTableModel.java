/*
 * Base for the table models over the failure modes of a Jack-Knife diagram. Subclasses supply the
 * columns and getValueAt. The constructor stores the first point of each non-empty dataset series
 * in a map keyed by series name. getMc, getMttr and getCategory look a failure mode up in that
 * map, and getCategory compares the point with markX and markY. Vulnerability, Ishikawa and
 * criticity first check the manager's temporary map of edits and otherwise use the failure mode's
 * own values. showNames switches labels between names and codes and refreshes every bound table.
 */
package cl.cgs.critialfailuremode.main.table.models;

import cl.cgs.critialfailuremode.gui.risk.CfmGLD017;
import cl.cgs.critialfailuremode.gui.risk.CfmObjectI;
import cl.cgs.critialfailuremode.main.manager.AcrRiskManager;
import cl.cgs.critialfailuremode.main.manager.CfmDataContainer;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCategory;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.ide.chartThemes.dataset.MesPointI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesSeriesI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYPoint;
import cl.sytenix.ishikawa.to.IshikawaNodo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * Failure modes of the Jack-Knife diagram of a subsystem: each one's point (number of failures,
 * MTTR, in the diagram's scale) is read from the dataset series of the same name, and its quadrant
 * comes from the averages (markX, markY). Unsaved edits kept by the manager win over the stored
 * values.
 */
public abstract class AbstractCfmJackKnifeTableModel extends AbstractTableModel {

    protected final List<CriticalFailureMode> listCfm;
    protected final double markX;
    protected final double markY;
    protected final CriticalFailureManager manager;
    protected boolean showNames = true;
    /**
     * Each entry is {x, y}, taken only from the series' first point. A later series with the same
     * name overwrites an earlier one.
     */
    private final Map<String, double[]> mapNameToPoint = new HashMap<String, double[]>();

    protected AbstractCfmJackKnifeTableModel(List<CriticalFailureMode> listCfm, double markX, double markY,
            MesXYDataset dataSet, CriticalFailureManager manager) {
        this.listCfm = listCfm;
        this.markX = markX;
        this.markY = markY;
        this.manager = manager;
        if (dataSet != null) {
            for (MesSeriesI serie : dataSet.getSeries()) {
                if (serie.getItemCount() > 0) {
                    MesPointI point = serie.getPoint(0);
                    // A point that is not an MesXYPoint gets x = 0, which counts as chronic only
                    // if markX is negative.
                    double x = point instanceof MesXYPoint ? ((MesXYPoint) point).getX() : 0;
                    mapNameToPoint.put(serie.getName(), new double[]{x, point.getY()});
                }
            }
        }
    }

    public void showNames(boolean showNames) {
        this.showNames = showNames;
        // Fires a full data change so that label cells are redrawn with the new choice.
        fireTableDataChanged();
    }

    public boolean isShowNames() {
        return showNames;
    }

    public CriticalFailureMode getCfm(int row) {
        return listCfm.get(row);
    }

    public List<CriticalFailureMode> getListCfm() {
        return listCfm;
    }

    @Override
    public int getRowCount() {
        return listCfm.size();
    }

    /**
     * Name, or code when names are hidden.
     */
    protected String getLabel(CriticalFailureMode cfm) {
        return showNames ? cfm.getName() : cfm.getId();
    }

    /**
     * Point of the failure mode; null when it had no failures in the period.
     */
    protected double[] getPoint(CriticalFailureMode cfm) {
        // The series name is tried against the failure mode's name first and then against its id,
        // so a series named by code still finds its mode.
        double[] p = mapNameToPoint.get(cfm.getName());
        if (p == null) {
            p = mapNameToPoint.get(cfm.getId());
        }
        return p;
    }

    public double getMc(CriticalFailureMode cfm) {
        double[] p = getPoint(cfm);
        // Without a point the value is 0.0. getCategory checks for the null itself, so a mode
        // without failures gets no quadrant rather than BAJO_CONTROL.
        return p != null ? p[0] : 0.0;
    }

    public double getMttr(CriticalFailureMode cfm) {
        double[] p = getPoint(cfm);
        return p != null ? p[1] : 0.0;
    }

    /**
     * Above the failures average it is chronic, above the MTTR average acute; without failures it
     * has no quadrant.
     */
    public JackKnifeCategory getCategory(CriticalFailureMode cfm) {
        double[] p = getPoint(cfm);
        if (p == null) {
            return null;
        }
        // Comparisons are strict, so a point exactly on a mark falls on the lower side. With markX
        // 3 and markY 2.5, the point (5, 1.0) is CRONICO, (3, 4.0) is AGUDO and (3, 2.5) is
        // BAJO_CONTROL.
        boolean cronico = p[0] > markX;
        boolean agudo = p[1] > markY;
        if (cronico && agudo) {
            return JackKnifeCategory.AGUDO_CRONICO;
        }
        if (agudo) {
            return JackKnifeCategory.AGUDO;
        }
        if (cronico) {
            return JackKnifeCategory.CRONICO;
        }
        return JackKnifeCategory.BAJO_CONTROL;
    }

    public String getCuadrante(CriticalFailureMode cfm) {
        JackKnifeCategory cat = getCategory(cfm);
        return cat != null ? cat.getName() : "-";
    }

    protected CfmDataContainer getContainer(CriticalFailureMode cfm) {
        // Without a manager there are no pending edits, and every getter below falls back on the
        // failure mode.
        return manager != null ? manager.getContainerFromTempMap(cfm) : null;
    }

    protected IshikawaNodo getIshikawa(CriticalFailureMode cfm) {
        CfmDataContainer container = getContainer(cfm);
        if (container != null && container.getIshikawaNodo() != null) {
            return container.getIshikawaNodo();
        }
        return cfm.getIshikawa();
    }

    protected boolean isVulnerable(CriticalFailureMode cfm) {
        CfmDataContainer container = getContainer(cfm);
        // A null Boolean means the value was not edited. An edited false therefore overrides a
        // stored true.
        if (container != null && container.isIsVulnerable() != null) {
            return container.isIsVulnerable();
        }
        return cfm.isVulnerable();
    }

    /**
     * GLD017 value or risk letter; "-" when not rated.
     */
    protected Object getCriticity(CriticalFailureMode cfm) {
        CfmDataContainer container = getContainer(cfm);
        // An edited rating replaces the stored one as a whole; the two are not merged.
        CfmObjectI obj = container != null && container.getCfmObject() != null ? container.getCfmObject() : cfm.getCfmObject();
        if (obj instanceof CfmGLD017) {
            double value = ((CfmGLD017) obj).getValueAsDouble();
            // A negative GLD017 value is shown as "-", like an unrated mode.
            return value >= 0 ? (Object) value : "-";
        }
        // Risk is only looked up when ratings use the risk matrix. In GLD017 mode, a rating that
        // is not a CfmGLD017 shows "-".
        if (obj != null && manager != null && AcrRiskManager.instance.useRisk()) {
            SimocaRisk risk = obj.getRisk(manager.getSelectedSubsystem(), cfm.getId());
            return risk != null ? risk.getLetter() : "-";
        }
        return "-";
    }
}
