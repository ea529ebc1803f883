/*
 * Central registry of indicator index numbers, held as int constants on a single-constant enum.
 * getIndicator turns an index into an indicator object obtained from that class's getInstance.
 * getMtbIndicator and getMttIndicator pick a mean-time indicator from a MeanTimesCategory. The
 * FailureType overload of getIndicator builds a new TimeIndicator or CountIndicator. The static
 * helpers map a FailureType to its time or count index. getFieldsIndicators reads the constants
 * back by reflection into a name-to-index map, so the constant names and their @Deprecated marks
 * act as data.
 */
package cl.cgs.rmes.historicCore.indicator.manager;

import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.AvailFisica;
import cl.cgs.rmes.historicCore.indicator.AvailMecanica;
import cl.cgs.rmes.historicCore.indicator.CoeficienteDeMarcha;
import cl.cgs.rmes.historicCore.indicator.CpCount;
import cl.cgs.rmes.historicCore.indicator.CpTime;
import cl.cgs.rmes.historicCore.indicator.DacCount;
import cl.cgs.rmes.historicCore.indicator.DacTime;
import cl.cgs.rmes.historicCore.indicator.DceCount;
import cl.cgs.rmes.historicCore.indicator.DceTime;
import cl.cgs.rmes.historicCore.indicator.DdlCount;
import cl.cgs.rmes.historicCore.indicator.DdlTime;
import cl.cgs.rmes.historicCore.indicator.DoCount;
import cl.cgs.rmes.historicCore.indicator.DoTime;
import cl.cgs.rmes.historicCore.indicator.DonpCount;
import cl.cgs.rmes.historicCore.indicator.DonpTime;
import cl.cgs.rmes.historicCore.indicator.EffectiveUsage;
import cl.cgs.rmes.historicCore.indicator.FactorDeUtilizacion;
import cl.cgs.rmes.historicCore.indicator.Fpn;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.McCount;
import cl.cgs.rmes.historicCore.indicator.McTime;
import cl.cgs.rmes.historicCore.indicator.McaCount;
import cl.cgs.rmes.historicCore.indicator.McaTime;
import cl.cgs.rmes.historicCore.indicator.McctrlCount;
import cl.cgs.rmes.historicCore.indicator.McctrlTime;
import cl.cgs.rmes.historicCore.indicator.MceCount;
import cl.cgs.rmes.historicCore.indicator.MceTime;
import cl.cgs.rmes.historicCore.indicator.MchCount;
import cl.cgs.rmes.historicCore.indicator.MchTime;
import cl.cgs.rmes.historicCore.indicator.MciCount;
import cl.cgs.rmes.historicCore.indicator.MciTime;
import cl.cgs.rmes.historicCore.indicator.MclCount;
import cl.cgs.rmes.historicCore.indicator.MclTime;
import cl.cgs.rmes.historicCore.indicator.McmCount;
import cl.cgs.rmes.historicCore.indicator.McmTime;
import cl.cgs.rmes.historicCore.indicator.McrCount;
import cl.cgs.rmes.historicCore.indicator.McrTime;
import cl.cgs.rmes.historicCore.indicator.McvCount;
import cl.cgs.rmes.historicCore.indicator.McvTime;
import cl.cgs.rmes.historicCore.indicator.MgpCount;
import cl.cgs.rmes.historicCore.indicator.MgpTime;
import cl.cgs.rmes.historicCore.indicator.MiCount;
import cl.cgs.rmes.historicCore.indicator.MiTime;
import cl.cgs.rmes.historicCore.indicator.MoCount;
import cl.cgs.rmes.historicCore.indicator.MoTime;
import cl.cgs.rmes.historicCore.indicator.MpCount;
import cl.cgs.rmes.historicCore.indicator.MpTime;
import cl.cgs.rmes.historicCore.indicator.MpcCount;
import cl.cgs.rmes.historicCore.indicator.MpcTime;
import cl.cgs.rmes.historicCore.indicator.Mtba;
import cl.cgs.rmes.historicCore.indicator.Mtbf;
import cl.cgs.rmes.historicCore.indicator.MtbfNominal;
import cl.cgs.rmes.historicCore.indicator.Mtbi;
import cl.cgs.rmes.historicCore.indicator.Mtbm;
import cl.cgs.rmes.historicCore.indicator.Mtboa;
import cl.cgs.rmes.historicCore.indicator.Mtbos;
import cl.cgs.rmes.historicCore.indicator.Mtbow;
import cl.cgs.rmes.historicCore.indicator.Mtbs;
import cl.cgs.rmes.historicCore.indicator.MtbsNominal;
import cl.cgs.rmes.historicCore.indicator.Mtbw;
import cl.cgs.rmes.historicCore.indicator.Mtta;
import cl.cgs.rmes.historicCore.indicator.Mtti;
import cl.cgs.rmes.historicCore.indicator.Mttm;
import cl.cgs.rmes.historicCore.indicator.Mttoa;
import cl.cgs.rmes.historicCore.indicator.Mttos;
import cl.cgs.rmes.historicCore.indicator.Mttow;
import cl.cgs.rmes.historicCore.indicator.Mttr;
import cl.cgs.rmes.historicCore.indicator.Mtts;
import cl.cgs.rmes.historicCore.indicator.Mttw;
import cl.cgs.rmes.historicCore.indicator.Oee;
import cl.cgs.rmes.historicCore.indicator.Performance;
import cl.cgs.rmes.historicCore.indicator.TiempoDisponible;
import cl.cgs.rmes.historicCore.indicator.TiempoDisponibleFisico;
import cl.cgs.rmes.historicCore.indicator.TiempoOperativo;
import cl.cgs.rmes.historicCore.indicator.TiempoPPR;
import cl.cgs.rmes.historicCore.indicator.TiempoPosible;
import cl.cgs.rmes.historicCore.indicator.TiempoUtilizado;
import cl.cgs.rmes.historicCore.indicator.Usage;
import cl.cgs.rmes.historicCore.indicator.UsageTime;
import cl.cgs.rmes.historicCore.indicator.UtilizacionOperativa;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Declared as an enum so instance is the only object of this type; the indexes themselves are
 * static and need no instance, but instance is still handed to Field.getInt in
 * getFieldsIndicators.
 */
public enum IndicatorsManager 
{
	instance;

	/**
	 * Every index used as a case label in getIndicator must be distinct, because duplicate
	 * constant case labels do not compile; gaps are allowed, for example no constant holds 29.
	 */
	public static final int AVAIL = 0;
	@Deprecated
	public static final int AVAIL_NOMINAL = 1;
	public static final int DCE_COUNT = 2;
	public static final int DCE_TIME = 3;
	public static final int DDL_COUNT = 4;
	public static final int DDL_TIME = 5;
	public static final int DO_COUNT = 6;
	public static final int DO_TIME = 7;
	public static final int DONP_COUNT = 8;
	public static final int DONP_TIME = 9;
	public static final int EFFUSAGE = 10;
	@Deprecated
	public static final int EFFUSAGE_NOMINAL = 11;
	public static final int COEFICIENTE_DE_MARCHA = 12;
	public static final int MC_COUNT = 13;
	public static final int MC_TIME = 14;
	public static final int MCE_COUNT = 15;
	public static final int MCE_TIME = 16;
	public static final int MCI_COUNT = 17;
	public static final int MCI_TIME = 18;
	public static final int MCM_COUNT = 19;
	public static final int MCM_TIME = 20;
	public static final int MP_COUNT = 21;
	public static final int MP_TIME = 22;
	public static final int MTBF = 23;
	public static final int MTBF_NOMINAL = 24;
	@Deprecated
	public static final int MTBME = 25;
	@Deprecated
	public static final int MTBOE = 26;
	public static final int MTBS = 27;
	public static final int MTBS_NOMINAL = 28;
	/**
	 * The numbering jumps from MTBS_NOMINAL (28) to 30 here, so 29 is not a valid index and
	 * getIndicator(29) returns null.
	 */
	public static final int MTTI = 30;
	public static final int MTTR = 31;
	public static final int USAGE = 32;
	public static final int USAGE_NOMINAL = 33;
	public static final int MCCTRL_COUNT = 34;
	public static final int MCCTRL_TIME = 35;
	public static final int MCL_COUNT = 36;
	public static final int MCL_TIME = 37;
	public static final int MCH_COUNT = 38;
	public static final int MCH_TIME = 39;
	public static final int MCV_COUNT = 40;
	public static final int MCV_TIME = 41;
	public static final int MCR_COUNT = 42;
	public static final int MCR_TIME = 43;
	public static final int MCRF_COUNT = 44;
	public static final int MCRF_TIME = 45;
	public static final int MCG_COUNT = 46;
	public static final int MCG_TIME = 47;
	/**
	 * For this pair and the MPO and SBY pairs the time index comes before the count index, unlike
	 * most pairs, so a count index cannot be derived from a time index by adding or subtracting
	 * one.
	 */
	public static final int PPP_TIME = 48;
	public static final int PPP_COUNT = 49;
	public static final int MPO_TIME = 50;
	public static final int MPO_COUNT = 51;
	public static final int PPR_TIME = 52;
	public static final int PPR_COUNT = 53;
	public static final int USAGE_TIME = 54;
	@Deprecated
	public static final int NIC = 55;
	/**
	 * Kept under this exact spelling beside COEFICIENTE_DE_MARCHA (12); only 12 has a case in
	 * getIndicator, and this deprecated 56 is also left out of getFieldsIndicators.
	 */
	@Deprecated
	public static final int COEFIENTE_DE_MARCHA = 56;
	public static final int CP_TIME = 57;
	public static final int CP_COUNT = 58;
	public static final int PERFORMANCE_KPI = 59;
	public static final int AVAIL_MECANICA = 60;
	public static final int MTTOW= 61;
	public static final int MTBOW= 62;
	public static final int MTBOA= 63;
	public static final int MTTOA= 64;
	public static final int MTBOS= 65;
	public static final int MTTOS= 66;
	public static final int MTBM= 67;
	public static final int MTTM= 68;
	public static final int MTBI= 69;
	public static final int MTBA= 70;
	public static final int MTTA= 71;
	public static final int MTBW= 72;
	public static final int MTTW= 73;
	public static final int MTTS= 74;
	public static final int AVAIL_FISICA = 75;
	public static final int UTILIZACION_OPERATIVA = 76;
	public static final int FACTOR_UTILIZACION = 77;
	public static final int MI_COUNT = 78;
	public static final int MI_TIME = 79;
	public static final int MPC_COUNT = 80;
	public static final int MPC_TIME = 81;
	public static final int MO_COUNT = 82;
	public static final int MO_TIME = 83;
	public static final int MGP_COUNT = 84;
	public static final int MGP_TIME = 85;
	public static final int MCA_COUNT = 86;
	public static final int MCA_TIME = 87;
	public static final int TIEMPO_POSIBLE = 88;
	public static final int TIEMPO_DISPONIBLE = 89;
	public static final int TIEMPO_OPERATIVO = 90;
	public static final int TIEMPO_UTILIZADO = 91;
	public static final int TIEMPO_PPR = 92;
	public static final int OEE = 93;
	public static final int FPN = 94;
	public static final int JACKKNIFE = 95;
	public static final int MIX_MAINT_HOURS = 96;
	public static final int CRITICAL = 97;
	public static final int FAULT_COST = 98;
	public static final int PARETO = 99;
	public static final int FAILURE_MODE = 100;
	public static final int RELIABILITY = 101;
	public static final int DISTRIBUTION = 102;
	public static final int PRODUCTION = 103;
	public static final int JACKKNIFE_FAILUREMODE = 104;
	public static final int CKPI = 105;
	public static final int EFFECTIVE_RUNTIME = 106;
	public static final int AVAIL_GOALS = 107;
	public static final int USAGE_GOALS = 108;
	public static final int EFFECTIVE_USAGE_GOALS = 109;
	public static final int RCA = 110;

	public static final int RENDIMIENTO_CM = 111;
	public static final int TIEMPO_EQUIVALENTE_PRODUCCION = 112;
	public static final int MIX_MAINT_AMOUNT = 113;

	public static final int EFFECTIVE_USAGE_MINE = 114;
	public static final int TIEMPO_CALENDARIO = 115;
	public static final int TIEMPO_DISPONIBLE_MECANICO = 116;
	public static final int TIEMPO_CALENDARIO_EFECTIVO = 117;

	public static final int CANTIDAD_DETENCIONES_OPERACIONALES = 118;
	public static final int TIEMPO_DETENCIONES_OPERACIONALES = 119;

	public static final int CANTIDAD_INTERVENCIONES = 120;
	public static final int TIEMPO_INTERVENCIONES = 121;

	public static final int CANTIDAD_IMPREVISTOS = 122;
	public static final int TIEMPO_IMPREVISTOS = 123;

	public static final int CANTIDAD_TRABAJOS = 124;
	public static final int TIEMPO_TRABAJOS = 125;


	public static final int CANTIDAD_DETENCIONES = 126;
	public static final int TIEMPO_DETENCIONES = 127;
	public static final int DAAB_TIME = 128;
	public static final int DAAR_TIME = 129;
	public static final int ODNP_TIME = 130;
	public static final int OD_TIME = 131;
	public static final int DNC_TIME = 132;
	public static final int EFF_TIME = 133;
	public static final int ONP_TIME = 134;
	public static final int DAAB_COUNT = 135;
	public static final int DAAR_COUNT = 136;
	public static final int ODNP_COUNT = 137;
	public static final int OD_COUNT = 138;
	public static final int DNC_COUNT = 139;
	public static final int EFF_COUNT = 140;
	public static final int ONP_COUNT = 141;
	public static final int DM_COUNT = 142;
	public static final int DM_TIME = 143;
	public static final int MCO_COUNT = 144;
	public static final int MCO_TIME = 145;
	public static final int RES_COUNT = 146;
	public static final int RES_TIME = 147;
	public static final int SBY_TIME = 148;
	public static final int SBY_COUNT = 149;
	/**
	 * TIEMPO_DISPONIBLE_FISICO and the DAC time and count indexes that follow are the only indexes
	 * above 94 that getIndicator resolves to an object.
	 */
	public static final int TIEMPO_DISPONIBLE_FISICO = 150;
	public static final int DAC_TIME = 151;
	public static final int DAC_COUNT = 152;
	/**
	 * OEE_PARETO through MAKEUP_AVAIL_FISICA have no case in getIndicator; 158 is the value
	 * MakeUpAvailFisica.getIndex returns.
	 */
	public static final int OEE_PARETO = 153;
	public static final int MTBF_M = 154;
	public static final int MTBF_E = 155;
	public static final int MTBF_I = 156;
	public static final int MTBF_CTRL = 157;
	public static final int MAKEUP_AVAIL_FISICA = 158;

	/**
	 * Maps a FailureType to the index of its time indicator through a plain switch. For example
	 * MCM gives MCM_TIME (20) and DDL gives DDL_TIME (5). Each case returns directly, so no
	 * fall-through can occur.
	 */
	static int getTimeIndex(FailureType f){
		switch (f) {
		case MCM: {
			return IndicatorsManager.MCM_TIME;
		}
		case MCE: {
			return IndicatorsManager.MCE_TIME;
		}
		case MCI: {
			return IndicatorsManager.MCI_TIME;
		}
		case MCCTRL: {
			return IndicatorsManager.MCCTRL_TIME;
		}
		case MCL: {
			return IndicatorsManager.MCL_TIME;
		}
		case MCH: {
			return IndicatorsManager.MCH_TIME;
		}
		case MCV: {
			return IndicatorsManager.MCV_TIME;
		}
		case MCR: {
			return IndicatorsManager.MCR_TIME;
		}
		case MCRF: {
			return IndicatorsManager.MCRF_TIME;
		}
		case MCG: {
			return IndicatorsManager.MCG_TIME;
		}
		case MP: {
			return IndicatorsManager.MP_TIME;
		}
		case MCA: {
			return IndicatorsManager.MCA_TIME;
		}
		case DONP: {
			return IndicatorsManager.DONP_TIME;
		}
		case DO: {
			return IndicatorsManager.DO_TIME;
		}
		case CP: {
			return IndicatorsManager.CP_TIME;
		}
		case MPO: {
			return IndicatorsManager.MPO_TIME;
		}
		case MI: {
			return IndicatorsManager.MI_TIME;
		}
		case DAAB: {
			return IndicatorsManager.DAAB_TIME;
		}
		case DAAR: {
			return IndicatorsManager.DAAR_TIME;
		}
		case DDL: {
			return IndicatorsManager.DDL_TIME;
		}
		case ODNP: {
			return IndicatorsManager.ODNP_TIME;
		}
		case OD: {
			return IndicatorsManager.OD_TIME;
		}
		case DCE: {
			return IndicatorsManager.DCE_TIME;
		}
		case PPP: {
			return IndicatorsManager.PPP_TIME;
		}
		case PPR: {
			return IndicatorsManager.PPR_TIME;
		}
		case DNC: {
			return IndicatorsManager.DNC_TIME;
		}
		case MO: {
			return IndicatorsManager.MO_TIME;
		}
		case MPC: {
			return IndicatorsManager.MPC_TIME;
		}
		case MGP: {
			return IndicatorsManager.MGP_TIME;
		}
		case EFF: {
			return IndicatorsManager.EFF_TIME;
		}
		case ONP: {
			return IndicatorsManager.ONP_TIME;
		}
		case DM: {
			return IndicatorsManager.DM_TIME;
		}
		case MCO: {
			return IndicatorsManager.MCO_TIME;
		}
		case RES: {
			return IndicatorsManager.RES_TIME;
		}
		case SBY: {
			return IndicatorsManager.SBY_TIME;
		}
		case DAC: {
			return IndicatorsManager.DAC_TIME;
		}
		}
		// Reached for any FailureType without a case above; callers get -1, which no index
		// constant uses. A null argument never gets here, because switching on a null enum throws
		// NullPointerException.
		return -1;
	}


	/**
	 * Mirrors getTimeIndex case for case but returns count indexes. For example MCM gives
	 * MCM_COUNT (19) and DDL gives DDL_COUNT (4). A new FailureType needs a case in both methods,
	 * or this one returns -1 while the other still resolves.
	 */
	static int getCountIndex(FailureType f)
	{
		switch (f) {
		case MCM: {
			return IndicatorsManager.MCM_COUNT;
		}
		case MCE: {
			return IndicatorsManager.MCE_COUNT;
		}
		case MCI: {
			return IndicatorsManager.MCI_COUNT;
		}
		case MCCTRL: {
			return IndicatorsManager.MCCTRL_COUNT;
		}
		case MCL: {
			return IndicatorsManager.MCL_COUNT;
		}
		case MCH: {
			return IndicatorsManager.MCH_COUNT;
		}
		case MCV: {
			return IndicatorsManager.MCV_COUNT;
		}
		case MCR: {
			return IndicatorsManager.MCR_COUNT;
		}
		case MCRF: {
			return IndicatorsManager.MCRF_COUNT;
		}
		case MCG: {
			return IndicatorsManager.MCG_COUNT;
		}
		case MP: {
			return IndicatorsManager.MP_COUNT;
		}
		case MCA: {
			return IndicatorsManager.MCA_COUNT;
		}
		case DONP: {
			return IndicatorsManager.DONP_COUNT;
		}
		case DO: {
			return IndicatorsManager.DO_COUNT;
		}
		case CP: {
			return IndicatorsManager.CP_COUNT;
		}
		case MPO: {
			return IndicatorsManager.MPO_COUNT;
		}
		case MI: {
			return IndicatorsManager.MI_COUNT;
		}
		case DAAB: {
			return IndicatorsManager.DAAB_COUNT;
		}
		case DAAR: {
			return IndicatorsManager.DAAR_COUNT;
		}
		case DDL: {
			return IndicatorsManager.DDL_COUNT;
		}
		case ODNP: {
			return IndicatorsManager.ODNP_COUNT;
		}
		case OD: {
			return IndicatorsManager.OD_COUNT;
		}
		case DCE: {
			return IndicatorsManager.DCE_COUNT;
		}
		case PPP: {
			return IndicatorsManager.PPP_COUNT;
		}
		case PPR: {
			return IndicatorsManager.PPR_COUNT;
		}
		case DNC: {
			return IndicatorsManager.DNC_COUNT;
		}
		case MO: {
			return IndicatorsManager.MO_COUNT;
		}
		case MPC: {
			return IndicatorsManager.MPC_COUNT;
		}
		case MGP: {
			return IndicatorsManager.MGP_COUNT;
		}
		case EFF: {
			return IndicatorsManager.EFF_COUNT;
		}
		case ONP: {
			return IndicatorsManager.ONP_COUNT;
		}
		case DM: {
			return IndicatorsManager.DM_COUNT;
		}
		case MCO: {
			return IndicatorsManager.MCO_COUNT;
		}
		case RES: {
			return IndicatorsManager.RES_COUNT;
		}
		case SBY: {
			return IndicatorsManager.SBY_COUNT;
		}
		case DAC: {
			return IndicatorsManager.DAC_COUNT;
		}
		}
		return -1;
	}

	/**
	 * Resolves a numeric index to its indicator by calling that class's getInstance. Each index
	 * needs its own case here; adding a constant above does not make it resolvable. For example
	 * getIndicator(23) returns Mtbf.getInstance() and getIndicator(0) returns Avail.getInstance().
	 */
	public IIndicator getIndicator(int index) {
		switch (index) {
		case AVAIL:
			return Avail.getInstance();
		case DCE_COUNT:
			return DceCount.getInstance();
		case DCE_TIME:
			return DceTime.getInstance();
		case DDL_COUNT:
			return DdlCount.getInstance();
		case DDL_TIME:
			return DdlTime.getInstance();
		case DO_COUNT:
			return DoCount.getInstance();
		case DO_TIME:
			return DoTime.getInstance();
		case DONP_COUNT:
			return DonpCount.getInstance();
		case DONP_TIME:
			return DonpTime.getInstance();
		case EFFUSAGE:
			return EffectiveUsage.getInstance();
		case COEFICIENTE_DE_MARCHA:
			return CoeficienteDeMarcha.getInstance();
		case MC_COUNT:
			return McCount.getInstance();
		case MC_TIME:
			return McTime.getInstance();
		case MCE_COUNT:
			return MceCount.getInstance();
		case MCE_TIME:
			return MceTime.getInstance();
		case MCI_COUNT:
			return MciCount.getInstance();
		case MCI_TIME:
			return MciTime.getInstance();
		case MCM_COUNT:
			return McmCount.getInstance();
		case MCM_TIME:
			return McmTime.getInstance();
		case MP_COUNT:
			return MpCount.getInstance();
		case MP_TIME:
			return MpTime.getInstance();
		case MTBF:
			return Mtbf.getInstance();
		case MTBF_NOMINAL:
			return MtbfNominal.getInstance();
		case MTBS:
			return Mtbs.getInstance();
		case MTBS_NOMINAL:
			return MtbsNominal.getInstance();
		case MTTI:
			return Mtti.getInstance();
		case MTTR:
			return Mttr.getInstance();
		case USAGE:
			return Usage.getInstance();
		case MCCTRL_COUNT:
			return McctrlCount.getInstance();
		case MCCTRL_TIME:
			return McctrlTime.getInstance();
		case MCL_COUNT:
			return MclCount.getInstance();
		case MCL_TIME:
			return MclTime.getInstance();
		case MCH_COUNT:
			return MchCount.getInstance();
		case MCH_TIME:
			return MchTime.getInstance();
		case MCV_COUNT:
			return McvCount.getInstance();
		case MCV_TIME:
			return McvTime.getInstance();
		case MCR_COUNT:
			return McrCount.getInstance();
		case MCR_TIME:
			return McrTime.getInstance();
		case USAGE_TIME:
			return UsageTime.getInstance();
		case CP_TIME:
			return CpTime.getInstance();
		case CP_COUNT:
			return CpCount.getInstance();
		case PERFORMANCE_KPI:
			return Performance.getInstance();
		case AVAIL_MECANICA:
			return AvailMecanica.getInstance();
		case MTTOW:
			return Mttow.getInstance();
		case MTBOW:
			return Mtbow.getInstance();
		case MTBOA:
			return Mtboa.getInstance();
		case MTTOA:
			return Mttoa.getInstance();
		case MTBOS:
			return Mtbos.getInstance();
		case MTTOS:
			return Mttos.getInstance();
		case MTBM:
			return Mtbm.getInstance();
		case MTTM:
			return Mttm.getInstance();
		case MTBI:
			return Mtbi.getInstance();
		case MTBA:
			return Mtba.getInstance();
		case MTTA:
			return Mtta.getInstance();
		case MTBW:
			return Mtbw.getInstance();
		case MTTW:
			return Mttw.getInstance();
		case MTTS:
			return Mtts.getInstance();
		case AVAIL_FISICA:
			return AvailFisica.getInstance();
		case UTILIZACION_OPERATIVA:
			return UtilizacionOperativa.getInstance();
		case FACTOR_UTILIZACION:
			return FactorDeUtilizacion.getInstance();
		case MI_COUNT:
			return MiCount.getInstance();
		case MI_TIME:
			return MiTime.getInstance();
		case MPC_COUNT:
			return MpcCount.getInstance();
		case MPC_TIME:
			return MpcTime.getInstance();
		case MO_COUNT:
			return MoCount.getInstance();
		case MO_TIME:
			return MoTime.getInstance();
		case MGP_COUNT:
			return MgpCount.getInstance();
		case MGP_TIME:
			return MgpTime.getInstance();
		case MCA_COUNT:
			return McaCount.getInstance();
		case MCA_TIME:
			return McaTime.getInstance();
		case TIEMPO_POSIBLE:
			return TiempoPosible.getInstance();
		case TIEMPO_DISPONIBLE:
			return TiempoDisponible.getInstance();
		case TIEMPO_OPERATIVO:
			return TiempoOperativo.getInstance();
		case TIEMPO_UTILIZADO:
			return TiempoUtilizado.getInstance();
		case TIEMPO_PPR:
			return TiempoPPR.getInstance();
		case OEE:
			return Oee.getInstance();
		case FPN:
			return Fpn.getInstance();
		case DAC_COUNT:
			return DacCount.getInstance();
		case DAC_TIME:
			return DacTime.getInstance();
		case TIEMPO_DISPONIBLE_FISICO:
			return TiempoDisponibleFisico.getInstance();
		// Any index without a case lands here, including the deprecated ones, unused numbers such
		// as 29, negative values such as the -1 from getTimeIndex, and indexes such as
		// MAKEUP_AVAIL_FISICA. Callers must handle null.
		default:
			return null;
		}
	}

	public static Map<String, Integer> getFieldsIndicators() {
		Map<String, Integer> hashMap = new HashMap<>(); 
		// getDeclaredFields also returns the enum constant and the enum's synthetic values array,
		// which the checks below filter out; the order of the returned fields is not specified,
		// and the map's order does not depend on it anyway.
		Field[] declaredFields = IndicatorsManager.class.getDeclaredFields();
		IndicatorsManager im = IndicatorsManager.instance;
		for (Field field : declaredFields) {
			// Fields are excluded here by exact name, so a constant actually called TOTAL_KPIS
			// would never reach the map.
			if (!field.getName().equals("$VALUES") && !field.getName().equals("TOTAL_KPIS")) {
				
				// The instance constant is itself a declared field, but it holds the enum object
				// rather than an int, so reading it with getInt would fail.
				if (field.isEnumConstant()) {
					// the enum instance itself is not an indicator index
				} else if (field.isAnnotationPresent(Deprecated.class)){
					// deprecated indexes are left out
				} else {
					try {
						// For a static field the object argument of getInt is ignored, so this
						// reads the constant's value, for example 0 for AVAIL or 23 for MTBF.
						int value = field.getInt(im);
						hashMap.put(field.getName(), value);
					} catch (SecurityException | IllegalArgumentException
							| IllegalAccessException e) {
						// A field that cannot be read is reported to standard error and skipped;
						// the loop continues and the map is still returned without that name.
						e.printStackTrace();
					}
				}				
			}
			
		}
		
		
		// For example the result holds "AVAIL" mapped to 0 and "MTBF" mapped to 23, but no
		// "AVAIL_NOMINAL" or "instance" key.
		return hashMap;
	}

	/**
	 * Unlike the int overload, this builds a new TimeIndicator or CountIndicator on every call.
	 * The time flag alone decides which one, and the FailureType is passed straight to its
	 * constructor.
	 */
	public IIndicator getIndicator(FailureType type, boolean time){
		if (time) {
			return new TimeIndicator(type);
		}
		return new CountIndicator(type);
	}

	/**
	 * Picks the mean-time-between indicator for a category. For example FAILURES gives Mtbf and
	 * DETENTIONS gives Mtbs. The same categories map to the mean-time-to indicators in
	 * getMttIndicator.
	 */
	public IIndicator getMtbIndicator(MeanTimesCategory category) {
		switch (category) {
		case OPERATIONAL_ACCIDENTS:
			return Mtboa.getInstance();
		case OPERATIONAL_WORKS:
			return Mtbow.getInstance();
		case OPERATIONAL_STOPS:
			return Mtbos.getInstance();
		case FAILURES:
			return Mtbf.getInstance();
		case PLANIFICATIONS:
			return Mtbm.getInstance();
		case INTERVENTIONS:
			return Mtbi.getInstance();
		case ACCIDENTS:
			return Mtba.getInstance();
		case WORKS:
			return Mtbw.getInstance();
		case DETENTIONS:
			return Mtbs.getInstance();
		}
		// The switch has no default, so a category without a case reaches this point and gets
		// null; a null category instead throws NullPointerException at the switch.
		return null;
	}

	/**
	 * Parallel to getMtbIndicator, with the same categories in the same order. FAILURES maps to
	 * Mttr rather than a name built on the Mtb pattern, and INTERVENTIONS maps to Mtti. A new
	 * category needs a case in both methods to avoid a null from one of them.
	 */
	public IIndicator getMttIndicator(MeanTimesCategory category) {
		switch (category) {
		case OPERATIONAL_ACCIDENTS:
			return Mttoa.getInstance();
		case OPERATIONAL_WORKS:
			return Mttow.getInstance();
		case OPERATIONAL_STOPS:
			return Mttos.getInstance();
		case FAILURES:
			return Mttr.getInstance();
		case PLANIFICATIONS:
			return Mttm.getInstance();
		case INTERVENTIONS:
			return Mtti.getInstance();
		case ACCIDENTS:
			return Mtta.getInstance();
		case WORKS:
			return Mttw.getInstance();
		case DETENTIONS:
			return Mtts.getInstance();
		}
		// Reached only by a category with no case above; callers get null, just as from
		// getMtbIndicator.
		return null;
	}
}
