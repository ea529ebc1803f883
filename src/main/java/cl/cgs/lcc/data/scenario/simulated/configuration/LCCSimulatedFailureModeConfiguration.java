/*
 * Holds a per-failure-mode configuration for one subsystem. The constructor collects the failure
 * modes named by the subsystem's Mc tuples through the chain's manager and indexes them by name.
 * It also takes its four time distributions from the default configuration. Per-mode settings
 * (selected flag, inversion, repair data) live in LCCFailureModeConfiguration objects that are
 * created the first time a name is accessed, so modes never touched have no entry in modes.
 * getInversion and getDeletedFailureModes look only at these created entries, and the distribution
 * setters replace what the overridden getters return.
 */
package cl.cgs.lcc.data.scenario.simulated.configuration;

import cl.cgs.lcc.gui.escenario.simulated.dialog.failuremodes.table.LCCFailureModeConfiguration;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.HashMap;

public class LCCSimulatedFailureModeConfiguration extends LCCSimulatedSystemConfiguration {

    /**
     * Per-mode settings, filled only by getFailureModeConfiguration and keyed by the FailureModeRf
     * that modesByName gives for a name.
     */
    private HashMap<FailureModeRf, LCCFailureModeConfiguration> modes = new HashMap<FailureModeRf, LCCFailureModeConfiguration>();
    /**
     * Name index over the non-null collected modes; if two modes share a name, the later one wins.
     */
    private HashMap<String, FailureModeRf> modesByName = new HashMap<String, FailureModeRf>();
    private final Chain chain;
    private final String simocaName;
    /**
     * Modes in tuple order, as the manager returned them, so this list can hold duplicates and
     * null entries.
     */
    private final ArrayList<FailureModeRf> failureModes = new ArrayList<FailureModeRf>();
    private IContinuousDistribution tbfMc;
    private IContinuousDistribution tboa;
    private IContinuousDistribution ttr;
    private IContinuousDistribution ttoa;
    private final LCCSimulatedSystemDefaultConfiguration defaultConfig;
    private final Subsystem ss;

    public LCCSimulatedFailureModeConfiguration(Subsystem ss, Chain chain, LCCSimulatedSystemDefaultConfiguration defaultConfig) {
        super(ss);
        this.ss = ss;
        this.chain = chain;
        SimocaManagerNew manager = chain.getSimocaManager();
        this.simocaName = manager.getCatalogNameForSs(ss);
        this.defaultConfig = defaultConfig;
        FailureModeRf mode;
        // Only tuples whose type is Mc and that carry a non-empty failure mode id contribute; the
        // same mode can be added more than once if several tuples share an id.
        // A subsystem without imported stops (no repository or no nickname) has null tuples.
        if (ss.getTuples() != null) {
            for (Tuple tuple : ss.getTuples()) {
                if (tuple.getTupleType().isMc() && tuple.getFailureModeId() != null && !tuple.getFailureModeId().isEmpty()) {
                    mode = manager.getFailureMode(tuple.getFailureModeId(), ss);
                    failureModes.add(mode);
                }
            }
        }
        // Null entries are skipped so getName is never called on them, but they stay in the list
        // that getFailureModes returns.
        for (FailureModeRf m : failureModes) {
            if (m != null) {
                modesByName.put(m.getName(), m);
            }
        }
        // The four distributions start as the default configuration's; the setters below change
        // them only in this object.
        tbfMc = defaultConfig.getTbfMc();
        tboa = defaultConfig.getTboa();
        ttr = defaultConfig.getTtrMc();
        ttoa = defaultConfig.getTtoa();
    }

    @Override
    public IContinuousDistribution getTbfMc() {
        return tbfMc;
    }

    @Override
    public IContinuousDistribution getTboa() {
        return tboa;
    }

    @Override
    public IContinuousDistribution getTtrMc() {
        return ttr;
    }

    @Override
    public IContinuousDistribution getTtoa() {
        return ttoa;
    }

    @Override
    public LCCTimesTypes getConfigurationType() {
        return LCCTimesTypes.FailureModes;
    }

    /**
     * Sums the inversion of each entry created so far; for example, entries at 100 and 250 give
     * 350, and a mode whose name was never accessed adds nothing.
     */
    @Override
    public double getInversion() {
        double inversion = 0.0;
        for (FailureModeRf mode : modes.keySet()) {
            inversion += this.getFailureModeInversion(mode.getName());
        }
        return inversion;
    }

    /**
     * Creates the mode's entry on first access, so even a read adds it to modes.
     */
    public boolean isFailureModeSelected(String name) {
        return getFailureModeConfiguration(name).isSelected();
    }

    public void setFailureModeSelected(String name, boolean selected) {
        getFailureModeConfiguration(name).setSelected(selected);
    }

    /**
     * Each getFailureModeConfiguration call returns the same entry, so all four setters write to
     * one object, which the first call creates.
     */
    public void setFailureModeData(String name, double MTTRXN, double MTTR, double N, String cuadrante) {
        getFailureModeConfiguration(name).setCuadrante(cuadrante);
        getFailureModeConfiguration(name).setMTTR(MTTR);
        getFailureModeConfiguration(name).setMTTRXN(MTTRXN);
        getFailureModeConfiguration(name).setN(N);

    }

    /**
     * Creates entries on demand. A name missing from modesByName gives a null key, which HashMap
     * accepts, so every unknown name shares that one entry.
     */
    private LCCFailureModeConfiguration getFailureModeConfiguration(String name) {
        FailureModeRf failureMode = modesByName.get(name);
        if (!modes.containsKey(failureMode)) {
            modes.put(failureMode, new LCCFailureModeConfiguration(name));
        }
        return modes.get(failureMode);
    }

    public void setFailureModeInversion(String name, double inversion) {
        getFailureModeConfiguration(name).setInversion(inversion);
    }

    public double getFailureModeInversion(String name) {
        return getFailureModeConfiguration(name).getInversion();
    }

    public ArrayList<FailureModeRf> getFailureModes() {
        return failureModes;
    }

    public void setTbfMc(IContinuousDistribution tbfMc) {
        this.tbfMc = tbfMc;
    }

    public void setTtr(IContinuousDistribution ttr) {
        this.ttr = ttr;
    }

    public void setTtoa(IContinuousDistribution ttoa) {
        this.ttoa = ttoa;
    }

    public void setTboa(IContinuousDistribution tboa) {
        this.tboa = tboa;
    }

    /**
     * Builds a fresh object from the same subsystem, chain and default, then carries over only the
     * inversion and selected flag of every named mode. Reading them also creates entries in this
     * object for all names, and the copy's distributions start again from defaultConfig.
     */
    public LCCSimulatedFailureModeConfiguration copy() {
        LCCSimulatedFailureModeConfiguration copy = new LCCSimulatedFailureModeConfiguration(ss, chain, defaultConfig);
        for (String name : this.modesByName.keySet()) {
            copy.setFailureModeInversion(name, this.getFailureModeInversion(name));
            copy.setFailureModeSelected(name, this.isFailureModeSelected(name));
        }

        return copy;
    }

    /**
     * Returns created entries whose selected flag is false; modes never accessed are not included
     * because they have no entry yet.
     */
    public ArrayList<LCCFailureModeConfiguration> getDeletedFailureModes() {
        ArrayList<LCCFailureModeConfiguration> deleted = new ArrayList<LCCFailureModeConfiguration>();
        LCCFailureModeConfiguration config;
        for (FailureModeRf mode : modes.keySet()) {
            config = modes.get(mode);
            if (!config.isSelected()) {
                deleted.add(config);
            }
        }
        return deleted;
    }
}
