/*
 * Mutable settings bean for the single-cluster report. It holds goal flags for three KPIs, title,
 * subtitle and area texts, top-N counts, and on/off switches for mtbf, mttr, mtbs, mtts and two
 * Pareto options. Field initializers set the defaults, so a new instance is already a complete
 * configuration. getGoal and setGoal map a KPI to its goal flag by equality with the Avail,
 * AvailMecanica and Usage singletons.
 */
package cl.cgs.kpicluster.uicore.auto.single;

import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.AvailMecanica;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.Usage;

public class KpiClusterReportSingleInput {
    private boolean availGoal = false;
    private boolean availMecaGoal = false;
    private boolean runtimeGoal = false;
    
    /**
     * Text settings default to empty strings, not null.
     */
    private String reportTitle = "";
    private String subt1 = "";
    private String subt2 = "";
    private String subt3 = "";
    private String area = "";
    /**
     * Each top-N count defaults to 5; the setters enforce no range.
     */
    private int topnAvail = 5;
    private int topnMTBF = 5;
    private int topnMTTR = 5;
    private int topnJK = 5;
    
	private boolean mtbf = true;
	private boolean mttr = true;
	private boolean mtbs = false;
	private boolean mtts = false;
	private boolean hasParetoHoras = true;
	/**
	 * setHasParetoCantidad accepts null, but hasParetoCantidad unboxes this value, so it must be
	 * non-null when read.
	 */
	private Boolean hasParetoCantidad = false;
	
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
	public boolean hasParetoCantidad() {
		return hasParetoCantidad;
	}
	public boolean hasParetoHoras() {
		return hasParetoHoras;
	}
	public boolean hasMtbf() {
		return mtbf;
	}
	public boolean hasMttr() {
		return mttr;
	}
	public boolean hasMtbs() {
		return mtbs;
	}
	public boolean hasMtts() {
		return mtts;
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
	public void setHasParetoHoras(boolean hasParetoHoras) {
		this.hasParetoHoras = hasParetoHoras;
	}
	public void setHasParetoCantidad(Boolean hasParetoCantidad) {
		this.hasParetoCantidad = hasParetoCantidad;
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
	public int getTopnAvail() {
		return topnAvail;
	}
	public void setTopnAvail(int topnAvail) {
		this.topnAvail = topnAvail;
	}
	public int getTopnMTBF() {
		return topnMTBF;
	}
	public void setTopnMTBF(int topnMTBF) {
		this.topnMTBF = topnMTBF;
	}
	public int getTopnMTTR() {
		return topnMTTR;
	}
	public void setTopnMTTR(int topnMTTR) {
		this.topnMTTR = topnMTTR;
	}
	public int getTopnJK() {
		return topnJK;
	}
	public void setTopnJK(int topnJK) {
		this.topnJK = topnJK;
	}
	
	/**
	 * The KPI's equals is checked against Avail, AvailMecanica and Usage in that order; for
	 * example, passing Usage.getInstance() returns runtimeGoal.
	 */
	public boolean getGoal(IIndicator kpi) {
		if( kpi.equals(Avail.getInstance()) ) {
			return availGoal;
		}
		if( kpi.equals(AvailMecanica.getInstance()) ) {
			return availMecaGoal;
		}
		if( kpi.equals(Usage.getInstance()) ) {
			return runtimeGoal;
		}
		// Any other KPI throws, so callers may pass only the three supported KPIs.
		throw new RuntimeException("kpi no soportado: " + kpi.getFullName());
	}
	
	/**
	 * Uses the same KPI-to-flag mapping and the same exception for unsupported KPIs as getGoal.
	 */
	public void setGoal(IIndicator kpi, boolean selected) {
		if( kpi.equals(Avail.getInstance()) ) {
			availGoal = selected;
			return;
		}
		if( kpi.equals(AvailMecanica.getInstance()) ) {
			availMecaGoal = selected;
			return;
		}
		if( kpi.equals(Usage.getInstance()) ) {
			runtimeGoal = selected;
			return;
		}
		throw new RuntimeException("kpi no soportado: " + kpi.getFullName());
	}
	
}
