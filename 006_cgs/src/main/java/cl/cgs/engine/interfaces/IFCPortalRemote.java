/*
 * Remote contract for the portal: the enterprise and plant structure, renaming, configuration
 * mode, user profiles, and lookups of chains, subsystems, reports and indicators. Some methods
 * return JPA entity classes such as Chains, Subsystems and Reports instead of Engine transport
 * objects, so those entities are serialized out to the caller. The methods up to getUsuarios
 * declare the unchecked EngineRuntimeException. The find methods declare no exceptions.
 */
package cl.cgs.engine.interfaces;

import cl.cgs.engine.exceptions.EngineRuntimeException;
import cl.cgs.engine.jpa.Chains;
import cl.cgs.engine.jpa.IndicatorsType;
import cl.cgs.engine.jpa.Reports;
import cl.cgs.engine.jpa.ReportsType;
import cl.cgs.engine.jpa.Subsystems;
import cl.cgs.engine.transportadores.EngineNode;
import cl.cgs.engine.transportadores.EngineSsNode;
import cl.cgs.engine.transportadores.EngineUser;
import cl.cgs.engine.transportadores.SsToIndicators;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

@Remote
public interface IFCPortalRemote {

	public String getUserRealName() throws EngineRuntimeException;

	public List<EngineNode> getEstructuraEmpresarial() 
			throws EngineRuntimeException;

	public List<EngineSsNode> getEstructuraPlanta(int idPlanta) 
			throws EngineRuntimeException;

	public boolean addEstructuraEmpresarial(int idParent, String name)
			throws EngineRuntimeException;

	public boolean removeEstructuraEmpresarial(int nodeId, boolean overview)
			throws EngineRuntimeException;

	public EngineNode getPlantaData(Integer nodeId)
			throws EngineRuntimeException;

	public boolean modNombreEstructura(int nodeId, String name)
			throws EngineRuntimeException;

	public boolean changeConfiguration(boolean advanced)
			throws EngineRuntimeException;
	
	public boolean inProduction()
			throws EngineRuntimeException;

	/**
	 * The profile is passed as a String, whereas IEngineConstants holds the roles as int codes 1
	 * to 4.
	 */
	public boolean asignarPerfil(int user_id, String profile,int chainId,int node_id)
			throws EngineRuntimeException;

	public List<EngineUser> getUsuarios() throws EngineRuntimeException;

	public Chains findChainByNick(String nick);

	public Subsystems findSubsystemsById(int subsystemId);

	/**
	 * Filters by a Date range, a chain name and a report type id. Date carries the time of day, so
	 * the time part of both bounds matters.
	 */
	public List<Reports> findReportByDesdeHastaChain(Date desde, Date hasta,
			String chainName, int idTipoReporte);

	public Chains findChainByName(String chainName);

	public ReportsType findByIdReportType(int reportTypeId);

	public IndicatorsType findByIdIndicatorType(int idIndicatorType);

	public Subsystems findSubsystemByNickAndChain(String nick,
			String chainName);

	/**
	 * Takes the tuple id as a String, unlike the int ids used elsewhere, together with a Date
	 * range, two int ids and a list of attribute strings.
	 */
	public List<SsToIndicators> findIndicatorBySsIdReportFromTo(
			String idTupla, Date desde, Date hasta,
			int idTipoReporte, int idT, List<String> attrsFilter);

}
