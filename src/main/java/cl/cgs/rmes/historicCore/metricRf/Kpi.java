/*
 * Lists the KPI keys, each tagged with the KpiType group that getType returns. BASIC holds time
 * bases such as TCAL and TDISP. PRODUCTION holds ratios built from them. OPERATION holds the MTB
 * and MTT prefixed keys.
 */
package cl.cgs.rmes.historicCore.metricRf;

public enum Kpi {
	TCAL(KpiType.BASIC),
	TCALEF(KpiType.BASIC),
	TPOS(KpiType.BASIC),
	TDISPM(KpiType.BASIC),
	TDISPF(KpiType.BASIC),
	TDISP(KpiType.BASIC),
	TOPE(KpiType.BASIC),
	TUSO(KpiType.BASIC),
	TR(KpiType.BASIC),
	
	A(KpiType.PRODUCTION),
	U(KpiType.PRODUCTION),
	UE(KpiType.PRODUCTION),
	CM(KpiType.PRODUCTION),
	R(KpiType.PRODUCTION),
	AM(KpiType.PRODUCTION),
	AF(KpiType.PRODUCTION),
	FU(KpiType.PRODUCTION),
	UO(KpiType.PRODUCTION),
	
	/**
	 * The MTB keys and the MTT keys below mostly pair by suffix, for example MTBM with MTTM.
	 */
	MTBOA(KpiType.OPERATION),
	MTBOW(KpiType.OPERATION),
	MTBOS(KpiType.OPERATION),
	MTBF(KpiType.OPERATION),
	MTBM(KpiType.OPERATION),
	MTBI(KpiType.OPERATION),
	MTBA(KpiType.OPERATION),
	MTBW(KpiType.OPERATION),
	MTBS(KpiType.OPERATION),
	
	MTTOA(KpiType.OPERATION),
	MTTOW(KpiType.OPERATION),
	MTTOS(KpiType.OPERATION),
	MTTR(KpiType.OPERATION),
	MTTM(KpiType.OPERATION),
	MTTI(KpiType.OPERATION),
	MTTA(KpiType.OPERATION),
	MTTW(KpiType.OPERATION),
	MTTS(KpiType.OPERATION);
	
	private KpiType type;

	private Kpi(KpiType type) {
		this.type = type;
	}

	public KpiType getType() {
		return type;
	}

}
