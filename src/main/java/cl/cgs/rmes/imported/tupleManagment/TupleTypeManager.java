package cl.cgs.rmes.imported.tupleManagment;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.schemas.xml.Mapa;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;
import cl.cgs.rmes.utilities.historic.TupleTypeException;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;

import java.util.Iterator;
import java.util.Vector;

/**
 * 
 * <p>Title: TupleTypeManager</p>
 * <p>Description: Administrador de tipos. Traduce un tipo y subtipo
 *					a un {@link TupleType} segun la configuracion de tipos.</p>
 *					
 */
public class TupleTypeManager {
	
	protected  static transient PluginLogger logger = PluginServices.getLogger(TupleTypeManager.class.getName());
	
	/**
	 * 
	 * <p>Descripcion: obtiene atributos de un tipo de evento. </p>
	 * 
	 * @param type
	 * @param subtype
	 * @param tipos
	 * @return
	 * @throws TupleTypeException
	 *
	 *
	 */
	public static TupleType getTupleTypeAttributes(String type, String subtype, Tiposconf tipos) throws TupleTypeException{
		
		// The configured value for a type is expected as "event,state,cause", for example "1,1,X",
		// giving MAINTENANCE in the first field; an unknown key gives "" and ends in the final
		// exception.
		String codifyType = XmlConn.getTuple(type, tipos);
	
		if(codifyType.compareTo("") != 0){
			
			String[] splitType = codifyType.split(",");
			
			// Exactly three comma-separated fields are required; extra or missing fields are
			// reported as a read error and not partly parsed.
			if(splitType != null && splitType.length == 3){
				
				TupleTypeEvent event = TupleTypeEvent.parse(splitType[0]);
				TupleTypeUtilities.throwTTE(event == null, "Error en lectura del tipo: " + codifyType);

				TupleTypeState state = TupleTypeState.parse(splitType[1]);
				TupleTypeUtilities.throwTTE(state == null, "Error en lectura del tipo: " + codifyType);
				
				// Si es un MC... 
				if(isMc(event, state)){
					
					// Obtengo la causa de la falla 
					String codifySubtype =  XmlConn.getTuple(subtype, tipos);
					// The subtype is looked up in the same configuration, and only its third field
					// is used as the cause. If the subtype is unknown or malformed the cause is
					// null, which TupleType.get then dereferences.
					TupleTypeCause cause = getCause(codifySubtype);	
					
					return TupleType.get(event, state, cause);
					
				// En caso contrario...
				}else{
					// Events other than non-programmed maintenance never use a cause, so the
					// two-argument overload is enough here.
					return TupleType.get(event, state);
				}
			
			}else{
				throw new TupleTypeException("Error en lectura del tipo: " + codifyType);
			}
			
		}
		
		// Also reached when the configuration has no entry for type, because the lookup returns
		// "".
		throw new TupleTypeException("Tipo desconocido: " + codifyType);		
	}
	
	/**
	 * Busco el tipo de causa para mc
	 * @param codifySubtype
	 * @return
	 * @throws TupleTypeException
	 */
	private static TupleTypeCause getCause(String codifySubtype) throws TupleTypeException {
		
		String[] splitSubtype = codifySubtype.split(",");
		if(splitSubtype != null && splitSubtype.length == 3){
			return TupleTypeCause.parse(splitSubtype[2]);
		}
		return null;
	}

	/**
	 * 
	 * <p>Descripcion: identifica si es que el evento es un mc. </p>
	 * 
	 * @param event
	 * @param state
	 * @return
	 *
	 *
	 */
	private static boolean isMc(TupleTypeEvent event, TupleTypeState state) {
		// Only this event and state pair needs the subtype to pick among the MC types.
		return (event == TupleTypeEvent.MAINTENANCE && state == TupleTypeState.NON_PROGRAMED);
	}
	
	
	/**
	 * 
	 * <p>Title: XmlConn</p>
	 * <p>Description: lectura de la configuracion de tipos.</p>
	 * 
	 */
	private static class XmlConn{
		
		/**
		 * 
		 * <p>Description: obtiene el valor asociado a una clave, o "" si no existe.</p>
		 * 
		 * @param clave
		 * 
		 */
		public static String getTuple(String clave, Tiposconf tipos){
			
			Iterator it = tipos.getMapas().getMapa().iterator();
			
			while(it.hasNext()){
				Mapa mapa = (Mapa) it.next();
				// A linear scan where the first entry with an equal key wins; a null clave matches
				// nothing.
				if(mapa.getKey().equals(clave)){
					return mapa.getValue();
				}
			}
			return "";
		}	
	}
	
	/**
	 * <p>Title: TypeIdentifyer</p>
	 * <p>Description: parser de String id a string data.</p>
	 */
	private static class TypeIdentifyer{
		
		private static transient boolean configured = false;
		private static transient Vector<String> vectorId;
		private static transient Vector<String> vectorData;
		private static transient int initialCapacity = 0;

		public static void updateParser(){
		}
 
		/**
		 * 
		 * <p>Description: obtiene el campo buscado.</p>
		 * 
		 * @param id
		 * 
		 */
		public static String getField(String id){
			
			// Returned when no configured prefix matches the id.
			String fieldToReturn = "N/A";

			// La comparacion se hace en mayusculas
			id = id.toUpperCase();

			try{
				Iterator iterator = vectorId.iterator();
				String key;
				while(iterator.hasNext()) {
					key = (String)iterator.next();
					key = key.toUpperCase();
					// Prefix match on upper-cased text, so the first key in vector order that the
					// id starts with wins. An id like "ABC1" matches key "ab" if "ab" comes first.
					if(id.startsWith(key)){
						// indexOf looks up the upper-cased key, so it finds the entry only when
						// the stored key is already upper case; otherwise it returns -1 and get
						// throws the exception handled below.
						fieldToReturn = vectorData.get(vectorId.indexOf(key));
						break;
					}
				}
			}catch(ArrayIndexOutOfBoundsException e){
				logger.error("No existe un valor configurado para el id:" + id);
				return "";
			}
			return fieldToReturn;
		}
	}
		
}
