/*
 * Describes one grouping: a code, a set of failure type names (or "MC"), a threshold, a light
 * flag, the finished macroevents and the one under construction. The factories build a group from
 * prefixed variable symbols or from plain type names. Callers append to the live macroevent list,
 * whose size the calculator reports.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RmesVariableMacroeventGroup {

    private String code;
    private Set<String> types;
    private double threshold;
    /**
     * Copied into each macroevent created by reloadActuaVariableMacro, where it decides whether
     * the failures themselves are kept.
     */
    private boolean light = true;
    private List<RmesVariableMacroevent> variableMacroevents = new ArrayList<RmesVariableMacroevent>();
    /**
     * Null until the first reloadActuaVariableMacro call.
     */
    private RmesVariableMacroevent actualVariableMacro = null;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Set<String> getTypes() {
        return types;
    }

    public void setTypes(Set<String> types) {
        this.types = types;
    }

    /**
     * Returns the live list, so callers append to it directly.
     */
    public List<RmesVariableMacroevent> getVariableMacroevents() {
        return variableMacroevents;
    }

    public double getThreshold() {
        return threshold;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public boolean isLight() {
        return light;
    }

    /**
     * Replaces the current macroevent with an empty one using the current light flag; the old one
     * is lost unless a caller already added it to the list.
     */
    public void reloadActuaVariableMacro() {
        actualVariableMacro = new RmesVariableMacroevent(light);
    }

    public RmesVariableMacroevent getActualVariableMacro() {
        return actualVariableMacro;
    }

    public void setActualVariableMacro(RmesVariableMacroevent actualMacro) {
        this.actualVariableMacro = actualMacro;
    }

    /**
     * Defaults light to true.
     */
    public static RmesVariableMacroeventGroup buildByVars(String code, String... vars) {
        return buildByVars(code, true, vars);
    }

    /**
     * Each var loses its first two characters; the rest must be "MC" or parse to a FailureType,
     * otherwise it is skipped. For example, "XYMC" gives "MC". A var shorter than two characters
     * throws. threshold stays 0.
     */
    public static RmesVariableMacroeventGroup buildByVars(String code, boolean light, String... vars) {
        Set<String> fts = new HashSet<String>();
        for (String var : vars) {
            String varStr = var.substring(2);
            if (varStr.equals("MC")) {
                fts.add(varStr);
            } else {
                FailureType ft = FailureType.parse(varStr);
                if (ft != null) {
                    fts.add(ft.name());
                }
            }
        }
        RmesVariableMacroeventGroup group = new RmesVariableMacroeventGroup();
        group.setCode(code);
        group.setTypes(fts);
        group.setLight(light);
        return group;
    }

    /**
     * Takes type names as given; light keeps its default of true and threshold stays 0.
     */
    public static RmesVariableMacroeventGroup buildByTypes(String code, String... types) {
        Set<String> fts = new HashSet<String>();
        for (String type : types) {
            if (type.equals("MC")) {
                fts.add(type);
            } else {
                FailureType ft = FailureType.parse(type);
                if (ft != null) {
                    fts.add(ft.name());
                }
            }
        }
        RmesVariableMacroeventGroup group = new RmesVariableMacroeventGroup();
        group.setCode(code);
        group.setTypes(fts);
        return group;
    }

}
