/*
 * Mutable settings for the multiple-cluster report. It holds a title, three subtitles, an area,
 * goal flags for Avail, AvailMecanica and Usage, and switches for including MTBF, MTTR, MTBS and
 * MTTS. The goal flags can be reached through their own accessors or by passing an IIndicator to
 * isGoalActive, getGoal or setGoal. These three methods differ in how they match an indicator and
 * in what they do with an unsupported one.
 */
package cl.cgs.kpicluster.uicore.auto.multiple;

import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.AvailMecanica;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.Usage;

/**
 * objeto que mantiene los titulos, metas e indicadores a desplegar en el reporte.
 */
public class KpiClusterReportMultipleInput {

    /**
     * Has no initial value, so getReportTitle returns null until it is set. The subtitles and area
     * start as empty strings.
     */
    private String reportTitle;
    private String subt1 = "";
    private String subt2 = "";
    private String subt3 = "";
    private String area = "";
    private boolean availGoal = false;
    private boolean availMecaGoal = false;
    private boolean runtimeGoal = false;
    /**
     * By default MTBF and MTTR are included, and MTBS and MTTS are not.
     */
    private boolean mtbf = true;
    private boolean mttr = true;
    private boolean mtbs = false;
    private boolean mtts = false;

    public KpiClusterReportMultipleInput() {
    }

    public boolean isAvailGoal() {
        return availGoal;
    }

    public void setAvailGoal(boolean availGoal) {
        this.availGoal = availGoal;
    }

    public boolean isAvailMecaGoal() {
        return availMecaGoal;
    }

    public void setAvailMecaGoal(boolean availMecaGoal) {
        this.availMecaGoal = availMecaGoal;
    }

    public boolean isRuntimeGoal() {
        return runtimeGoal;
    }

    public void setRuntimeGoal(boolean runtimeGoal) {
        this.runtimeGoal = runtimeGoal;
    }

    public boolean hasMTTS() {
        return mtts;
    }

    public boolean hasMTBS() {
        return mtbs;
    }

    public boolean hasMTTR() {
        return mttr;
    }

    public boolean hasMTBF() {
        return mtbf;
    }

    public void setMtbf(boolean mtbf) {
        this.mtbf = mtbf;
    }

    public void setMttr(boolean mttr) {
        this.mttr = mttr;
    }

    public void setMtbs(boolean mtbs) {
        this.mtbs = mtbs;
    }

    public void setMtts(boolean mtts) {
        this.mtts = mtts;
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    public String getSubt1() {
        return subt1;
    }

    public void setSubt1(String subt1) {
        this.subt1 = subt1;
    }

    public String getSubt2() {
        return subt2;
    }

    public void setSubt2(String subt2) {
        this.subt2 = subt2;
    }

    public String getSubt3() {
        return subt3;
    }

    public void setSubt3(String subt3) {
        this.subt3 = subt3;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Matches by class with instanceof, checking Avail first. Any other indicator returns false
     * rather than throwing.
     */
    public boolean isGoalActive(IIndicator kpi) {
        if (kpi instanceof Avail) {
            return this.availGoal;
        } else if (kpi instanceof AvailMecanica) {
            return this.availMecaGoal;
        } else if (kpi instanceof Usage) {
            return this.runtimeGoal;
        } else {
            return false;
        }
    }

    /**
     * Matches by equals against the singleton instances of Avail, AvailMecanica and Usage. Any
     * other indicator throws a RuntimeException that names it, so call isGoalActive when the
     * indicator may be unsupported.
     */
    public boolean getGoal(IIndicator kpi) {
        if (kpi.equals(Avail.getInstance())) {
            return this.availGoal;
        } else if (kpi.equals(AvailMecanica.getInstance())) {
            return this.availMecaGoal;
        } else if (kpi.equals(Usage.getInstance())) {
            return this.runtimeGoal;
        } else {
            throw new RuntimeException("kpi no soportado: " + kpi.getFullName());
        }
    }

    /**
     * Accepts the same three singletons as getGoal. An unsupported indicator throws before any
     * flag changes.
     */
    public void setGoal(IIndicator kpi, boolean selected) {
        if (kpi.equals(Avail.getInstance())) {
            this.availGoal = selected;
        } else if (kpi.equals(AvailMecanica.getInstance())) {
            this.availMecaGoal  = selected;
        } else if (kpi.equals(Usage.getInstance())) {
            this.runtimeGoal = selected;
        } else {
            throw new RuntimeException("kpi no soportado: " + kpi.getFullName());
        }
    }
}
