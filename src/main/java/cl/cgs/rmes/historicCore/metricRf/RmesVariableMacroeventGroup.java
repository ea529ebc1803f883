/*
 * Holds one group of failure types with a threshold, a list of completed variable macro-events and
 * the macro-event currently being built. The factory methods turn variable names or type names
 * into a set of FailureType names, keeping "MC" as it is and skipping values that do not parse.
 * Neither factory sets a threshold, so it stays 0.0 until setThreshold is called.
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
    private List<RmesVariableMacroevent> variableMacroevents;
    private RmesVariableMacroevent actualVariableMacro;
    /**
     * Defaults to true; buildByTypes keeps this default, and buildByVars sets it explicitly.
     */
    private boolean light = true;

    public RmesVariableMacroeventGroup() {
        variableMacroevents = new ArrayList<>();
        actualVariableMacro = null;
    }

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

    public void reloadActuaVariableMacro() {
        // Discards the current macro-event and starts a new one with the group's current light
        // flag.
        actualVariableMacro = new RmesVariableMacroevent(light);
    }

    public RmesVariableMacroevent getActualVariableMacro() {
        return actualVariableMacro;
    }

    public void setActualVariableMacro(RmesVariableMacroevent actualMacro) {
        actualVariableMacro = actualMacro;
    }

    public int getCount() {
        return variableMacroevents.size();
    }
    
    public static RmesVariableMacroeventGroup buildByVars(String code, String... vars) {
        // Variable-based groups default to light.
        return buildByVars(code, true, vars);
    }

    public static RmesVariableMacroeventGroup buildByVars(String code, boolean light, String... vars) {
        Set<String> fts = new HashSet<>();

        for (String var : vars) {
            // The first two characters of each variable are dropped before matching; a variable
            // shorter than two characters throws StringIndexOutOfBoundsException.
            String varStr = var.substring(2);

            if (varStr.equals("MC")) {
                fts.add(varStr);
            } else {
                // Values that do not parse to a FailureType are silently dropped, and parsed ones
                // are stored by enum name, so the set holds only enum names plus "MC".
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
     * Type names are matched directly with no prefix removed, using the same rule for "MC" and
     * unparseable values.
     */
    public static RmesVariableMacroeventGroup buildByTypes(String code, String... types) {
        Set<String> fts = new HashSet<>();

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
