/*
 * Tracks an ordered list of mayor subsystem nicknames and, for each mayor, the nicknames of its
 * menores. Nicknames are resolved to Subsystem objects through a finder built from a Chain. The
 * list and the map are persisted and restored, but the finder is not, so init must run after
 * construction or restore and before any method that resolves subsystems. init also drops mayores
 * the chain no longer finds, together with their menores.
 */
package cl.cgs.rmes.common.equipomayor;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.SubsystemNickFinder;
import cl.cgs.rmes.common.SubsystemNickFinderImpl;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EquipoMayorManager
	implements EquipoMayorPersistent{
	/**
	 * The order here is the order the move methods change. Entries are unique because addMayores
	 * skips known nicknames.
	 */
	private List<String> mayores;
	/**
	 * Keyed by mayor nickname. An entry appears only once a menor has been added, so a listed
	 * mayor may have no entry.
	 */
	private Map<String, EquipoMayorData> mayorToData;
	private SubsystemNickFinder finder;
	
	public EquipoMayorManager(){
		this.mayores = new ArrayList<String>();
		this.mayorToData = new HashMap<String, EquipoMayorData>();
	}

	public void addMayores(List<Subsystem> ssList) {
		for(Subsystem ss : ssList){
			if(mayores.contains(ss.getNickname())){
				continue;
			}
			mayores.add(ss.getNickname());
		}
	}
	
	public String findMayor(String code) {
		for(String m : mayores){
			if(m.equals(code)){
				return m;
			}
		}
		return null;
	}
	
	/**
	 * The mayor must already be listed or a RuntimeException is thrown, and a menor equal to the
	 * mayor is skipped. Example: mayor A with menores [A, B, B] stores just [B] for A.
	 */
	public void addMenores(Subsystem mayor, List<Subsystem> menores) {
		if(!mayores.contains(mayor.getNickname())){
			throw new RuntimeException("No existe el equipo mayor: " + mayor.getName());
		}
		for(Subsystem menor : menores){
			if(menor.getNickname().equals(mayor.getNickname())){
				continue;
			}
			EquipoMayorData data = mayorToData.get(mayor.getNickname());
			if(data == null){
				data = new EquipoMayorData();
				mayorToData.put(mayor.getNickname(), data);
			}
			data.add(menor.getNickname());
		}
	}
	public List<String> getIndexMayores() {
		return this.mayores;
	}
	/**
	 * Each nickname is passed to the finder and its result is added as returned, with no null
	 * check. getListMenores, by contrast, skips menores that no longer resolve.
	 */
	public List<Subsystem> getListMayores() {
		List<Subsystem> ssList = new ArrayList<Subsystem>();
		for(String code : mayores){
			Subsystem ss = finder.find(code);
			ssList.add(ss);
		}
		return ssList;
	}
	public List<Subsystem> getListMenores(Subsystem ssMayor) {
		if(ssMayor == null){
			throw new RuntimeException("Equipo mayor nulo");
		}
		if(!mayores.contains(ssMayor.getNickname())){
			throw new RuntimeException("No existe el equipo mayor: " + ssMayor.getNickname());
		}
		List<Subsystem> ssList = new ArrayList<Subsystem>();
		EquipoMayorData data = mayorToData.get(ssMayor.getNickname());
		if(data != null){
			List<String> menores = data.getMenores();
			for(String menor : menores){
				Subsystem ss = finder.find(menor);
				if(ss == null){
					continue;
				}
				ssList.add(ss);
			}
		}
		return ssList;
	}
	
	/**
	 * A mayor is returned as its own mayor. Otherwise the first mayor in list order whose menores
	 * hold the nickname wins, because addMenores can put one menor under several mayores. Returns
	 * null when no mayor holds it.
	 */
	public Subsystem findMayorParaMenor(Subsystem ssMenor){
		if(mayores.contains(ssMenor.getNickname())){
			return ssMenor;
		}
		for(String mayor : mayores){
			EquipoMayorData data = mayorToData.get(mayor);
			if(data == null){
				continue;
			}
			if(data.getMenores().contains(ssMenor.getNickname())){
				Subsystem ssMayor = finder.find(mayor);
				return ssMayor;
			}
		}
		return null;
	}
	
	public void removeMayores(List<Subsystem> ssList) {
		for(Subsystem ss : ssList){
			mayores.remove(ss.getNickname());
			mayorToData.remove(ss.getNickname());
		}
	}
	
	/**
	 * Throws when the mayor has no data, which includes a listed mayor that never had menores
	 * added.
	 */
	public void removeMenores(Subsystem ssMayor, List<Subsystem> ssList){
		EquipoMayorData data = mayorToData.get(ssMayor.getNickname());
		if(data == null){
			throw new RuntimeException("Equipo mayor no encontrado: " + ssMayor.getNickname());
		}
		data.remove(ssList);
	}

	public void moveMayorUp(Subsystem ssMayor) {
		int index = mayores.indexOf(ssMayor.getNickname());
		if(index == 0){
			return;
		}
		int up = index - 1;
		Collections.swap(mayores, index, up);
	}
	public void moveMayorDown(Subsystem ssMayor) {
		int index = mayores.indexOf(ssMayor.getNickname());
		if(index == (mayores.size() - 1) ){
			return;
		}
		int down = index + 1;
		Collections.swap(mayores, index, down);
	}
	
	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement element = ctx.createElement(getDescriptorName());
		element.addGroup("mayores", "e", mayores, ctx, String.class);
		element.addRefValueMap("mayorToData", mayorToData, ctx);
		return element;
	}
	@Override
	public String getDescriptorName() {
		return EquipoMayorManager.class.getName();
	}
	@Override
	public void restore(ODBElement element, ODBContext ctx)
		throws ODBException {
		mayores = new ArrayList<String>();
		element.getGroup("mayores", mayores, String.class);
		mayorToData = new HashMap<String, EquipoMayorData>();
		element.getRefValueMap("mayorToData", mayorToData, String.class, ctx);
	}
	
	/**
	 * Menores are not pruned here; getListMenores skips those that no longer resolve.
	 */
	public void init(Chain chain) {
		finder = new SubsystemNickFinderImpl(chain);
		Iterator<String> it = mayores.iterator();
		while(it.hasNext()){
			String code = it.next();
			if(finder.find(code) == null){
				it.remove();
				mayorToData.remove(code);
			}
		}
	}
}
