package cl.cgs.rmes.ide.common.dialog;

import cl.cgs.rmes.common.FractionMachine;
import cl.cgs.rmes.common.Subsystem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the fraction configurator edits: either the impact (share of capacity) of each member
 * (fraction model), or how many members must work (minToWork model).
 */
public class FractionInput {

    /**
     * Keeps insertion order, so the dialog lists the members, and pairs spinners with them, in a
     * stable order.
     */
    private final Map<Subsystem, Double> ssToImp = new LinkedHashMap<Subsystem, Double>();
    private boolean fractionModel;
    private int minToWork;

    /**
     * For members about to be grouped: equal shares, and all of them needed.
     */
    public FractionInput(List<Subsystem> ssList) {
        for (Subsystem ss : ssList) {
            // Equal shares: with 4 members each gets 0.25. An empty list adds nothing, so the
            // division never runs.
            ssToImp.put(ss, 1d / ssList.size());
        }
        this.fractionModel = true;
        this.minToWork = ssList.size();
    }

    /**
     * For an existing fraction: its members' impacts and minToWork; a minToWork of 0 means the
     * fraction model.
     */
    public FractionInput(FractionMachine fm) {
        for (Subsystem ss : fm.getChilds()) {
            ssToImp.put(ss, ss.getImpact());
        }
        this.minToWork = fm.getMinToWork();
        // A negative minToWork also counts as the fraction model. minToWork is then reset to the
        // member count, so the minToWork spinner starts at all members.
        this.fractionModel = minToWork <= 0;
        if (fractionModel) {
            this.minToWork = fm.getChildCount();
        }
    }

    public boolean isFractionModel() {
        return fractionModel;
    }

    public void setFractionModel(boolean fractionModel) {
        this.fractionModel = fractionModel;
    }

    public Map<Subsystem, Double> getSsToImp() {
        return ssToImp;
    }

    public int getMinToWork() {
        return minToWork;
    }

    public void setMinToWork(int minToWork) {
        this.minToWork = minToWork;
    }
}
