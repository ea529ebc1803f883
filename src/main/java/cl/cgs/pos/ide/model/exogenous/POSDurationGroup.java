/*
 * Holds a fixed set of ten duration distributions, one per supported kind, and remembers which one
 * is selected. The constructor fills the slots in a set order and caches each distribution's key
 * in a parallel array, so a selection can be made by key or by index. The slot order also decides
 * which configuration panel getPanelForSelection builds. Persistence writes all slots plus the
 * selected index, and restore rebuilds both the array and the key cache from the stored
 * references.
 */
package cl.cgs.pos.ide.model.exogenous;

import cl.cgs.math.distributions.continuous.ContinuousAbsoluteDistribution;
import cl.cgs.math.distributions.continuous.ContinuousRelativeDistribution;
import cl.cgs.math.distributions.continuous.Dirac;
import cl.cgs.math.distributions.continuous.Exponential;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.continuous.LogNormal;
import cl.cgs.math.distributions.continuous.Normal;
import cl.cgs.math.distributions.continuous.Triangular;
import cl.cgs.math.distributions.continuous.Uniform;
import cl.cgs.math.distributions.continuous.Weibull;
import cl.cgs.math.distributions.continuous.Weibull3P;
import cl.cgs.pos.ide.model.simulation.confPanel.POSCustomAbsolutePanel;
import cl.cgs.pos.ide.model.simulation.confPanel.POSCustomRelativePanel;
import cl.cgs.pos.ide.model.simulation.confPanel.POSDistributionConfPanel;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;

public class POSDurationGroup implements ODBPersistent {

    private static final int n = 10;
    /**
     * Slot order matters: indices 0 to 7 get the generic configuration panel, 8 must hold the
     * absolute and 9 the relative custom distribution, because getPanelForSelection casts by
     * index.
     */
    private IContinuousDistribution[] distArray = new IContinuousDistribution[n];
    /**
     * Kept in step with distArray, so it has to be rebuilt whenever the array is replaced, as the
     * constructor and restore do.
     */
    private String[] distKeyList; //arreglo de llaves
    private int selectedIndex;

    public POSDurationGroup() {
        distArray[0] = new Exponential();
        distArray[1] = new Weibull();
        distArray[2] = new Weibull3P();
        distArray[3] = new Normal();
        distArray[4] = new LogNormal();
        distArray[5] = new Triangular();
        distArray[6] = new Uniform();
        distArray[7] = new Dirac();
        distArray[8] = new ContinuousAbsoluteDistribution();
        distArray[9] = new ContinuousRelativeDistribution();
        createKeyList();
    }

    private void createKeyList() {
        distKeyList = new String[n];
        for (int i = 0; i < n; i++) {
            distKeyList[i] = distArray[i].getKey();
        }
    }

    public IContinuousDistribution getSelectedDist() {
        return distArray[selectedIndex];
    }

    public void setSelectedDistByKey(String key) {
        int index = -1;
        // The loop stops at the first match, so if two slots share a key the lower index wins; a
        // null key fails inside compareTo with a NullPointerException.
        for (int i = 0; i < n && index == -1; i++) {
            if (distKeyList[i].compareTo(key) == 0) {
                index = i;
            }
        }
        if (index != -1) {
            selectedIndex = index;
        } else {
            // An unknown key leaves the current selection unchanged.
            throw new RuntimeException("Key no reconocida: " + key);
        }
    }

    public String[] getKeyArray() {
        // Returns the internal array itself, so a caller that writes into it changes what
        // setSelectedDistByKey matches.
        return distKeyList;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // The valid range is 0 to n - 1: for example 10 is rejected, while 9 selects the relative
        // custom distribution.
        if (selectedIndex < 0 || selectedIndex >= n) {
            throw new RuntimeException("Indice fuera de rango [0,9]: " + selectedIndex);
        }
        this.selectedIndex = selectedIndex;
    }

    public IContinuousDistribution getDistAt(int index) {
        // No range check here, so an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return distArray[index];
    }

    public JPanel getPanelForSelection(Window parent, int index) {
        // The parametric distributions share one generic panel, while 8 and 9 need their concrete
        // types for the custom panels.
        if (index >= 0 && index <= 7) {
            return new POSDistributionConfPanel(parent, distArray[index]);
        } else if (index == 8) {
            ContinuousAbsoluteDistribution absDis = (ContinuousAbsoluteDistribution) distArray[8];
            return new POSCustomAbsolutePanel(parent, absDis);
        } else if (index == 9) {
            ContinuousRelativeDistribution relDist = (ContinuousRelativeDistribution) distArray[9];
            return new POSCustomRelativePanel(parent, relDist);
        }
        throw new RuntimeException("Distribucion desconocida: " + index);
    }

    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e = odbc.createElement(getDescriptorName());
        List<IContinuousDistribution> distList = Arrays.asList(distArray);
        // All slots are written in array order and restore reads them back in that order, so
        // indices and the stored selectedIndex stay aligned.
        e.addReferencesGroup("distributions", "dist", distList, odbc);
        e.setAttribute("selectedIndex", selectedIndex);
        return e;
    }

    public String getDescriptorName() {
        return "DurationGroup";
    }

    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        List<IContinuousDistribution> distList = new ArrayList<IContinuousDistribution>();
        e.getReferencesGroup("distributions", distList, odbc);
        distArray = distList.toArray(new IContinuousDistribution[0]);
        createKeyList();
        // Falls back to the first slot when the attribute is absent.
        selectedIndex = e.getAttributeAsInt("selectedIndex", 0);
    }

    /**
     * The copy holds a duplicate of each distribution, with its parameters, and the same selection.
     */
    public POSDurationGroup duplicate() {
        POSDurationGroup group = new POSDurationGroup();
        group.selectedIndex = selectedIndex;
        for (int i = 0; i < n; i++) {
            // The constructor already built fresh defaults, and each slot is overwritten with a
            // copy from the same index, so the index-to-panel mapping carries over.
            group.distArray[i] = distArray[i].duplicate();
        }
        return group;
    }
}
