/*
 * Evaluates a KPI as a ratio of two sets of signed terms. Each term's first character is the sign,
 * '+' adds and anything else subtracts, and the rest is either a key into a name-to-value map or a
 * numeric literal. calculate and calculateAll sum both sets, divide, and store the result in the
 * map under the KPI name, so equations evaluated later can use it as a term. When the denominator
 * sums to exactly zero, the signed indefinition term supplies the value. findCorrectionValue
 * totals only the literal terms of a set.
 */
package cl.cgs.rmes.historicCore.metricRf;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MetricSourceEquation {
    
    public static final int TIME = 0;
    public static final int COUNT = 1;
    
    private String kpi;
    private Set<String> numSet = new HashSet<>();
    private Set<String> denSet = new HashSet<>();
    /**
     * Signed term used when the denominator sums to zero. It must be set before that case is
     * evaluated, because a null value fails at charAt.
     */
    private String indefinition;
    private boolean basicKpi = false;
    private double value = 0d;
    
    public MetricSourceEquation() {
    }

    /**
     * Marks the equation as basic and leaves denSet empty, so evaluating it always falls to the
     * indefinition term.
     */
    public MetricSourceEquation(String kpi, Set<String> numeradorSet) {
        this.kpi = kpi;
        this.numSet = numeradorSet;
        basicKpi = true;
    }

    public String getKpi() {
        return kpi;
    }

    public void setKpi(String kpi) {
        this.kpi = kpi;
    }

    public Set<String> getNumSet() {
        return numSet;
    }

    public void setNumSet(Set<String> numSet) {
        this.numSet = numSet;
    }

    public Set<String> getDenSet() {
        return denSet;
    }

    public void setDenSet(Set<String> denSet) {
        this.denSet = denSet;
    }

    public String getIndefinition() {
        return indefinition;
    }

    public void setIndefinition(String indefinition) {
        this.indefinition = indefinition;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public boolean isBasicKpi() {
        return basicKpi;
    }

    public void setBasicKpi(boolean basicKpi) {
        this.basicKpi = basicKpi;
    }
    
    /**
     * Joins terms with ';' and drops the trailing separator. HashSet iteration makes the order
     * unspecified, and an empty or null set prints as nothing.
     */
    private String formatPart(Set<String> part) {
        if (part==null||part.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (String var: part) {
            sb.append(var).append(";");
        }
        sb.deleteCharAt(sb.length()-1);
        return sb.toString();
    }
    
    /**
     * Example: numSet {"+A","-2"}, denSet {"+B"} and map A=10, B=4 give num 8, den 4 and result
     * 2.0, stored under the KPI name. A zero denominator returns the indefinition value without
     * storing it, unlike calculateAll.
     */
    public double calculate(Map<String,Double> kpiToValue) {
        double num = calculateFormulaPart(getNumSet(), kpiToValue);
        double den = calculateFormulaPart(getDenSet(), kpiToValue);
        double val;
        if (den==0) {
            return getIndefinitionValue(kpiToValue);
        } else {
            val = num/den;
        }
        kpiToValue.put(getKpi(), val);
        return val;
    }    
    
    /**
     * The text after the sign is looked up in the map first and parsed as a number only if absent;
     * any first character other than '+' negates. Example: "-1" with no map entry named "1" yields
     * -1.0.
     */
    public double getIndefinitionValue(Map<String,Double> kpiToValue) {
        String variable = getIndefinition();
        char pre = variable.charAt(0); //+ o -
        String var = variable.substring(1);
        Double v = kpiToValue.get(var);
        if (v==null) {
            try {
                v = Double.parseDouble(var);
            } catch (NumberFormatException e) {
                throw new RuntimeException("Se esperaba un numero",e);
            }
        }
        return pre=='+'?v:-v;
    }
    
    public double findNumCorrectionValue() {
        return findCorrectionValue(numSet);
    }
    
    public double findDenCorrectionValue() {
        return findCorrectionValue(denSet);
    }
    
    /**
     * Sums only numeric-literal terms and silently skips names. Example: {"+A","-3","+0.5"} gives
     * -2.5.
     */
    public double findCorrectionValue(Set<String> vars) {
        double val = 0;
        for (String variable: vars) {
            String var = variable.substring(1); //+ o -
            try {
                double number = Double.parseDouble(var);
                if (variable.charAt(0)=='+') {
                    val += number;
                } else {
                    val -= number;
                }
            } catch (NumberFormatException e) {
            }
        }
        return val;
    }
    
    
    /**
     * Same evaluation as calculate, but it returns {value, numerator, denominator} and stores the
     * value in the map even when it came from the indefinition term.
     */
    public double[] calculateAll(Map<String,Double> kpiToValue) {
        double num = calculateFormulaPart(getNumSet(), kpiToValue);
        double den = calculateFormulaPart(getDenSet(), kpiToValue);
        double val;
        if (den==0) {
            
            String variable = getIndefinition();
            char pre = variable.charAt(0); //+ o -
            String var = variable.substring(1);
            Double v = kpiToValue.get(var);
            if (v==null) {
                try {
                    v = Double.parseDouble(var);
                } catch (NumberFormatException e) {
                    throw new RuntimeException("Se esperaba un numero",e);
                }
            }
            val = pre=='+'?v:-v;
        } else {
            val = num/den;
        }
        kpiToValue.put(getKpi(), val);
        return new double[]{val,num,den};
    }
    
    /**
     * A map entry wins over a numeric parse of the same text, and a term that is neither throws.
     * An empty set sums to 0, so an empty denominator always routes to the indefinition term.
     */
    private double calculateFormulaPart(Set<String> variables, Map<String,Double> kpiToValue) {
        double val = 0;
        for (String variable: variables) {
            String var = variable.substring(1); //+ o -
            if (kpiToValue.get(var)!=null) {
                if (variable.charAt(0)=='+') {
                    val += kpiToValue.get(var);
                } else {
                    val -= kpiToValue.get(var);
                }
            } else {
                try {
                    double number = Double.parseDouble(var);
                    if (variable.charAt(0)=='+') {
                        val += number;
                    } else {
                        val -= number;
                    }
                } catch (NumberFormatException e) {
                    throw new RuntimeException("Se esperaba una variable o numero:" + var);
                }
            }
        }
        return val;
    }

    /**
     * Term sets are copied into new HashSets, so edits to the copy leave this equation unchanged.
     */
    public MetricSourceEquation duplicate() {
        MetricSourceEquation duplicate = new MetricSourceEquation();
        duplicate.kpi = this.kpi;
        duplicate.numSet = new HashSet<>(numSet);
        duplicate.denSet = new HashSet<>(denSet);
        duplicate.indefinition = indefinition;
        duplicate.basicKpi = basicKpi;
        duplicate.value = value;
        return duplicate;
    }
    
    /**
     * Prints "kpi = num / den | indefinition" as one line.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(kpi).append(" = ")
                .append(formatPart(numSet)).append(" / ")
                .append(formatPart(denSet)).append(" | ")
                .append(indefinition).append("\n");
        return sb.toString();
    }
}
