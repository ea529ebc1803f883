package cl.cgs.rmes.properties;

import cl.cgs.rmes.properties.commons.RmesBooleanProperty;
import cl.cgs.rmes.properties.commons.RmesStringProperty;

import org.json.JSONObject;

/** 
 * Preferencias generales de usuario
 */
public class ConfigurationPreferences extends ConfigurationAbstract implements ConfigurationConstants {
	
	/**
	 * Constructor por defecto	
	 */
	public ConfigurationPreferences() {
		
		// Pref Datagrid
		put(new RmesStringProperty(PREF_DATAGRID_TIPOSOCULTOS, "MC")); 
		
		// Pref Cluster
		put(new RmesStringProperty(PREF_CLUSTER_KPISDEFAULTS, "TC;TCE;TP;TAM;TAF;TA;TOPE;TU;TPPR;TMNP;TMNPM;TMNPE;TMNPI;TMNPCTRL;TMNPL;TMNPH;TMNPV;TMNPR;TMNPRF;TMNPG;TMP;TMCA;TDONP;TDO;TCP;TMPO;TMI;TDAAB;TDAAR;TSBY;TDNO;TOD;TFER;TPPP;TPPR;TDDL;TDNC;TDAC;TMO;TMPC;TMGP;TEFF;TONP;TFEND;TMNPO;TRES;# MNP;#MNPM;#MNPE;#MNPI;#MNPCTRL;#MNPL;#MNPH;#MNPV;#MNPR;#MNPRF;#MNPG;#MP;#MCA;#DONP;#DO;#CP;#MPO;#MI;#DAAB;#DAAR;#SBY;#DNO;#OD;#FER;#PPP;#PPR;#DDL;#DNC;#DAC;#MO;#MPC;#MGP;#EFF;#ONP;#FEND;#MNPO;#RES;A;AM;AF;U;UE;CM;UO;FU;MTBOA;MTBOW;MTBOS;MTBF;MTBM;MTBI;MTBA;MTBW;MTBS;MTTOA;MTTOW;MTTOS;MTTR;MTTM;MTTI;MTTA;MTTW;MTTS;TOI;TOW;TOS;TMC;TMP;TM;TA;TW;TS;#OI;#OW;#OS;#MC;#MP;#M;#A;#W;#S"));
		
		// Muestra o no el charset al importar datos de Historic
		put(new RmesBooleanProperty(PREF_REPOSITORY_SHOWCHARSETONIMPORT, PREF_REPOSITORY_SHOWCHARSETONIMPORT_VAL.booleanValue()));
		
		// FiscalYear para el asset.
		put(new RmesStringProperty(PREF_FY_METRIC_COUNTER, ""));
					
		// Applies the defaults once every property has been put.
		reloadDefaults();
	}
		
	/**
	 * Retorna la cadena con los Tipos ocultos en Datagrid
	 * @return Cadena 
	 */
	public String getDatagridTiposOcultos() {
		// Holds a ';'-separated list of types; the constructor default is "MC".
		return get(PREF_DATAGRID_TIPOSOCULTOS).getValue(String.class);
	}
	
	/**
	 * Establece la cadena con los Tipos ocultos en Datagrid
	 * @param datagridTiposOcultos Cadena 
	 */
	public void setDatagridTiposOcultos(String datagridTiposOcultos) {
		get(PREF_DATAGRID_TIPOSOCULTOS).setValue(datagridTiposOcultos);
	}
			
	/**
	 * Retorna la cadena con los KPIs predeterminados en el agrupamiento de Clusters
	 * @return Cadena 
	 */
	public String getClusterKpisDefault() {
		// Holds a ';'-separated list of KPI codes.
		return get(PREF_CLUSTER_KPISDEFAULTS).getValue(String.class);
	}
	
	/**
	 * Establece la cadena con los KPIs predeterminados en el agrupamiento de Clusters
	 * @param clusterKpiDefaults Cadena 
	 */
	public void setClusterKpisDefault(String clusterKpiDefaults) {
		get(PREF_CLUSTER_KPISDEFAULTS).setValue(clusterKpiDefaults);
	}

	/**
	 * Retorna el valor boolean respecto de la opción de chekear el encoding de datos importados o abiertos
	 * @return true, false
	 */
	public boolean getRepositoryShowCharsetOnImport() {
		return get(PREF_REPOSITORY_SHOWCHARSETONIMPORT).getValue(Boolean.class);
	}
	
	/**
	 * Establece el valor boolean respecto de la opción de chekear el encoding de datos importados o abiertos
	 * @param showCharsetOnImport true, false
	 */
	public void setRepositoryShowCharsetOnImport(boolean showCharsetOnImport) {
		get(PREF_REPOSITORY_SHOWCHARSETONIMPORT).setValue(showCharsetOnImport);
	}
			
	/** 
	 * Retorna el FiscalYear necesario para el Asset
	 * @return String
	 */
	public String getFiscalYearSettings() {
		// Empty string by default; the format of the value is not checked here.
		return get(PREF_FY_METRIC_COUNTER).getValue(String.class);
	}
		
	/** 
	 * Establece el FiscalYear necesario para el Asset
	 * 
	 */
	public void setFiscalYearSettings(String fy) {
		get(PREF_FY_METRIC_COUNTER).setValue(fy);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDescriptorName() {
		return "Preferences";
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfigurationPreferences duplicate() {
		ConfigurationPreferences duplicate = new ConfigurationPreferences();
		duplicateHelper(duplicate);
		return duplicate;
	}
	
	/**
	 * Carga los Tipos ocultos en Datagrid desde el JSON
	 */
	public void loadFromJSON(JSONObject json) {
		// Only the datagrid hidden types are read from JSON; the other preferences keep their
		// current values.
		loadFromJSONString(json, PREF_DATAGRID_TIPOSOCULTOS);
	}
	
	@Override
	public String toString() {
		// The label identifies this section in the output of toStringHelper.
		return toStringHelper("PREFERENCES");
	}
}
