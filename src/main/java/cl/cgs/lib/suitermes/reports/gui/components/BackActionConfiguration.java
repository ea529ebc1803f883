/*
 * Answers, for a module key string, whether saves reports true, by checking the key against a
 * fixed exclusion list. The string constants name forty-two keys, and the constructor copies
 * thirty-six of them into that list, so a new instance is needed before saves can be asked.
 * Callers should pass these constants rather than literals, since matching is exact.
 */
package cl.cgs.lib.suitermes.reports.gui.components;

import java.util.ArrayList;
import java.util.List;

public class BackActionConfiguration {
    /**
     * Lower-case "Criticality" is excluded from saving while the upper-case CRITICALITY key below
     * is not, so the two spellings behave differently in saves.
     */
    public static final String KEY_TA_CRITICALITY = "Criticality";
    public static final String KEY_DATAGRID = "DATAGRID";
    public static final String KEY_EPM = "EPM";
    public static final String KEY_FAILUREMODE = "FAILUREMODE";
    public static final String KEY_FM_TRACK = "FM TRACK";
    public static final String KEY_AUUE = "AUUE";
    public static final String KEY_COSTS = "COSTS";
    public static final String KEY_MTTR = "MTTR";
    public static final String KEY_JACKKNIFE = "JACKKNIFE";
    public static final String KEY_MANTOP = "MANTOP";
    public static final String KEY_MICRO = "MICRO";
    public static final String KEY_MIX = "MIX";
    public static final String KEY_NAALEN = "NAALEN";
    public static final String KEY_PARETO = "PARETO";
    public static final String KEY_TA_PRODUCTION = "Production";
    public static final String KEY_STOCKPILE = "STOCKPILE";
    public static final String KEY_RCC = "RCC";
    public static final String KEY_CKPI = "CKPI";
    public static final String KEY_KLUSTERMULTI = "KLUSTERMULTI";
    public static final String KEY_KLUSTERSINGLE = "KLUSTERSINGLE";
    public static final String KEY_MDFS = "MDFS";
    public static final String KEY_RAC = "RAC";
    public static final String KEY_RAE = "RAE";
    public static final String KEY_RDC = "RDC";
    public static final String  KEY_RELPRO = "RelPro";
    public static final String KEY_RFLOTA = "RFLOTA";
    public static final String KEY_RPC = "RPC";
    public static final String KEY_RSE = "RSE";
    public static final String KEY_HISTRELIABILITY = "HISTRELIABILITY";
    public static final String KEY_MAIN_POLICY = "MAIN_POLICY";
    public static final String KEY_MISSIONTIME = "MISSIONTIME";
    public static final String KEY_PROB_COSTS = "PROB_COSTS";
    public static final String KEY_PERFORMANCE = "PERFORMANCE";
    public static final String KEY_MEANTIMES = "MEANTIMES";
    public static final String KEY_LICENSE = "LICENSE";
    public static final String KEY_BLOCKCOUNTER = "BLOCKCOUNTER";
    /**
     * The six keys from here down to POS are never added to doNotSave, so saves returns true for
     * each of them.
     */
    public static final String KEY_CRITICALITY = "CRITICALITY";
    public static final String KEY_CAP = "CAP";
    public static final String KEY_PRODUCTION = "PRODUCTION";
    public static final String KEY_RPLANTA = "RPLANTA";
    public static final String KEY_RDG = "RDG";
    public static final String KEY_POS = "POS";

    /**
     * Filled only by the constructor and never changed afterwards, so every instance holds the
     * same thirty-six entries.
     */
    private List<String> doNotSave = new ArrayList<>();

    /**
     * To stop a key from saving, its constant must also be added here; defining the constant alone
     * leaves saves returning true for it.
     */
    public BackActionConfiguration() {
        doNotSave.add(KEY_TA_CRITICALITY) ;
        doNotSave.add(KEY_DATAGRID) ;
        doNotSave.add(KEY_EPM) ;
        doNotSave.add(KEY_FAILUREMODE) ;
        doNotSave.add(KEY_FM_TRACK) ;
        doNotSave.add(KEY_AUUE) ;
        doNotSave.add(KEY_COSTS) ;
        doNotSave.add(KEY_MTTR) ;
        doNotSave.add(KEY_JACKKNIFE) ;
        doNotSave.add(KEY_MANTOP) ;
        doNotSave.add(KEY_MICRO) ;
        doNotSave.add(KEY_MIX) ;
        doNotSave.add(KEY_NAALEN) ;
        doNotSave.add(KEY_PARETO) ;
        doNotSave.add(KEY_TA_PRODUCTION) ;
        doNotSave.add(KEY_STOCKPILE) ;
        doNotSave.add(KEY_RCC) ;
        doNotSave.add(KEY_CKPI) ;
        doNotSave.add(KEY_KLUSTERMULTI) ;
        doNotSave.add(KEY_KLUSTERSINGLE) ;
        doNotSave.add(KEY_MDFS) ;
        doNotSave.add(KEY_RAC) ;
        doNotSave.add(KEY_RAE) ;
        doNotSave.add(KEY_RDC) ;
        doNotSave.add(KEY_RELPRO) ;
        doNotSave.add(KEY_RFLOTA) ;
        doNotSave.add(KEY_RPC) ;
        doNotSave.add(KEY_RSE) ;
        doNotSave.add(KEY_HISTRELIABILITY) ;
        doNotSave.add(KEY_MAIN_POLICY) ;
        doNotSave.add(KEY_MISSIONTIME) ;
        doNotSave.add(KEY_PROB_COSTS) ;
        doNotSave.add(KEY_PERFORMANCE) ;
        doNotSave.add(KEY_MEANTIMES) ;
        doNotSave.add(KEY_LICENSE) ;
        doNotSave.add(KEY_BLOCKCOUNTER) ;
    }

    /**
     * ArrayList.contains compares with equals, so case and spaces matter. For example, "FM TRACK"
     * returns false, but "FM_TRACK" or "fm track" returns true.
     */
    public boolean saves(String module) {
        // Each queried name is written to standard output on every call, and a null key prints as
        // "null".
        System.out.println(module);
        // A null or unknown key is not in the list, so the method returns true for it.
        return !doNotSave.contains(module);
    }
}
