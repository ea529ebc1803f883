/*
 * Common contract for report elements; the calculator branches on getType's KPI, TYPE or VAR to
 * decide which dataset points to emit.
 */
package cl.cgs.rmes.calculators.oee.refactor;

public interface EffectivenessElement extends EffectivenessPersistent {

    public final static int KPI = 0;
    public final static int TYPE = 1;
    public final static int VAR = 2;

    public String getCode();
    public String getName();
    public int getType();

    public EffectivenessElement duplicate();
}
