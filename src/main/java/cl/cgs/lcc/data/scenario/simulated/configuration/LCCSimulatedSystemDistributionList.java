/*
 * Holds candidate distributions and one selected entry. The list starts with one entry, removeDist
 * refuses to remove the last one, and removeAll resets it to a single entry, so the list is never
 * empty.
 */
package cl.cgs.lcc.data.scenario.simulated.configuration;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;

public class LCCSimulatedSystemDistributionList {

    private IContinuousDistribution selectedDist;
    private final ArrayList<IContinuousDistribution> distList = new ArrayList<IContinuousDistribution>();

    public LCCSimulatedSystemDistributionList(IContinuousDistribution selectedDist) {
        this.selectedDist = selectedDist;
        this.distList.add(selectedDist);
    }

    /**
     * @return the selectedDist
     */
    public IContinuousDistribution getSelectedDist() {
        return selectedDist;
    }

    /**
     * @param selectedDist the selectedDist to set
     */
    public void setSelectedDist(IContinuousDistribution selectedDist) {
        this.selectedDist = selectedDist;
    }

    public void addDist(IContinuousDistribution dist) {
        // contains uses equals, so an entry equal to one already listed is not added again.
        if (!this.distList.contains(dist)) {
            this.distList.add(dist);
        }
    }

    /**
     * When the selected entry is removed, the selection falls back to index 0. A dist not in the
     * list, with more than one entry, removes nothing and keeps the selection.
     */
    public void removeDist(IContinuousDistribution dist) throws Exception {
        if (this.distList.size() > 1) {
            this.distList.remove(dist);
            if (dist.equals(this.selectedDist)) {
                this.selectedDist = this.distList.get(0);
            }
            return;
        } else {
            throw new Exception(Keys.get("No_se_puede_borrar_la_ultima_distribucion"));
        }
    }

    public int getListSize() {
        return this.distList.size();
    }

    public IContinuousDistribution getDistAt(int index) {
        return this.distList.get(index);
    }

    /**
     * Replaces every entry with dist and selects it, leaving a list of size one.
     */
    public void removeAll(IContinuousDistribution dist) {
        this.distList.clear();
        this.distList.add(dist);
        this.selectedDist = dist;
    }
}
