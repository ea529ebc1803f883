/*
 * Holds user preference settings: the datagridTiposOcultos string, a semicolon-separated list of
 * default cluster KPI codes, and a flag that controls showing the charset on repository import.
 * Each setting is registered with a default and accessed by key through the inherited property
 * map. duplicate builds a fresh instance and lets duplicateHelper carry the entries over.
 */
package cl.cgs.rmes.properties;

import cl.cgs.rmes.properties.commons.RmesBooleanProperty;
import cl.cgs.rmes.properties.commons.RmesStringProperty;

import org.json.JSONObject;

/**
 * Encapsulates General Preference Settings.
 * 
 */
public class ConfigurationPreferences extends ConfigurationAbstract implements ConfigurationConstants {

	public ConfigurationPreferences() {		
		put(new RmesStringProperty("datagridTiposOcultos", "MC"));
		// Kept as one semicolon-separated string, and the getter returns it unsplit.
		put(new RmesStringProperty("clusterKpisDefaults", "TC;TCE;TP;TAM;TAF;TA;TOPE;TU;TPPR;TMNP;TMNPM;TMNPE;TMNPI;TMNPCTRL;TMNPL;TMNPH;TMNPV;TMNPR;TMNPRF;TMNPG;TMP;TMCA;TDONP;TDO;TCP;TMPO;TMI;TDAAB;TDAAR;TSBY;TDNO;TOD;TFER;TPPP;TPPR;TDDL;TDNC;TDAC;TMO;TMPC;TMGP;TEFF;TONP;TFEND;TMNPO;TRES;# MNP;#MNPM;#MNPE;#MNPI;#MNPCTRL;#MNPL;#MNPH;#MNPV;#MNPR;#MNPRF;#MNPG;#MP;#MCA;#DONP;#DO;#CP;#MPO;#MI;#DAAB;#DAAR;#SBY;#DNO;#OD;#FER;#PPP;#PPR;#DDL;#DNC;#DAC;#MO;#MPC;#MGP;#EFF;#ONP;#FEND;#MNPO;#RES;A;AM;AF;U;UE;CM;UO;FU;MTBOA;MTBOW;MTBOS;MTBF;MTBM;MTBI;MTBA;MTBW;MTBS;MTTOA;MTTOW;MTTOS;MTTR;MTTM;MTTI;MTTA;MTTW;MTTS;TOI;TOW;TOS;TMC;TMP;TM;TA;TW;TS;#OI;#OW;#OS;#MC;#MP;#M;#A;#W;#S"));
		put(new RmesBooleanProperty("pref.repository.showCharsetOnImport", PREF_REPOSITORY_SHOWCHARSETONIMPORT_VAL));

		reloadDefaults();
	}
	
	public String getDatagridTiposOcultos() {
		return (String)get("datagridTiposOcultos").getValue(String.class);
	}

	public void setDatagridTiposOcultos(String datagridTiposOcultos) {
		get("datagridTiposOcultos").setValue(datagridTiposOcultos);
	}

	public String getClusterKpisDefault() {
		return (String)get("clusterKpisDefaults").getValue(String.class);
	}
	
	public void setClusterKpisDefault(String clusterKpiDefaults) {
		get("clusterKpisDefaults").setValue(clusterKpiDefaults);
	}

	public boolean getRepositoryShowCharsetOnImport() {
		// The cast unboxes the stored Boolean, so the entry must hold a non-null Boolean.
		return (boolean)get("pref.repository.showCharsetOnImport").getValue(Boolean.class);
	}
	
	public void setRepositoryShowCharsetOnImport(boolean showCharsetOnImport) {
		get("pref.repository.showCharsetOnImport").setValue(showCharsetOnImport);
	}

	@Override
	public String getDescriptorName() {
		return "Preferences";
	}

	@Override
	public ConfigurationPreferences duplicate() {
		ConfigurationPreferences duplicate = new ConfigurationPreferences();
		duplicateHelper(duplicate);
		return duplicate;
	}

	/**
	 * Reads only this one key, so the cluster KPI list and the charset flag keep their current
	 * values.
	 */
	public void loadFromJSON(JSONObject json) {
		loadFromJSONString(json, "datagridTiposOcultos");
	}

	@Override
	public String toString() {
		return toStringHelper("PREFERENCES");
	}
}
